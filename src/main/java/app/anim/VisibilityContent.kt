/*
 * Supplies the content for an animated-visibility block. When an image source is present, it draws
 * that image with a fill modifier at fraction 1.0 and the standard alignment and content scale;
 * with no source, nothing is composed.
 */
package app.anim

import app.transition.AnimatedVisibilityScope
import imaging.BackgroundModifiers
import deflate.Alignments
import deflate.ModifierCompanion
import sizing.SizeModifiers
import shapes.BorderShape
import app.ui.compose2.ComposeRenderers
import layout.ImageContentScales
import images.ImageSource
import runtime.Composer

class VisibilityContent(
    private val label: ImageSource?,
    private val mode: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Mode 0 also passes the modifier through applyOptionalPadding with 40 and the standard
        // border shape; every other mode uses the bare fill modifier.
        when (mode) {
            0 -> {
                if (label != null) {
                    // Both branches pass the same trailing composer and integer arguments; only
                    // the modifier differs.
                    BackgroundModifiers.image(
                        label,
                        null,
                        ComposeRenderers.applyOptionalPadding(
                            SizeModifiers.fill(ModifierCompanion.empty, 1.0f),
                            40,
                            BorderShape.standard,
                        ),
                        Alignments.standard,
                        ImageContentScales.standard,
                        0.0f,
                        null,
                        composer,
                        28080,
                        96,
                    )
                }
            }
            else -> {
                if (label != null) {
                    BackgroundModifiers.image(
                        label,
                        null,
                        SizeModifiers.fill(ModifierCompanion.empty, 1.0f),
                        Alignments.standard,
                        ImageContentScales.standard,
                        0.0f,
                        null,
                        composer,
                        28080,
                        96,
                    )
                }
            }
        }
    }
}
