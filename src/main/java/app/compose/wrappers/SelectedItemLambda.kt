/*
 * Reports the post under the pager's current page to the selection callback held in onSelected.
 */
package app.compose.wrappers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.feed.VideoPost
import image.args.PostId
import ig.ListJoiner

internal class SelectedItemLambda(
    private val repository: PagerState,
    private val itemsState: MutableState<List<VideoPost>?>,
    private val onSelected: MutableState<(PostId) -> Unit>
) {
    fun run() {
        val itemsList = itemsState.value
        val currentItemIndex = repository.currentPage
        val id = ListJoiner.S0(currentItemIndex, itemsList)?.postId

        // onSelected.value is read at call time, so the callback stored most recently is the one
        // invoked; a null postId skips the call.
        id?.let { postId ->
            onSelected.value.invoke(postId)
        }
    }
}
