package app.content

/** Emits an [ItemRequest] for the given item and key.*/
internal class EmitEventCoroutine(
    private val owner: ItemListViewModel,
    private val request: ItemState,
    private val key: String,
) {
    /**
     * The request carries only the conversation id and key (the address to save), not the whole
     * item state.
     */
    suspend operator fun invoke() {
        owner.events.emit(
            ItemRequest(
                itemId = request.historyItem.id,
                url = key,
            ),
        )
    }
}
