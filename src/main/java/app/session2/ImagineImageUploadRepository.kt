/*
 * Moves a locally picked image through upload, like and optional video generation, publishing each
 * step into containersState keyed by its Local id. addLocalImage claims the id, stores a
 * placeholder container with the local URI, and launches uploadImage on scope. On success,
 * uploadImage rewrites the container's image URL and calls likeMedia. likeMedia either drops the
 * state entry or calls generateVideo, which mirrors stored progress until a ready video appears.
 * An upload or like failure leaves an ErrorMessage entry under the id.
 */
package app.session2

import analytics.logEvent
import app.connection.ImagineConfigRepository
import app.feed.ContainerStateUpdate
import app.feed.ErrorMessage
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.feed.Liked
import app.feed.Uploaded
import app.feed.Uploading
import app.feed.VideoGenerating
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.media.like.ResolveContainerLambda
import app.media.like.SyncManager
import app.upload.ApiConfig
import app.upload.ApiSettings
import app.upload.UploadFileAction
import urls.resolveUrl
import app.video.work.VideoGenerationRepository
import app.coroutines.collectIn
import entry.EntryPoint
import app.preferences.FeatureFlags
import grok.media.GrokMediaContainerRepository
import pellevo.FileMetadata
import melbedor.UploadedFileSourceType
import masking.IdMasker
import image.args.ContainerPostId as ImageContainer
import image.args.ImageUploadConfig
import image.args.ImageUploadSource
import image.args.Local
import image.args.MediaContainer
import image.args.CaldaZaMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger2
import outcome.Success
import result.Failure
import result.Success as UploadSuccess
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile
import image.args.NormalPrompt

class ImagineImageUploadRepository(
    val apiConfig: ApiConfig,
    val containerStore: GrokMediaContainerRepository,
    val mediaRepository: SyncManager,
    val videoGenerator: VideoGenerationRepository,
    val uploadApi: ImagineConfigRepository,
    val analytics: FeedbackReporter,
    val featureFlags: FeatureFlags,
    val scope: CoroutineScope,
    val context: CoroutineContext,
) {
    /**
     * An entry persists until likeMedia removes it in its no-video branch; error entries and the
     * final Liked after video generation stay in the map.
     */
    val containersState = MutableStateFlow<Map<Local, ContainerStateUpdate>>(emptyMap())

    fun addLocalImage(localContainerId: Local, localImageUri: String, config: ImageUploadConfig) {
        val uploading = Uploading(localImageUri, config.shouldGenerateVideo)
        // update may rerun its lambda when another writer races it, so claimed reflects the run
        // that committed. A second call for an id that already has an entry returns here, dropping
        // the duplicate upload.
        var claimed = false
        containersState.update { current ->
            claimed = current[localContainerId] == null
            if (claimed) current + (localContainerId to uploading) else current
        }
        if (!claimed) return

        val containerId = localContainerId.value
        val images = listOf(GrokImagePost(localImageUri, null, ImageContainer(containerId), 1.0f, true, false))
        val container = GrokMediaContainer(
            containerId = localContainerId,
            isLiked = false,
            images = images
        )

        // The container is stored before the coroutine starts, so it exists by the time likeMedia
        // fetches it.
        containerStore.putContainer(container)

        scope.launch(context) {
            putContainerState(localContainerId, Uploading(localImageUri, config.shouldGenerateVideo))
            uploadImage(localContainerId, localImageUri, config, config.shouldGenerateVideo)
        }
    }

    suspend fun uploadImage(containerId: Local, localImageUri: String, config: ImageUploadConfig, autoGenVideo: Boolean) {
        trackEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_START, config.uploadSource)

        val settings = uploadApi.collectFlags()
        // The cast requires apiConfig to be an ApiSettings; otherwise it throws inside the
        // launched coroutine.
        val api = apiConfig as ApiSettings
        // The upload runs on the API's own dispatcher and receives this coroutine's scope.
        val uploadResult = withContext(api.dispatcher) {
            UploadFileAction(
                api,
                localImageUri,
                true,
                settings.imageFileUploadConfig,
                UploadedFileSourceType.IMAGINE_SELF_UPLOAD_FILE_SOURCE,
            ).execute(this)
        }
        // Success and failure are checked separately, so a result that is neither leaves the state
        // at Uploading.
        if (uploadResult is UploadSuccess) {
            val metadata = uploadResult.value
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                val message = "Successfully uploaded image: ${IdMasker.mask(localImageUri)}"
                for (sink in sinks) {
                    sink.log("ImagineImageUploadRepository", message, null)
                }
            }
            // The resolved URL is reused for the state, the stored container and the like step.
            val remoteImageUrl = resolveUrl(metadata.file_uri)
            trackEvent(
                AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOADED,
                config.uploadSource
            )
            putContainerState(containerId, Uploaded(remoteImageUrl, autoGenVideo))
            // Every image in the container gets the remote URL in place of the local URI.
            containerStore.updateContainerById(containerId, { container ->
                container.copy(images = container.images.map { it.copy(image = it.image.copy(url = remoteImageUrl)) })
            })

            // As an exhaustive expression over the enum, this fails to compile if a new source is
            // added without a mapping. NOTIFICATION and UNKNOWN map to Deeplink, and all other
            // sources map to Feed.
            val entryPoint = when (config.uploadSource) {
                ImageUploadSource.PLUS_BUTTON -> EntryPoint.Feed
                ImageUploadSource.EDIT_IN_HOME_DOUBLE_TAP -> EntryPoint.Feed
                ImageUploadSource.EDIT_IN_HOME_RYN_POST -> EntryPoint.Feed
                ImageUploadSource.EDIT_IN_CHAT_EXPERIENCE -> EntryPoint.Feed
                ImageUploadSource.ONBOARDING -> EntryPoint.Feed
                ImageUploadSource.IN_FEED_GALLERY -> EntryPoint.Feed
                ImageUploadSource.PHOTO_PICKER_ANIMATE_PHOTO -> EntryPoint.Feed
                ImageUploadSource.NOTIFICATION -> EntryPoint.Deeplink
                ImageUploadSource.UNKNOWN -> EntryPoint.Deeplink
            }

            likeMedia(
                containerId, remoteImageUrl, autoGenVideo,
                entryPoint,
                config.caldaZaMode
            )
        }

        val error = (uploadResult as? Failure)?.error
        if (error != null) {
            Logger2.exception("ImagineImageUploadRepository", error) { "Failed to upload image: ${IdMasker.mask(localImageUri)}" }
            trackEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_ERROR, config.uploadSource)
            putContainerState(containerId, ErrorMessage("Upload failed"))
        }
    }

    suspend fun likeMedia(
        containerId: Local,
        remoteImageUrl: String,
        autoGenVideo: Boolean,
        entryPoint: EntryPoint,
        caldaZaMode: CaldaZaMode?
    ) {
        // A container removed since addLocalImage ends the flow with an ErrorMessage.
        val container = containerStore.fetchContainer(containerId, false)
        if (container == null) {
            Logger2.warning("ImagineImageUploadRepository", null, null) { "Container not found: $containerId" }
            putContainerState(containerId, ErrorMessage("Container not found"))
            return
        }

        // ResolveContainerLambda is the suspend block run on the media repository's context.
        val result = withContext(
            mediaRepository.context,
            ResolveContainerLambda(container.containerId, mediaRepository, null)
        )
        if (result is Success) {
            val likedMedia = result.value
            Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
                val message = "Successfully liked media: $containerId -> $likedMedia"
                for (sink in sinks) {
                    sink.log("ImagineImageUploadRepository", message, null)
                }
            }
            putContainerState(containerId, Liked(likedMedia, remoteImageUrl, autoGenVideo))
            // autoGenVideo comes from config.shouldGenerateVideo, which is passed down from
            // addLocalImage.
            if (autoGenVideo) {
                generateVideo(containerId, likedMedia, remoteImageUrl, entryPoint, caldaZaMode)
            } else {
                // Clean up container state if no video generation
                containersState.update { it - containerId }
            }
        }

        // A failed like overwrites the Uploaded state with ErrorMessage, and no video is started.
        val error = result.errorOrNull()
        if (error != null) {
            Logger2.exception("ImagineImageUploadRepository", error) { "Like failed: $remoteImageUrl" }
            putContainerState(containerId, ErrorMessage("Like failed"))
        }
    }

    /**
     * The mirror emits each distinct status and stops after the first non-VideoGenerating one. For
     * example, stored updates without a ready video, then one with a ready video, yield
     * VideoGenerating and then Liked with autoGenVideo false. The entry stays at that Liked.
     */
    suspend fun generateVideo(
        containerId: Local,
        container: MediaContainer,
        remoteImageUrl: String,
        entryPoint: EntryPoint,
        caldaZaMode: CaldaZaMode?
    ) {
        putContainerState(containerId, VideoGenerating(container, remoteImageUrl))

        // A null caldaZaMode falls back to NormalPrompt. The length comes from the
        // imagine_preferred_video_length_duration flag, defaulting to 6.
        videoGenerator.submit(
            container,
            caldaZaMode ?: NormalPrompt(),
            entryPoint,
            featureFlags.getInt("imagine_preferred_video_length_duration", 6),
            ImageContainer(container.value)
        )

        // Mirror the container's generation progress into the container state
        // Generating until the container holds a ready video, which ends the mirror.
        containerStore.flowFor(container).filterNotNull().map { stored ->
            if (stored.videos.any { it.isReady }) Liked(container, remoteImageUrl, false) else VideoGenerating(container, remoteImageUrl)
        }.distinctUntilChanged().transformWhile { status -> emit(status); status is VideoGenerating }.collectIn(scope) { status ->
            putContainerState(containerId, status)
        }

        Logger2.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "Started video generation for: $container"
            for (sink in sinks) {
                sink.log("ImagineImageUploadRepository", message, null)
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent, source: ImageUploadSource) {
        // The source is sent lowercased, e.g. PLUS_BUTTON becomes "plus_button".
        analytics.logEvent(event, "upload_source" to source.name.lowercase())
    }

    /**
     * Compare-and-set loop: it snapshots the map, replaces this key's value and retries if another
     * writer changed the map in between. Concurrent writers to the same key resolve to whichever
     * commits last.
     */
    fun putContainerState(containerId: Local, status: ContainerStateUpdate) {
        do {
            val old = containersState.value
            val new = old.plus((containerId to status))
        } while (!containersState.compareAndSet(old, new))
    }
}
