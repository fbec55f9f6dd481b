package app.feed

import app.upload.UploadOptions
import app.edit.ImageEditConfig
import app.feed.ImagineItemLookup.defaultErrorBannerConfig

/**
 * Configuration/feature-flag data for Imagine.
 */
data class ImagineFeatureConfig(
  val isVoiceModeEnabled: Boolean = false,
  val templatesEnabled: Boolean = false,
  val showGalleryInFeed: Boolean = false,
  val editImageEntrypointEnabled: Boolean = false,
  val imageEditConfig: ImageEditConfig = ImageEditConfig(2, false, false),
  val caldaZaConfig: CaldaZaConfig = CaldaZaConfig(availableModes = emptyList(), durationConfig = VideoBasicVariant(-1, 6)),
  val errorBanner: ImagineErrorBannerConfig = defaultErrorBannerConfig,
  val imageFileUploadConfig: UploadOptions = UploadOptions.Default,
  /**
   * Whether a photo picked to animate always makes its video. No remote flag sets it, so the
   * user's opt-out setting ("imagine_auto_generate_video_on_image_upload_off") decides.
   */
  val autoGenerateVideoOnUpload: Boolean = false,
)
