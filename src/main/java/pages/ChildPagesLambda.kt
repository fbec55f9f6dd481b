/*
 * Renders each child page through UiComponents.renderPage with the held layoutResolver, ignoring
 * the scope and the index.
 */
package pages

import androidx.compose.runtime.Composer
import app.sharedtransition.ui.LayoutResolver
import paging.ChildPage
import S3.e1_2
import Y3.z_2
import app.layout.UiComponents

public class ChildPagesLambda(
    public val layoutResolver: LayoutResolver,
) : Function5<z_2, Int, ChildPage, Composer, Int, Unit> {

    override fun invoke(scope: z_2, index: Int, page: ChildPage, composer: Composer, changed: Int) {
        val modifier = e1_2.c(N4.p_2.x, 1.0f)
        // Example: changed 0x80 shifts to 0x10, stays 0x10 after the 0x70 mask, and becomes 0x190
        // once 0x180 is added.
        UiComponents.renderPage(layoutResolver, page, modifier, composer, ((changed shr 3) and 0x70) or 0x180)
    }
}
