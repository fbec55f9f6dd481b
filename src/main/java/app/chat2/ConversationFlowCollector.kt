/*
 * Collects the view model's event stream while its calling scope lives. It mirrors three event
 * kinds into screen state: the age-gating source, a sheet-open flag and a dismiss flag. The
 * secondary constructor adapts read-only state handles by casting them to MutableState and ignores
 * the continuation. Events of any other type leave all states untouched.
 */
package app.chat2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ConversationFlowCollector(
    private val viewModel: ChatViewModel,
    private val sourceEventState: MutableState<ConversationSource?>,
    private val sheetOpenState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the overlays' effect builds it in: the screen's remembered states, and no continuation yet. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(
        viewModel: ChatViewModel,
        sourceEventState: State<Any?>,
        sheetOpenState: State<Any?>,
        dismissState: State<Any?>,
        continuation: Continuation<*>?,
    ) : this(viewModel, sourceEventState as MutableState<ConversationSource?>, sheetOpenState as MutableState<Boolean>, dismissState as MutableState<Boolean>)

    /** Runs as the overlays' effect: collects until the effect leaves. */
    override suspend fun invoke(scope: CoroutineScope) = collectEvents()

    internal suspend fun collectEvents() {
        // collectLatest cancels a handler still running when a newer event arrives. These handlers
        // only write state without suspending, so each one completes.
        viewModel.getEvents().collectLatest { event ->
            when (event) {
                is OpenAgeGatingEvent -> {
                    // The source is written before the sheet flag, so it is already set when the
                    // flag turns true.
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
