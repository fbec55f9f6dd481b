/*
 * Holds a list's immutable state: the items, a cursor string, load-more and delete-confirmation
 * flags, and the items picked for action or editing. Defaults describe an empty list, and toString
 * prints under the name Data.
 */
package app.content

data class ListState(
    val items: List<ItemState> = emptyList(),
    val cursor: String? = null,
    val isLoadingMore: Boolean = false,
    val isDeleteConfirmationPending: Boolean = false,
    val actionableItem: ItemState? = null,
    val editableItem: ItemState? = null,
) : Listable {
    override fun toString(): String =
        "Data(items=$items, cursor=$cursor, isLoadingMore=$isLoadingMore, " +
            "isDeleteConfirmationPending=$isDeleteConfirmationPending, " +
            "actionableItem=$actionableItem, editableItem=$editableItem)"
}
