package app.chat2

import z4.h0_2
import kotlinx.coroutines.flow.collectLatest as h

internal class ConversationFlowCollector(
    private val viewModel: ChatViewModel,
    private val sourceEventState: h0_2<ConversationSource?>,
    private val sheetOpenState: h0_2<Boolean>,
    private val dismissState: h0_2<Boolean>,
) {
    internal suspend fun collectEvents() {
        viewModel.getEvents().h { event ->
            when (event) {
                is OpenAgeGatingEvent -> {
                    sourceEventState.value = event.source
                    sheetOpenState.value = true
                }
                is ItemWrapper -> {
                    dismissState.value = true
                }
                is DismissEvent -> {
                    sheetOpenState.value = false
                    dismissState.value = false
                }
            }
        }
    }
}
