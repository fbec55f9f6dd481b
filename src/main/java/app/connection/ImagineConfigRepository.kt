/*
 * Assembles the imagine screens' feature config from flags and keyed configs read through
 * flagClient. collectFlags reads four boolean flags, then calls the loaders for video editor
 * entries, image edit, error banner and upload options, and packs the results into one
 * ImagineFeatureConfig. The video loader builds a list that starts with a CustomPrompt, followed
 * by modes parsed from a list of maps, and pairs it with a duration config whose subtype depends
 * on a "variant" string. Loading the duration config can also write to configStore, so getConfig
 * changes stored preferences as well as reading them.
 */
package app.connection

import app.edit.ImageEditConfig
import app.feed.ImagineErrorBannerConfig
import app.feed.ImagineFeatureConfig
import app.feed.VideoBasicVariant
import app.feed.VideoDurationConfig
import app.feed.CaldaZaConfig
import app.feed.VideoVariant
import app.feedback.ConfigKey
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import app.preferences.FeatureFlags
import app.preferences.PreferredVideoLengthRequest
import app.upload.UploadOptions
import com.google.android.gms.internal.measurement.n2_2
import image.args.CustomPrompt
import image.args.NormalPrompt

class ImagineConfigRepository(private val flagClient: FeatureConfigRepository, private val configStore: FeatureFlags) {
    /** The imagine screens' feature config, as the feed and the library load it. */
    suspend fun getConfig(): ImagineFeatureConfig = collectFlags()

    /**
     * This class caches nothing, so each call queries flagClient again and two calls may return
     * different results if the flags change between them.
     */
    suspend fun collectFlags(): ImagineFeatureConfig {
        val voiceModeEnabled = flagClient.isEnabled(FeatureFlag.ANDROID_IMAGE_TAB_VOICE_MODE_ENABLED)
        val templatesEnabled = flagClient.isEnabled(FeatureFlag.ANDROID_IMAGINE_TEMPLATES_ENABLED)
        val galleryInFeedEnabled = flagClient.isEnabled(FeatureFlag.ANDROID_IMAGINE_GALLERY_IN_FEED_ENABLED)
        val editImageEntrypoint = flagClient.isEnabled(FeatureFlag.ANDROID_IMAGINE_EDIT_IMAGE_ENTRYPOINT_ENABLED)
        val videoConfig = loadEditorEntries()
        val imageEdit = loadImageEditConfig()
        val errorBanner = loadErrorBanner()
        val uploadConfig = loadImageUploadConfig()
        // Argument order has to match ImagineFeatureConfig's constructor: videoConfig comes after
        // imageEdit even though it was loaded first.
        return ImagineFeatureConfig(voiceModeEnabled, templatesEnabled, galleryInFeedEnabled, editImageEntrypoint, imageEdit, videoConfig, errorBanner, uploadConfig)
    }
    suspend fun loadImageEditConfig(): ImageEditConfig {
        val config = flagClient.getConfig(ConfigKey.ANDROID_IMAGINE_IMAGE_EDIT_CONFIG)
        return ImageEditConfig(
            batchSize = config.getInt(2, "batch_size"),
            isEnabled = config.getBoolean("is_enabled"),
            nonUserImagesEnabled = config.getBoolean("non_user_images_enabled"),
        )
    }
    suspend fun loadImageUploadConfig(): UploadOptions {
        val config = flagClient.getConfig(ConfigKey.IMAGINE_IMAGE_UPLOAD)
        return UploadOptions(config.getInt(1500, "max_size"), config.getInt(100, "quality"), config.getInt(20, "max_size_mb"))
    }
    suspend fun loadErrorBanner(): ImagineErrorBannerConfig {
        val config = flagClient.getConfig(ConfigKey.IMAGINE_ERROR_BANNER_CONFIG)
        return ImagineErrorBannerConfig(
            content = config.getString("content", null),
            visible = config.getBoolean("enabled"),
        )
    }
    suspend fun loadVideoPromptModes(): List<NormalPrompt> {
        val config = flagClient.getConfig(ConfigKey.ANDROID_MEDIA_GEN_VIDEO_CONFIG)
        // The raw value may be a List or an Array. Any other type, including a missing key, yields
        // no modes, and elements that are not maps are dropped.
        val raw = config.source["media_gen_video_prompt_available_modes"]
        val list = when (raw) {
            is List<*> -> raw.filterIsInstance<Map<String, Any?>>()
            is Array<*> -> raw.filterIsInstance<Map<String, Any?>>()
            else -> emptyList()
        }
        // Example: an entry with display_name "Spicy" and mode_name "spicy" but no is_mature
        // becomes a non-mature prompt. An entry lacking either string is skipped rather than
        // failing the whole list.
        return list.mapNotNull { map ->
            val label = map["display_name"] as? String ?: return@mapNotNull null
            val mode = map["mode_name"] as? String ?: return@mapNotNull null
            NormalPrompt(label, mode, null, (map["is_mature"] as? Boolean) ?: false)
        }
    }
    suspend fun loadVideoDuration(): VideoDurationConfig {
        val config = flagClient.getConfig(ConfigKey.ANDROID_IMAGINE_VIDEO_DURATION_CONFIG)
        val variant = config.getStringOrNull("variant")
        val expGroup = config.getInt(-1, "experiment_group")
        val defaultDuration = config.getInt(6, "default_duration")
        val raw = config.source["options"]
        // Only Int elements survive the filter, so numbers held as Long or Double are silently
        // dropped from the options.
        val options = when (raw) {
            is List<*> -> raw.filterIsInstance<Int>()
            is Array<*> -> raw.filterIsInstance<Int>()
            else -> emptyList()
        }
        // This runs for every variant, including VideoBasicVariant, which does not carry the
        // options. With an empty options list the membership check always fails and the default
        // duration is written.
        ensurePreferredVideoLength(options, defaultDuration)
        // Only the exact string "variant1" selects the variant that carries options; null or any
        // other value falls back to the basic one.
        return when (variant) {
            "variant1" -> VideoVariant(expGroup, defaultDuration, options)
            else -> VideoBasicVariant(expGroup, defaultDuration)
        }
    }
    suspend fun loadEditorEntries(): CaldaZaConfig {
        val editorEntries = buildList {
            // The custom prompt always comes first, so the editor list is never empty even when no
            // modes are configured.
            add(CustomPrompt())
            addAll(loadVideoPromptModes())
        }
        return CaldaZaConfig(editorEntries, loadVideoDuration())
    }
    // Stores the default duration when the saved preference is not among the offered options.
    suspend fun ensurePreferredVideoLength(
        options: List<Int>,
        defaultDuration: Int,
    ) {
        val preferredDuration = configStore.getInt("imagine_preferred_video_length_duration", defaultDuration)
        // Example: with options [6, 10], a saved 10 returns here, while a saved 15 falls through
        // and is replaced by defaultDuration.
        if (preferredDuration in options) return
        n2_2.t0(configStore.dataStore, PreferredVideoLengthRequest(defaultDuration, null))
    }
}
