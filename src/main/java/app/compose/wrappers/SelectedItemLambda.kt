package app.compose.wrappers

import app.feed.VideoPost
import image.args.PostId
import ig.ListJoiner
import z4.h0_2

internal class SelectedItemLambda(
    private val repository: Y3.b_2,
    private val itemsState: h0_2<List<VideoPost>?>,
    private val onSelected: h0_2<(PostId) -> Unit>
) {
    fun run() {
        val itemsList = itemsState.value
        val currentItemIndex = repository.currentPage
        val id = ListJoiner.S0(currentItemIndex, itemsList)?.postId

        // The callback is read from the state at call time and is skipped when no id was found.
        id?.let { postId ->
            onSelected.value.invoke(postId)
        }
    }
}
