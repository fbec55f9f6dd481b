/*
 * Turns one feed action request into a single analytics event and then its side effect, as a
 * coroutine block working for MediaActionHandler. invoke first builds media attributes from the
 * request's item and extra attributes from the action itself. It logs one event with both, plus
 * the entry point's source, and only then acts. Close, share and Reset are handled here and return
 * early. The other actions call owner methods, emit sheet effects on owner.eventChannel, or launch
 * further blocks on owner.coroutineScope.
 */
package app.media.actions

import ai.x.grom.R
import ai.x.grom.image.video.GrokGeneratedVideoDownloadService
import extensions.logEvent
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.feed.Cancel
import app.feed.Close
import app.feed.CopyLink
import app.feed.DeleteVideo
import app.feed.FeedbackSheetState
import app.feed.Hide
import app.feed.ImageRow
import app.feed.MakeVideoAction
import app.feed.ActionRequest as MediaActionRequest
import app.feed.NoOpAction
import app.feed.Reset
import app.feed.ShareAction
import app.feed.Show
import app.feed.SubmitFeedback
import app.feed.ThumbsFeedbackAction as SuggestionService
import app.feed.SystemShare
import app.feed.TextFeedback
import app.feed.Video
import app.feedback.AnalyticsEvent
import com.google.android.gms.internal.measurement.O1
import entry.EntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import playback.VideoPlayerHolder as PlayerHolder

class MediaActionSuspendLambda(
    private val owner: MediaActionHandler,
    private val action: MediaActionRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The local action shadows the property. From here on, action is the requested feed
        // action, and this.action is the whole request with its container, entry point and item.
        val action = action.action
        val containerId = this.action.containerId
        val entryPoint = this.action.entryPoint
        val media = this.action.item
        val tracker = owner.tracker

        // Media attributes for the event; a request with no item adds none. Values may be null,
        // for example a video without a custom prompt.
        val pairs: Array<Pair<String, String?>> = when (media) {
            null -> emptyArray()
            is Video -> {
                val post = media.post
                arrayOf(
                    Pair("media", "video"),
                    Pair("video_thumbnail", post.thumbnailImage),
                    Pair("video_url", post.videoUrl),
                    Pair("video_id", post.postId.value),
                    Pair("video_prompt", post.customPrompt),
                    Pair("mode", post.mode),
                )
            }
            is ImageRow -> {
                val post = media.post
                // A blank prompt is sent as null rather than as empty text, and isImageEdit is
                // sent as "true" or "false".
                arrayOf(
                    Pair("media", "image"),
                    Pair("image_url", post.image.url),
                    Pair("prompt", post.prompt?.takeIf { it.isNotBlank() }),
                    Pair("post_id", post.postId.value),
                    Pair("is_image_edit", post.isImageEdit.toString()),
                )
            }
        }

        // Every action maps to exactly one event, so an event is logged for every action,
        // including those whose dispatch below does nothing.
        val event = when (action) {
            is MakeVideoAction -> AnalyticsEvent.IMAGE_FEED_ANIMATE_CLICKED
            Close -> AnalyticsEvent.IMAGE_FEED_MEDIA_SAVED
            Hide -> AnalyticsEvent.IMAGINE_MEDIA_LIKED
            Show -> AnalyticsEvent.IMAGINE_MEDIA_UNLIKED
            is ShareAction -> AnalyticsEvent.IMAGE_FEED_MEDIA_SHARED
            is SubmitFeedback -> AnalyticsEvent.IMAGINE_FEEDBACK_SUBMITTED
            is SuggestionService -> AnalyticsEvent.IMAGINE_FEEDBACK_SUBMITTED
            Cancel -> AnalyticsEvent.IMAGINE_REPORT_ISSUE_CLICKED
            Reset -> AnalyticsEvent.IMAGE_FEED_MEDIA_SHARE_CLICKED
            NoOpAction -> AnalyticsEvent.IMAGINE_FEED_VIDEO_UPSCALE_CLICKED
            is DeleteVideo -> AnalyticsEvent.IMAGINE_VIDEO_DELETE_STARTED
        }

        val pairs2: Array<Pair<String, String?>> = when (action) {
            is MakeVideoAction -> arrayOf(
                Pair("mode", action.mode.value),
                Pair("video_length", action.videoLength.toString()),
            )
            is ShareAction -> {
                // For example, SystemShare yields share_destination=system_share.
                val string = when (action.destination) {
                    CopyLink -> "copy_link"
                    SystemShare -> "system_share"
                }
                arrayOf(Pair("share_destination", string))
            }
            is SubmitFeedback -> {
                // Only TextFeedback sets feedback_category to wanted_something_else and carries a
                // message; other feedback kinds leave both null.
                val string = action.feedback as? TextFeedback
                arrayOf(
                    Pair("feedback_category", if (string != null) "wanted_something_else" else null),
                    Pair("feedback_message", string?.feedback),
                    Pair("type", "report_issue"),
                )
            }
            is SuggestionService -> arrayOf(Pair("type", action.type.value))
            Hide, Show, Cancel, Reset, NoOpAction, is DeleteVideo, Close ->
                emptyArray()
        }

        // The event is logged before any side effect, so it is recorded even when the dispatch
        // below returns early or throws.
        tracker.logEvent(
            event,
            Pair("source", entryPoint.source),
            *pairs,
            *pairs2,
        )

        // Close saves the media: a video goes to the download service, an image goes to
        // navigation, and a missing item only logs a warning.
        if (action == Close) {
            when (media) {
                is Video -> {
                    val post = media.post
                    // The HD URL is used only when the item asks for HD and one exists; otherwise
                    // videoUrl must be non-null or the !! throws.
                    val url = (if (media.useHd) post.hdVideoUrl else null) ?: post.videoUrl!!
                    // Audio is removed only when opened from the Lightbox and the shared player's
                    // volume is exactly 0.0.
                    val removeAudio = entryPoint == EntryPoint.Lightbox &&
                            owner.eventSource.holder.current().volume == 0.0f
                    val mediaRepository = owner.mediaRepository
                    // Auth headers handed to the download service.
                    val entries = ArrayList<Map.Entry<String, String>>()
                    // Header entries from every repository item are merged in order; a later entry
                    // replaces an earlier one with the same key.
                    for (item in mediaRepository.items) {
                        val credentials = O1.e0(item.value)
                        entries.addAll((credentials?.headers() ?: emptyMap()).entries)
                    }
                    val headers = LinkedHashMap<String, String>()
                    for (entry in entries) {
                        headers[entry.key] = entry.value
                    }
                    val context = mediaRepository.context
                    try {
                        val intent = Intent(context, GrokGeneratedVideoDownloadService::class.java)
                            .putExtra("EXTRA_VIDEO_URL", url)
                            .putExtra("EXTRA_REMOVE_AUDIO", removeAudio)
                        val bundle = Bundle()
                        // Each header becomes one string extra in the bundle sent as
                        // EXTRA_AUTH_HEADERS.
                        for (entry in headers.entries) {
                            bundle.putString(entry.key, entry.value)
                        }
                        context.startForegroundService(intent.putExtra("EXTRA_AUTH_HEADERS", bundle))
                    } catch (e: IllegalStateException) {
                        // A refused service start is only logged; the toast below is shown either
                        // way.
                        Logger2.error("VideoDownload", e) { "Failed to start video download service" }
                    }
                    Toast.makeText(context, R.string.video_download_started, 0).show()
                }
                is ImageRow -> {
                    owner.navigation.downloadImage(media.post.image.url, true)
                }
                null -> {
                    Logger2.warning("MediaActionHandler", null, null) { "No media to save" }
                }
            }
            return
        }

        // observeUploadState receives both the share action and the full request.
        if (action is ShareAction) {
            owner.observeUploadState(action, this.action)
            return
        }

        if (action == Reset) {
            owner.eventChannel.emit(ShowShareSheet(containerId))
            return
        }

        when {
            action is MakeVideoAction -> owner.processUpload(action, this.action)
            action == NoOpAction -> {
                // Upscaling applies only when the item is a Video; otherwise only a warning is
                // logged.
                val video = media as? Video
                if (video != null) {
                    owner.upscaleVideo(video, this.action)
                } else {
                    Logger2.warning("MediaActionHandler", null, null) { "Upscaling requires a video" }
                }
            }
            // Hide and Show launch separate blocks on the owner's scope, so invoke returns without
            // waiting for them.
            action == Hide -> owner.coroutineScope.launch(block = ConversationComponent(owner, this.action))
            action == Show -> owner.coroutineScope.launch(block = SuggestionMapper(owner, this.action))
            action == Cancel -> owner.eventChannel.emit(ShowFeedbackSheet(FeedbackSheetState(containerId, entryPoint)))
            action is DeleteVideo -> owner.deleteVideo(action, this.action)
            // Feedback actions need nothing beyond the event already logged.
            action is SubmitFeedback || action is SuggestionService -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
