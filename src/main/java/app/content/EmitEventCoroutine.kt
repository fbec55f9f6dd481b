package app.content

/** Emits an [ItemRequest] for the given item and key.*/
internal class EmitEventCoroutine(
    private val owner: ItemListViewModel,
    private val request: ItemState,
    private val key: String,
) {
    /**
     * The request carries only the conversation id and key, not the whole item state.
     */
    suspend operator fun invoke() {
        owner.events.emit(
            ItemRequest(
                conversationId = request.historyItem.id,
                itemKey = key,
            ),
        )
    }
}
