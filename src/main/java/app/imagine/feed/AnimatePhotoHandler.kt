package app.imagine.feed

import image.args.ImageUploadConfig
import image.args.ImageUploadSource
import app.feed.InputRowEvent as FeedInputEvent
import app.feed.OnPhotosSelectedForAnimate
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the photos picked for animation. Auto-generation of the video stays on
 * unless the feature config leaves it off and the opt-out preference is set.
 */
class AnimatePhotoHandler(
    private val owner: ImageFeedComponent,
    private val photo: FeedInputEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentIsAnimate = owner.uiState.state.value.imagineFeatureConfig.autoGenerateVideoOnUpload
        val autoGenerateOff = owner.prefs.isEnabled("imagine_auto_generate_video_on_image_upload_off")
        // Auto-generation is off only when the config disables it and the opt-out preference is
        // set. For example, config on with the preference set still generates. A non-animate event
        // throws on the cast.
        owner.uploadImages(
            (photo as OnPhotosSelectedForAnimate).imageUris,
            ImageUploadConfig(
                ImageUploadSource.PHOTO_PICKER_ANIMATE_PHOTO,
                if (!currentIsAnimate && autoGenerateOff) false else true,
                null,
            ),
        )
    }
}
