package ai.x.grom.main

import ai.x.grom.R
import android.widget.Toast
import app.chat2.DeepLinkAction
import app.core2.CredentialResult
import app.core2.CredentialStore
import auth.AuthInitUseCase
import app.chat2.ResolveMappedValueAction
import app.feedback.AnalyticsEvent
import app.chat2.conversationLoader
import deeplink.ConversationDeepLink
import deeplink.DeepLink
import deeplink.ImagineDeepLink
import deeplink.ImaginePostDeepLink
import deeplink.LoginDeepLink
import deeplink.QueryDeepLink
import deeplink.ShareDeepLink
import deeplink.SubscriptionDeepLink
import deeplink.VideoFromImageDeepLink
import deeplink.VoiceModeDeepLink
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.Success

/**
 * Opens [link] on the user's pages, on [mainContext]: a query link chooses its model and sends its text through the
 * conversation (the conversation's send checks apply: sign-in and age gating); a conversation
 * link opens that conversation, or a new chat when it names none; a share link opens the shared
 * conversation over the pages ([root]), and so does an imagine link's feed (a shared image to
 * make a video of is animated there), and an image post's link opens that post's media page over the
 * feed; a voice-mode link starts the voice session beside the chat; a subscription link opens the
 * subscription page as the settings' upgrade row does; the sign-in page's answer signs the user in. The other
 * links (a trends or highlights story by its id) have no page here and are left.
 */
internal fun GrokRootComponent.Child.Loaded.openDeepLink(link: DeepLink, mainContext: CoroutineContext, root: GrokRootComponent) {
    // The analytics of the link opened.
    when (link) {
        VoiceModeDeepLink -> conversation.analytics.trackTypedEvent(AnalyticsEvent.VOICE_MODE_NOTIFICATION_TAP)
        ImagineDeepLink, is VideoFromImageDeepLink, is ImaginePostDeepLink -> conversation.analytics.trackTypedEvent(
            AnalyticsEvent.IMAGE_FEED_DEEP_LINK,
            mapOf("action" to if (link is VideoFromImageDeepLink) "video_from_image" else if (link is ImaginePostDeepLink) "open_post" else "null"),
            null,
        )
        else -> Unit
    }
    when (link) {
        is QueryDeepLink -> CoroutineScope(mainContext).launch {
            // The link's model (by its back-end name or its id) is chosen first, so its text goes to that model.
            link.modelId?.let { ResolveMappedValueAction(conversation, it)() }
            link.search?.let { DeepLinkAction(conversation, it)() }
        }
        is ConversationDeepLink ->
            CoroutineScope(mainContext).launch { conversation.conversationLoader(link.conversationId, false) }
        is ShareDeepLink -> root.openSharedConversation(link)
        ImagineDeepLink -> root.openImagineFeed()
        is VideoFromImageDeepLink -> root.openVideoFromImage(link)
        is ImaginePostDeepLink -> root.openImaginePost(link)
        SubscriptionDeepLink -> openSettings(app.grok.router.SubscriptionConfig)
        VoiceModeDeepLink -> root.openVoiceMode()
        is LoginDeepLink -> CoroutineScope(mainContext).launch { signIn(link) }
        else -> Unit
    }
}

/**
 * The sign-in page's answer [link]: its code opens a session through the sign-in service, and the account it answers is
 * stored, so the root moves to that user's pages. An error, or a failed session, leaves the user as they were and is told.
 */
private suspend fun GrokRootComponent.Child.Loaded.signIn(link: LoginDeepLink) {
    val app = userComponent.appComponent
    val code = link.code?.takeIf { link.error == null }
    val account = code?.let { ((app.authInit.get() as AuthInitUseCase).signInService.createSessionWithIdToken(it) as? Success)?.value }
    if (account != null) (app.credentialsRepository.get() as CredentialStore).storeCredential(account as CredentialResult)
    else Toast.makeText(app.context, R.string.auth_init_failed, Toast.LENGTH_LONG).show()
}
