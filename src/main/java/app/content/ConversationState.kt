/*
 * Holds the loaded posts with the paging flag, the selected item, the delete-dialog flag and the
 * active conversation as one ContentState.
 */
package app.content

import conversation.ConversationRef
import posts.PostList

data class ConversationState(
    val items: PostList,
    val canLoadMore: Boolean = false,
    val actionableItem: PostItem? = null,
    val isDeleteConfirmationVisible: Boolean = false,
    val activeConversationId: ConversationRef? = null
) : ContentState {
    override fun toString(): String {
        // A null id prints as null; the output starts with Data, not the class name.
        val s: String = activeConversationId?.toString() ?: "null"
        return "Data(items=${items}, canLoadMore=${canLoadMore}, actionableItem=${actionableItem}, isDeleteConfirmationVisible=${isDeleteConfirmationVisible}, activeConversationId=$s)"
    }
}
