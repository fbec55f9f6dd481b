/*
 * Loads one conversation into the controller's state flow. It marks the state as loading and
 * records access rights and card feature flags, then branches on the repository's load result. A
 * successful load either keeps the current messages when nothing changed, or replaces them with
 * cards. It may then resume an active in-flight response by collecting its reconnect stream. Other
 * results clear the loading flag and redirect, clear the conversation, or send an error event.
 */
package app.chat4

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import c0.LoadResult
import D9.toCardList
import pellevo.ResponseStatus
import app.feedback.AnalyticsEvent
import app.feedback.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import M1.format
import re.Logger

private const val TAG = "GrokChatController"

internal suspend fun CoroutineScope.loadConversation(
	controller: GrokChatController,
	conversationId: String,
	shareSource: String?,
	showShareDialog: Boolean,
) {
	val stateFlow = controller.stateFlow
	// The loading flag is set before the suspending fetch, so the UI shows loading while it waits.
	// The access and flag values are read again on every load.
	stateFlow.value = stateFlow.value.copy(
		currentConversationId = conversationId,
		canAccessCurrentChat = controller.chatDataProvider.canAccessChat(),
		canShowShareSettings = controller.chatDataProvider.hasOwnerAccess(),
		isWeatherEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_WEATHER_CARD_ENABLED),
		isFinanceEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_FINANCE_CARD_ENABLED),
		isSportsEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_SPORTS_CARD_ENABLED),
		isPlacesEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_PLACES_CARD_ENABLED),
		isImageGenerationEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_IMAGE_GENERATION_CARD_ENABLED),
		isChartJsEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_CHARTJS_ENABLED),
		isScrollToBottomEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT),
		isMemoryEnabled = controller.eventTracker.isEnabled(FeatureFlag.ANDROID_CHAT_MEMORY_CARD_ENABLED),
		isLoading = true,
	)
	val uploadPointCheck = controller.repository.fetchConversation(conversationId, shareSource)
	when (uploadPointCheck) {
		is LoadResult.Success -> {
			with(uploadPointCheck.data) {
				with(Logger) { i(TAG) { "Reloaded conversation ${conversationId.format()} Success: ${messages.size} messages" } }
				// This is captured before the messages are overwritten, so the fetched list can be
				// compared with what is already shown.
				val lastLocalMessage = stateFlow.value.messages.lastOrNull()

				// Nothing changed since the last load and no streams are pending
				if (messages.size == stateFlow.value.messages.size &&
					lastLocalMessage == messages.lastOrNull() &&
					inFlightResponses.isEmpty()
				) {
					// This early return also skips the share dialog, even when showShareDialog is
					// true.
					stateFlow.value = stateFlow.value.copy(isLoading = false)
					return
				}

				val cards = messages.toCardList()
				// The scroll target is the last card's scroll target id. It falls back to an empty
				// string when there are no cards or the last card has no target.
				stateFlow.value = stateFlow.value.copy(
					messages = cards,
					currentConversationId = conversationId,
					shouldScrollToTop = cards.lastOrNull()?.scrollTarget?.id ?: "",
				)

				// Check for active in-flight responses and attempt reconnect if found
				if (inFlightResponses.isNotEmpty()) {
					val lastResponseId = messages.lastOrNull()?.response?.id
					// A stream is resumed only if its parent is the response on the last fetched
					// message.
					val activeResponse = inFlightResponses.firstOrNull {
						it.parent_response_id == lastResponseId
					}
					// A matching response with any other status is dropped, and the code falls
					// through to clear loading normally.
					if (activeResponse != null && activeResponse.status == ResponseStatus.RESPONSE_STATUS_ACTIVE) {
						with(Logger) { d(TAG) { "Attempt re-connect inFlightMessage: $activeResponse" } }
						val responseId = activeResponse.response_id
						with(Logger) { d(TAG) { "Attempt re-connect responseId: $responseId" } }
						stateFlow.update { it.copy(isLoading = true, isStreaming = true) }
						val reconnectFlow = controller.repository.reconnectInFlightResponse(responseId)
						// Collecting suspends until the reconnect flow ends. The return after it
						// means this function never resets isLoading or shows the share dialog on
						// this path.
						zh.C_2(reconnectFlow) { error -> controller.onReconnectError(error) }
							.collect { response -> controller.onReconnectResponse(this@loadConversation, response) }
						return
					}
					with(Logger) { d(TAG) { "Drop re-connect inFlightMessage: $activeResponse" } }
				}

				stateFlow.value = stateFlow.value.copy(isLoading = false)
				with(Logger) { d(TAG) { "ReLoaded conversation ${conversationId.format()}: ${cards.size} messages completed" } }

				// Only show share dialog when requested
				if (showShareDialog) {
					controller.analytics.trackTypedEvent(AnalyticsEvent.SHARE_REQUEST_DIALOG_SHOWN)
					controller.eventChannel.send(ChatController.ChatEvent.ShareDialogEvent(conversationId))
				}
			}
		}
		is LoadResult.NotOwned -> {
			// Conversation not owned - redirect to share flow
			with(Logger) { d(TAG) { "Conversation not owned, redirecting to share: ${uploadPointCheck.conversationId}" } }
			// Loading is cleared before the redirect event is sent, which suspends until the
			// channel accepts it.
			stateFlow.value = stateFlow.value.copy(isLoading = false)
			controller.eventChannel.send(ChatController.ChatEvent.RedirectToShareEvent(uploadPointCheck.conversationId))
		}
		is LoadResult.AccessDenied -> {
			with(Logger) { d(TAG) { "Access denied for conversation: ${uploadPointCheck.conversationId}" } }
			// The conversation id is set to null before clearConversation runs.
			stateFlow.value = stateFlow.value.copy(currentConversationId = null, isLoading = false)
			controller.clearConversation()
		}
		is LoadResult.Error -> {
			// Loading is cleared for every error. Only a gRPC NOT_FOUND clears the conversation;
			// all other errors send a ShowErrorEvent and are logged.
			stateFlow.value = stateFlow.value.copy(isLoading = false)
			// A gRPC NOT_FOUND clears the conversation instead of showing an error
			if ((uploadPointCheck.throwable as? GrpcException)?.grpcStatus == GrpcStatus.NOT_FOUND) {
				with(Logger) { d(TAG) { "Conversation not found: $conversationId" } }
				controller.clearConversation()
			} else {
				controller.eventChannel.send(ChatController.ChatEvent.ShowErrorEvent)
				Logger.logDeferred(TAG) { uploadPointCheck.toString() }
			}
		}
	}
}
