/*
 * Maps a link the app was opened with, together with its intent, to a DeepLink, or to null when
 * the link names no known screen. The host picks the family: login hosts build a login link from
 * query parameters, a voice host opens voice mode, and grok.com is resolved by its first path
 * segment. A grok.com link with no path at all is resolved by its q and m query parameters
 * instead. Only the imagine path reads the intent, for an action name and an attached image.
 */
package app.grok.util2

// Moved out of GrokHelpers.kt (a merged file of unrelated helpers) so that it builds on its own.

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import deeplink.ConversationDeepLink
import deeplink.DeepLink
import deeplink.FeedDeepLink
import deeplink.ImagineDeepLink
import deeplink.ImaginePostDeepLink
import deeplink.LoginDeepLink
import deeplink.QueryDeepLink
import deeplink.ShareDeepLink
import deeplink.SubscriptionDeepLink
import deeplink.VideoFromImageDeepLink
import deeplink.VoiceModeDeepLink
import image.args.PostId
import logging.LogLevel
import logging.Logs
import sources.FeedKind
import text.LinkText

/** Turns a link the app is opened with (and the intent that carries it) into the screen it asks for. */
object DeepLinkParser {
        fun parseDeepLink(uri: Uri, intent: Intent?): DeepLink? {
            // A link without a host yields null.
            val host = uri.host ?: return null
            // Only login and oauth leave this when without returning; they go on to the login
            // parsing after it.
            when (host) {
                "login", "oauth" -> {
                }
                "voice" -> return VoiceModeDeepLink
                "grok.com" -> {
                    val firstSegment: String? = uri.pathSegments.firstOrNull()
                    if (firstSegment != null) {
                        // Any first segment ends the method here, so an unknown one yields null
                        // even when q or m is present.
                        return when (firstSegment) {
                            "voice-mode" -> VoiceModeDeepLink
                            "trends" -> {
                                uri.pathSegments.getOrNull(1)?.let { FeedDeepLink(it, FeedKind.PHOENIX) }
                            }
                            "manage-subscriptions", "plans", "subscribe" -> SubscriptionDeepLink
                            "c", "chat" -> {
                                // A chat link without an id segment still opens a conversation,
                                // with a null id. The share flag depends only on whether
                                // SHARE_REQUESTED is present, whatever its value.
                                val conversationId: String? = uri.pathSegments.getOrNull(1)
                                ConversationDeepLink(
                                    conversationId,
                                    uri.getQueryParameter("SHARE_REQUESTED") != null,
                                    uri.getQueryParameter("rid"),
                                )
                            }
                            "share" -> {
                                val lastSegment: String = uri.lastPathSegment ?: return null
                                ShareDeepLink(LinkText.clean(lastSegment), uri.toString())
                            }
                            "highlights" -> {
                                uri.pathSegments.getOrNull(1)?.let { FeedDeepLink(it, FeedKind.HIGHLIGHTS) }
                            }
                            "imagine" -> {
                                val actionName: String? = intent?.getStringExtra("ai.x.grom.action")
                                var itemUri: Uri? = null
                                val clip: ClipData? = intent?.clipData
                                if (clip != null) {
                                    var imageClip: ClipData? = null
                                    // Only the first clip item is used, and only when the clip
                                    // declares an image type.
                                    if (clip.description.hasMimeType("image/*") && clip.itemCount > 0) {
                                        imageClip = clip
                                    }
                                    itemUri = imageClip?.getItemAt(0)?.uri
                                }
                                val segments = uri.pathSegments
                                // A post id needs the exact path imagine/post/<id>:
                                // /imagine/post/abc gives the id abc, while /imagine/post gives
                                // plain imagine.
                                val postSegments = if (segments.size >= 3 &&
                                    segments[0] == "imagine" && segments[1] == "post"
                                ) segments else null
                                val postId = postSegments?.let { PostId(it[2]) }
                                when {
                                    // Video-from-image takes precedence over a post id, and needs
                                    // both the action extra and an image from the clip.
                                    actionName == "video_from_image" && itemUri != null -> {
                                        VideoFromImageDeepLink(itemUri.toString())
                                    }
                                    postId != null -> ImaginePostDeepLink(postId)
                                    else -> ImagineDeepLink
                                }
                            }
                            else -> null
                        }
                    }
                    // This is reached only when the path is empty. A cleaned q that is blank
                    // counts as absent, so ?m=x gives a query link with a null search, and a link
                    // with neither q nor m yields null.
                    var search: String? = LinkText.clean(uri.getQueryParameter("q"))
                    if (search!!.isBlank()) {
                        search = null
                    }
                    val modelId = uri.getQueryParameter("m")
                    return if (search == null && modelId == null) null else QueryDeepLink(search, modelId)
                }
                else -> return null
            }
            // All four parameters are optional; a missing one is passed on as null.
            val state = uri.getQueryParameter("state")
            val code = uri.getQueryParameter("code")
            val error = uri.getQueryParameter("error")
            val sessionCookie = uri.getQueryParameter("sessionCookie")
            val parsed = LoginDeepLink(code, state, error, sessionCookie)
            // When Logs.sinksFor returns no debug sinks, nothing is logged, and the login link is
            // still returned.
            val sinks = Logs.sinksFor(LogLevel.Debug)
            if (sinks != null) {
                // The login link carries credentials, so only their presence is logged.
                val message = "Parsed deep link login: hasCode=${code != null}, error=$error"
                for (sink in sinks) {
                    sink.log(null, message, null)
                }
            }
            return parsed
        }
}
