/*
 * Takes the user's chat events and routes each one to the chat controller, the analytics
 * reporters, the clipboard, the PDF opener or the overlay task stack. handleEvent is one large
 * when over the MessageWrapper hierarchy; most branches log an analytics event first and then
 * change a message through viewModel.updateMessage or start controller work. Suspending work runs
 * either in this component's own lifecycle-bound scope or in viewModel.scope, depending on the
 * branch. openPhoto is shared by both photo-list events and picks a viewer from the attachment's
 * file type. Two lifecycle observers are registered at construction and receive this handler.
 */
package app.chat4

import android.content.Context
import app.analytics.logEvent
import attachments.FileAttachment
import app.ui.util.ComponentContext
import app.download.MediaDownloader
import R.LoggingResult
import app.feedback.AnalyticsEvent
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.util2.ActionLambda
import app.navigation.SavedState
import app.navigation.UpsellSource
import app.pdf.PdfOpener
import app.permissions.PermissionRequester
import app.permissions.copyToClipboard
import app.util2.ActionFactory
import app.util2.ChatActionTask
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Handles chat UI events and interactions, managing actions like
 * retries, copying, photo handling, PDF opening, and sharing.
 */
class ChatEventHandler(
    componentContext: ComponentContext,
    val uiCallbacks: com.google.android.gms.internal.measurement.F1_2,
    val viewModel: GrokChatController,
    val analytics: FeedbackReporter,
    val featureConfigRepository: FeatureConfigRepository,
    val context: Context,
    coroutineContext: CoroutineContext,
    actionFactory: ActionFactory,
    val navigator: PdfOpener,
    val resultSink: MediaDownloader,
    val clipboard: PermissionRequester
) : ComponentContext by componentContext {

    /** Coroutine scope for launching background tasks */
    @JvmField
    val scope = coroutineScope(coroutineContext + SupervisorJob())

    /** Chat state flow */
    val state = viewModel.state

    @JvmField
    var lastSeenTime: Long? = null

    /** Overlay child component, used to show chat tasks */
    val taskQueue = actionFactory.create(
        com.google.android.gms.internal.measurement.G1_2.m(this, "overlay"),
        ActionLambda({ }, uiCallbacks.G0)
    )

    /**
     * Alias of the controller's state store, exposed without change.
     */
    val config = viewModel.stateStore

    /** The feature flags, as the resume job reads them. */
    val analyticsSession: FeatureConfigRepository get() = featureConfigRepository

    /**
     * Subscribes two ChatLifecycleObserver instances to the same lifecycle, told apart only by the
     * integer argument 0 or 1; both receive this handler.
     */
    init {
        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(ChatLifecycleObserver(lifecycle, this, 0))

        val media = componentContext.lifecycle
        media.subscribe(ChatLifecycleObserver(media, this, 1))
    }

    /**
     * Handles a chat event triggered by the user.
     *
     * @param chatEvent Event to handle (e.g., copy, retry, open PDF)
     */
    fun handleEvent(chatEvent: MessageWrapper) {
        when (chatEvent) {
            MessageWrapper.RateLimit -> {
                // Hands UpsellSource.RateLimit to a callback on uiCallbacks; no controller state
                // changes here.
                uiCallbacks.F0.invoke(UpsellSource.RateLimit)
            }
            MessageWrapper.Retry -> {
                viewModel.retryLastMessage()
            }
            is MessageWrapper.Item -> {
                val message = chatEvent.item
                // Clears the rate-limited flag on the given message, then passes the string
                // "rateLimit" to a UI callback.
                viewModel.updateMessage(message) { it.copy(rateLimited = false) }
                uiCallbacks.E0.invoke("rateLimit")
            }
            is MessageEvent -> {
                when (chatEvent) {
                    is MessageEvent.List -> {
                        // Same path as MessageWrapper.PhotoList, so both event kinds open
                        // attachments identically.
                        openPhoto(chatEvent.index, chatEvent.attachments)
                    }
                    is MessageEvent.Error -> {
                        uiCallbacks.Y.invoke(chatEvent.error)
                    }
                    is PlayerEvent.Retry -> {
                        // The three player events only flip the message's retrying flag: Retry
                        // sets it true, Fail and Stop both reset it to false.
                        viewModel.updateMessage(chatEvent.item) { it.copy(retrying = true) }
                    }
                    is PlayerEvent.Fail -> {
                        viewModel.updateMessage(chatEvent.item) { it.copy(retrying = false) }
                    }
                    is PlayerEvent.Stop -> {
                        viewModel.updateMessage(chatEvent.item) { it.copy(retrying = false) }
                    }
                    is MessageClicked -> {
                        viewModel.analytics.trackEvent(
                            eventName = AnalyticsEvent.CHAT_CITATION_CLICKED
                        )
                        // Logged synchronously before the launch, so the citation click is
                        // recorded even if emitAnswerText later fails or is cancelled with
                        // viewModel.scope.
                        viewModel.scope.launch {
                            viewModel.emitAnswerText(
                                response = chatEvent.cardAttachmentId,
                                citations = chatEvent.item
                            )
                        }
                    }
                    is CityTextClicked -> {
                        viewModel.scope.launch {
                            viewModel.emitCityText(
                                response = chatEvent.text,
                                trigger = chatEvent.item
                            )
                        }
                    }
                    is FollowUpClicked -> {
                        val followUp = chatEvent.followUp
                        val type = followUp.type
                        when (type) {
                            QueryType.QUERY -> {
                                // The event is logged even when the suggestion or its label is
                                // null (the prompt value is then null), but a message is sent only
                                // for a non-null label.
                                val promptLabel = followUp.suggestion?.label
                                viewModel.analytics.logEvent(
                                    AnalyticsEvent.CHAT_FOLLOWUP_PRESSED,
                                    Pair("prompt", promptLabel)
                                )
                                promptLabel?.let { prompt ->
                                    viewModel.sendMessage(prompt)
                                }
                            }
                            QueryType.QUICK_ANSWER,
                            QueryType.THINK_HARDER -> {
                                // Steering applies to the newest message only; with an empty
                                // message list nothing is logged or regenerated.
                                val state = viewModel.stateFlow.value
                                val questions = state.messages.lastOrNull()
                                questions?.let { q ->
                                    val modelId = followUp.modelId
                                    // A null modelId is logged as the empty string, but
                                    // regenerateResponse still receives null.
                                    viewModel.analytics.trackEvent(
                                        eventName = AnalyticsEvent.CHAT_MODEL_STEERING_SELECTED,
                                        properties = q.analyticsProperties() + Pair(
                                            "steering_model_id", modelId ?: ""
                                        )
                                    )
                                    // The two flags come from the single type value, so at most
                                    // one is true: THINK_HARDER gives quickAnswer=false,
                                    // thinkHarder=true.
                                    viewModel.regenerateResponse(
                                        query = q.query.id,
                                        modelId = modelId,
                                        quickAnswer = type == QueryType.QUICK_ANSWER,
                                        thinkHarder = type == QueryType.THINK_HARDER
                                    )
                                }
                            }
                        }
                    }
                    is ActionHolder -> {
                        val message = chatEvent.messageItem
                        val attachment = chatEvent.element
                        val component = chatEvent.value
                        // Analytics for an element submission only fire when the response card
                        // carries an event name; the submitted id below is recorded either way.
                        val title = message.response?.card?.eventName
                        if (title != null) {
                            // Choice elements report every option with its selection state
                            val selected = when (attachment) {
                                is TextInput -> Json.encodeToString(
                                    ListSerializer(LoggingResult.serializer()),
                                    attachment.options.map { LoggingResult(it.value, it.value == component) }
                                )
                                is ImageState -> Json.encodeToString(
                                    ListSerializer(LoggingResult.serializer()),
                                    attachment.options.map { LoggingResult(it.value, it.value == component) }
                                )
                                is Action -> component
                            }
                            // responseData is a JSON object string whose "value" may itself be
                            // JSON text. For options "a" and "b" with component "b", selected
                            // encodes LoggingResult("a", false) and LoggingResult("b", true); for
                            // an Action element it is the raw component string. Because the inner
                            // when is used as a value, its three branches must cover every element
                            // type.
                            viewModel.analytics.trackTypedEvent(
                                title,
                                mapOf(
                                    "responseData" to Json.encodeToString(
                                        MapSerializer(String.serializer(), String.serializer()),
                                        mapOf(
                                            "type" to attachment.type,
                                            "id" to attachment.id,
                                            "value" to selected
                                        )
                                    )
                                ),
                                null
                            )
                        }
                        val elementId = attachment.id
                        // Storing the element id on the message lets the UI show which element was
                        // submitted.
                        viewModel.updateMessage(message) { it.copy(submittedElementId = elementId) }
                    }
                }
            }
            is MessageWrapper.Copy -> {
                when (chatEvent) {
                    is MessageWrapper.CopyText -> {
                        // The copy press is logged even when the response has no text; only
                        // non-null text reaches the clipboard, with no clip label.
                        analytics.trackEvent(
                            eventName = AnalyticsEvent.CHAT_COPY_PRESSED,
                            properties = chatEvent.item.analyticsProperties()
                        )
                        val label = chatEvent.item.response?.text
                        if (label != null) {
                            copyToClipboard(
                                context = context,
                                label = null,
                                text = label
                            )
                        }
                    }
                    is MessageWrapper.Regenerate -> {
                        analytics.trackEvent(
                            eventName = AnalyticsEvent.CHAT_REGENERATE_PRESSED,
                            properties = chatEvent.item.analyticsProperties()
                        )
                        // Regeneration needs the response's queryId; if it or the response is
                        // missing, only the analytics event is sent. No model steering is applied,
                        // so both flags are false.
                        chatEvent.item.response?.queryId?.run {
                            viewModel.regenerateResponse(
                                query = this,
                                modelId = null,
                                quickAnswer = false,
                                thinkHarder = false
                            )
                        }
                    }
                    is MessageWrapper.Share -> {
                        val conversationId = chatEvent.conversationId
                        // Without a conversation id nothing happens, not even analytics; with one,
                        // sharing still needs the response id.
                        if (conversationId != null) {
                            analytics.trackEvent(
                                eventName = AnalyticsEvent.CHAT_SHARE_PRESSED,
                                properties = chatEvent.item.analyticsProperties()
                            )
                            chatEvent.item.response?.id?.let { responseId ->
                                viewModel.scope.launch {
                                    LocalShare(
                                        viewModel = viewModel,
                                        answer = conversationId,
                                        responseId = responseId
                                    )
                                }
                            }
                        }
                    }
                    is MessageWrapper.Feedback -> {
                        val message = chatEvent.item
                        val feedback = chatEvent.feedback
                        // A null feedback skips all analytics but still reaches updateMessage
                        // below, which clears any earlier feedback on the message.
                        if (feedback != null) {
                            val properties = message.analyticsProperties()
                            val feedbackAnalytics = viewModel.feedbackTracker.analytics
                            when (feedback) {
                                is NegativeFeedback -> {
                                    feedbackAnalytics.trackEvent(
                                        eventName = AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_PRESSED,
                                        properties = properties
                                    )
                                }
                                PositiveFeedback -> {
                                    feedbackAnalytics.trackEvent(
                                        eventName = AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED,
                                        properties = properties
                                    )
                                }
                            }
                            // A negative rating yields two events: the generic negative press
                            // above, then either "tell us more" (Other, with its free-text
                            // message) or a category action, both carrying
                            // negative_feedback_category.
                            if (feedback is NegativeFeedback) {
                                val feedbackCategory = feedback.category
                                val updatedProperties = properties + Pair(
                                    "negative_feedback_category", feedbackCategory
                                )
                                when (feedback) {
                                    is NegativeFeedback.Other -> {
                                        feedbackAnalytics.trackEvent(
                                            eventName = AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_TELL_US_MORE,
                                            properties = updatedProperties + Pair(
                                                "negative_feedback_message",
                                                feedback.message
                                            )
                                        )
                                    }
                                    else -> {
                                        feedbackAnalytics.trackEvent(
                                            eventName = AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_ACTION,
                                            properties = updatedProperties
                                        )
                                    }
                                }
                            }
                        }
                        // Runs for every Feedback event, whichever analytics path was taken.
                        viewModel.updateMessage(message) { it.copy(feedback = feedback) }
                    }
                }
            }
            is MessageWrapper.Photo -> {
                when (chatEvent) {
                    is MessageWrapper.PhotoList -> {
                        openPhoto(chatEvent.index, chatEvent.attachments)
                    }
                    is MessageWrapper.PhotoRemove -> {
                        // Collapses the message before passing it to a UI callback, so the item is
                        // never left expanded.
                        viewModel.updateMessage(chatEvent.item) { it.copy(isExpanded = false) }
                        uiCallbacks.Z.invoke(chatEvent.item)
                    }
                    is MessageWrapper.PhotoToggle -> {
                        // Computed from the event's copy of the message, so the toggle flips
                        // relative to the state the UI had when the event was built.
                        val isVisible = !chatEvent.item.uiState.isExpanded
                        viewModel.updateMessage(chatEvent.item) { it.copy(isExpanded = isVisible) }
                    }
                    is MessageWrapper.PhotoSave -> {
                        // Flips the expanded flag exactly as PhotoToggle does, then copies the
                        // message's query text, not any image, to the clipboard.
                        val isVisible = !chatEvent.item.uiState.isExpanded
                        viewModel.updateMessage(chatEvent.item) { it.copy(isExpanded = isVisible) }
                        copyToClipboard(
                            context = context,
                            label = null,
                            text = chatEvent.item.query.text
                        )
                    }
                }
            }
            MessageWrapper.Dismiss -> {
                // Reads the current chat state and clears the error only on the last message; on
                // an empty list it does nothing.
                state.value.messages.lastOrNull()?.let { row -> viewModel.updateMessage(row) { it.withError(null) } }
            }
            is MessageWrapper.Task -> {
                val taskConfig = ChatActionTask(chatEvent.task)
                // Wraps the task in a ChatActionTask configuration and pushes it onto the overlay
                // navigation; the completion callback ignores its two arguments.
                taskQueue.navigation.navigate({ taskConfig }, { _, _ -> })
            }
            is MessageWrapper.Access -> {
                analytics.trackEvent(
                    eventName = AnalyticsEvent.ACCESS_DENIED_DIALOG_REQUEST_ACCESS_PRESSED
                )
                // The access request is logged at once; the waitlist call runs later in the
                // controller's scope.
                viewModel.scope.launch {
                    viewModel.accessWaitlist(chatEvent.conversationId)
                }
            }
            MessageWrapper.Clear -> {
                viewModel.clearConversation()
            }
            is MessageWrapper.ShareRequest -> {
                analytics.trackEvent(
                    eventName = AnalyticsEvent.SHARE_REQUEST_DIALOG_SHARE_PRESSED
                )
                // The share target is the newest message's response; with no messages or no
                // response id, only the analytics event is sent.
                state.value.messages.lastOrNull()?.response?.id?.let { s ->
                    viewModel.scope.launch {
                        LocalShare(
                            viewModel = viewModel,
                            answer = chatEvent.conversationId,
                            responseId = s
                        )
                    }
                }
            }
            is MessageWrapper.Other -> {
                // The whole event is passed on; this runs in the handler's own lifecycle scope, so
                // it is cancelled if the component is destroyed first.
                scope.launch {
                    featureConfigRepository.handleLoginRedirect(chatEvent)
                }
            }
        }
    }

    /**
     * Opens a photo in the chat, handling PDF and DICOM files specially.
     *
     * @param initialIndex Index of the photo to open
     * @param photos List of photos to display
     */
    fun openPhoto(initialIndex: Int, photos: List<FileAttachment>) {
        // initialIndex must be a valid index into photos, or this throws IndexOutOfBoundsException
        // before any branch runs.
        val photo = photos[initialIndex]
        when {
            // Case-insensitive prefix test, so "PDF" and "pdf-something" both match; PDF is
            // checked before DICOM, and a null fileType fails both tests and falls to the else
            // branch.
            photo.fileType?.startsWith("pdf", ignoreCase = true) == true -> {
                scope.launch {
                    // The opener receives the whole list and the index as well as the chosen file.
                    navigator.handlePdfOpen(photo, photos, initialIndex)
                }
            }
            photo.fileType?.startsWith("dicom", ignoreCase = true) == true -> {
                // DICOM opening is handed to the controller's scope, while the PDF branch launches
                // in this handler's scope.
                viewModel.scope.launch {
                    viewModel.openDicom(photo)
                }
            }
            else -> {
                analytics.trackEvent(eventName = AnalyticsEvent.CHAT_PHOTOS_OPENED)
                // Only the generic viewer path logs CHAT_PHOTOS_OPENED; the index and full list
                // are packed into SavedState for the callback.
                uiCallbacks.x.invoke(SavedState(initialIndex, photos))
            }
        }
    }
}
