/*
 * Stores every argument of one renderRichText call so the composer can run that call again on
 * recomposition, with the composer it hands in instead of a stored one.
 */
package cards

import androidx.compose.runtime.Composer
import app.util3.renderRichText
import mdmodel.MarkdownNode
import render.RenderSupport
import richtext.RichTextScope
import styledtext.RichTextRenderOptions

/** Recomposes renderRichText with the arguments it was last composed with. */
class RichTextDefaultsRestart(
    private val scope: RichTextScope,
    private val node: MarkdownNode?,
    private val nodeOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    private val childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    private val renderOptions: RichTextRenderOptions,
    private val renderSupport: RenderSupport?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // ORing 1 into changed sets the force bit so the rerun is not skipped, and the second
        // argument of invoke is not used.
        renderRichText(
            scope, node, nodeOverride, childOverride, renderOptions, renderSupport, composer,
            z4.k_2.updateChangedFlags(changed or 1),
        )
    }
}
