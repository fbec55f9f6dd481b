/*
 * Drives a screen for one shared conversation link. It exposes a UI state flow that starts at
 * LoadingState and a buffered effect channel, and it handles dismiss, continue, share and
 * attachment events. Construction tracks the start event and launches LoadDorvoTra.
 * continueConversation launches ContinueConversation, and both write their results back into
 * mutableState. Every tracked event carries analyticsParams.
 */
package app.dorvotra

import app.chat.AttachmentOpened
import app.chat.AttachmentSelected
import app.chat.ConversationEvent
import app.events.EventChannel
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.gallery.NavArgs
import app.lifecycle.createAsyncScope
import app.logging.Logger
import app.model.FileAttachment
import app.navigation.DorvoTraNavigation
import app.share.ShareRequest
import app.ui.util.ScreenContext
import app.viewer.FlagChecker
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DorvoTraComponent internal constructor(
  componentContext: ScreenContext,
  internal val args: DorvoTraArgs,
  internal val output: DorvoTraNavigation,
  sharedDispatcher: CoroutineContext,
  internal val repository: ConversationRepository,
  private val shareSink: EventChannel<ShareRequest>,
  internal val analytics: FeedbackReporter,
  internal val flagChecker: FlagChecker,
) : ConversationComponent, ScreenContext by componentContext {
  /**
   * SupervisorJob keeps a failing load, clone or PDF coroutine from cancelling the scope's other
   * children.
   */
  private val scope = createAsyncScope(this, sharedDispatcher + SupervisorJob())
  internal val analyticsParams = mapOf(
    "share_link_id" to args.shareLinkId,
  )

  /**
   * Starts as LoadingState until LoadDorvoTra sets the result.
   */
  internal val mutableState = MutableStateFlow<DorvoTraUiState>(LoadingState)
  override val state: StateFlow<DorvoTraUiState> = mutableState

  override val channel: Channel<DorvoTraEffect> = Channel(Channel.BUFFERED)

  private val shareState = MutableStateFlow<ShareRequest?>(null)
  val shareStateReadOnly: StateFlow<ShareRequest?> = shareState

  init {
    Logger.debug("GrokDorvoTraComponent") { "Loading shared conversation: " + args.shareLinkId }
    analytics.trackEvent(
      AnalyticsEvent.SHARED_CONVERSATION_STARTED,
      params = analyticsParams,
    )
    scope.launch { LoadDorvoTra() }
  }

  override fun dismiss() {
    analytics.trackEvent(
      AnalyticsEvent.SHARED_CONVERSATION_DISMISSED,
      params = analyticsParams,
    )
    output.dismissAction()
  }

  override fun continueConversation() {
    // update is inline, so the bare return below leaves continueConversation entirely. A second
    // press while continuing tracks nothing and launches no second clone. If state is not a
    // DorvoTraState, it is kept as is and the code below still runs.
    mutableState.update { state ->
      val sharedState = state as? DorvoTraState ?: return@update state

      if (sharedState.isContinuing) {
        return
      }

      sharedState.copy(isContinuing = true)
    }

    Logger.debug("GrokDorvoTraComponent") { "Continue conversation" }
    analytics.trackEvent(
      AnalyticsEvent.SHARED_CONVERSATION_CONTINUE_PRESSED,
      params = analyticsParams,
    )
    scope.launch { ContinueConversation() }
  }

  /**
   * index must lie within attachments, or the lookup throws before anything opens.
   */
  private fun openAttachment(index: Int, attachments: List<FileAttachment>) {
    val attachment = attachments[index]
    val type = attachment.type
    // PDFs first go through the flag checker; other types open directly.
    if (type != null && type.contains("pdf", true)) {
      scope.launch { OpenPdfIfAllowed(attachment, attachments, index) }
    } else {
      output.navigate(
        NavArgs(
          index = index,
          attachments = attachments,
        ),
      )
    }
  }

  override fun onEvent(event: ConversationEvent) {
    // Opened and selected attachments take the same path. All other events are ignored.
    when (event) {
      is AttachmentOpened -> openAttachment(event.index, event.attachments)
      is AttachmentSelected -> openAttachment(event.index, event.attachments)
      else -> {}
    }
  }

  override fun share() {
    Logger.debug("GrokDorvoTraComponent") { "Share conversation" }
    analytics.trackEvent(
      AnalyticsEvent.SHARED_CONVERSATION_SHARE_PRESSED,
      params = analyticsParams,
    )
    shareSink.send(ShareRequest(args.shareUrl))
    shareState.value = null
  }
}
