/*
 * Renders one pager page as a video player. The pager calls invoke with a page index, and the
 * matching VideoPost is passed on with the shared progress, sizing, title and callbacks. It also
 * gets flags for whether this page is active and whether it holds the selected post.
 */
package app.compose.wrappers

import U0.VideoPost
import Z0.PostId
import Y3.PagerScope
import androidx.compose.foundation.pager.PagerState
import x2.ToggleHolder
import app.imagine.ui2.videoPlayer
import z4.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import z4.f

internal class PagerItemContent(
    private val repository: PagerState,
    private val items: List<VideoPost>,
    private val currentItem: PostId?,
    private val progress: Float?,
    private val sizing: ToggleHolder,
    private val isSelectable: Boolean,
    private val title: String,
    private val onClick: Function0<Unit>?,
    private val onSelect: Function1<PostId?, Unit>?
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // The page counts as active only when repository.d.b.f() returns this page index.
        val isActive = repository.d.b.f() == page

        // page must be a valid index into items, otherwise this throws.
        val post = items[page]

        val isSelected = post.postId == currentItem

        videoPlayer(
            post,
            isActive,
            progress,
            sizing,
            isSelectable,
            isSelected,
            title,
            onClick,
            onSelect,
            composer,
            8
        )
    }
}
