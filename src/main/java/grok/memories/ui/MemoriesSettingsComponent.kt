package grok.memories.ui

import com.arkivanov.essenty.statekeeper.StateKeeper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pellevo.ChatClient
import pellevo.DeleteAllMemoriesV2Request
import pellevo.DeleteSingleMemoryV2Request
import pellevo.EditMemoryV2Request
import pellevo.FetchMemoriesV2Request
import result.Failure
import result.Result2
import result.Success

/**
 * The memories settings screen: lists the memories the back end keeps for the user, and edits or
 * deletes one, or deletes them all, through [client]. Calls run on [ioContext]; state changes are
 * made in [scope]. The [State] is kept by [stateKeeper] (the page's) across a recreated activity.
 */
class MemoriesSettingsComponent(
    private val client: ChatClient,
    private val scope: CoroutineScope,
    ioContext: CoroutineContext,
    stateKeeper: StateKeeper? = null,
    private val onFinishedCallback: () -> Unit,
) {
    val mutableState = MutableStateFlow(stateKeeper?.consume(STATE_KEY, State.serializer()) ?: State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    val loader = Loader(client, ioContext)

    init {
        stateKeeper?.register(STATE_KEY, State.serializer()) { mutableState.value }
        reload()
    }

    /** Reads the memories again; a failure shows the error state. */
    fun reload() {
        scope.launch { LoadMemoriesContinuation(this@MemoriesSettingsComponent).run() }
    }

    fun onFinished() = onFinishedCallback()

    fun onMemoryClick(memory: MemoryItem) {
        mutableState.update { it.copy(detailSheetState = DetailSheetState.Visible(memory)) }
    }

    /** From the detail sheet: closes it and opens the editor on the same memory. */
    fun onEditClick() {
        val detail = mutableState.value.detailSheetState as? DetailSheetState.Visible ?: return
        mutableState.update {
            it.copy(detailSheetState = DetailSheetState.Hidden, editSheetState = Visible(detail.memory))
        }
    }

    /** From the detail sheet: asks before deleting the memory it shows. */
    fun onDeleteClick() {
        val detail = mutableState.value.detailSheetState as? DetailSheetState.Visible ?: return
        mutableState.update { it.copy(deleteConfirmationState = DeleteConfirmationState.Visible(detail.memory.id)) }
    }

    /** Asks before deleting every memory. */
    fun onDeleteAllClick() {
        mutableState.update { it.copy(deleteConfirmationState = DeleteConfirmationState.Visible(null)) }
    }

    /** Saves [content] as the text of the memory being edited; a blank text is not saved. */
    fun onEditConfirm(content: String) {
        val edit = mutableState.value.editSheetState as? Visible ?: return
        if (content.isBlank()) return
        scope.launch {
            val saved = loader.call { client.EditMemoryV2().execute(EditMemoryV2Request(id = edit.memory.id, content = content)) }
            mutableState.update { s ->
                when (saved) {
                    is Success -> {
                        val memory = saved.value.memory
                        val updated = edit.memory.copy(content = memory?.content ?: content)
                        s.copy(editSheetState = Hidden, memoriesState = s.memoriesState.replace(updated))
                    }
                    is Failure -> s
                }
            }
        }
    }

    /** Deletes what the confirmation asked about, then closes the dialog and the detail sheet. */
    fun onDeleteConfirm() {
        val confirm = mutableState.value.deleteConfirmationState as? DeleteConfirmationState.Visible ?: return
        scope.launch {
            val id = confirm.memoryId
            val deleted = loader.call {
                if (id != null) {
                    client.DeleteSingleMemoryV2().execute(DeleteSingleMemoryV2Request(id = id))
                } else {
                    client.DeleteAllMemoriesV2().execute(DeleteAllMemoriesV2Request())
                }
            }
            mutableState.update { s ->
                val closed = s.copy(
                    deleteConfirmationState = DeleteConfirmationState.Hidden,
                    detailSheetState = DetailSheetState.Hidden,
                )
                val list = s.memoriesState as? Data
                when {
                    deleted is Failure || list == null -> closed
                    id == null -> closed.copy(memoriesState = Data(emptyList()))
                    else -> closed.copy(memoriesState = Data(list.memories.filter { it.id != id }))
                }
            }
        }
    }

    fun dismissDetailSheet() = mutableState.update { it.copy(detailSheetState = DetailSheetState.Hidden) }

    fun dismissEditSheet() = mutableState.update { it.copy(editSheetState = Hidden) }

    fun dismissDeleteConfirmation() =
        mutableState.update { it.copy(deleteConfirmationState = DeleteConfirmationState.Hidden) }

    private fun MemoriesState.replace(memory: MemoryItem): MemoriesState =
        if (this is Data) Data(memories.map { if (it.id == memory.id) memory else it }) else this

    /** Reads the memories from the back end on [dispatcher]. */
    class Loader(private val client: ChatClient, val dispatcher: CoroutineContext) {
        suspend fun load(): Result2<List<MemoryItem>> = call {
            client.FetchMemoriesV2().execute(FetchMemoriesV2Request()).memories.map { MemoryItem(it.id, it.content, null) }
        }

        /** Runs [block] on [dispatcher]; an exception other than cancellation becomes a [Failure]. */
        suspend fun <T> call(block: suspend () -> T): Result2<T> = withContext(dispatcher) {
            try {
                Success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Failure("Memories request failed", e)
            }
        }
    }

    private companion object {
        const val STATE_KEY = "GrokMemoriesSettingsComponent.State"
    }

    /** The list states by the names [LoadMemoriesContinuation] uses. */
    object MemoriesLoadingState {
        fun Data(memories: List<MemoryItem>): MemoriesState = grok.memories.ui.Data(memories)

        val Error: MemoriesState get() = grok.memories.ui.Error
    }
}
