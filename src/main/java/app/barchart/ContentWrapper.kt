/*
 * Provides a value to content through a composition local, after checking whether the value or the
 * content changed. Variant 0 treats the value as a TextStyle2 and provides it as
 * ChartLocals.textStyle. Any other variant treats it as a PackedColor and provides its raw value
 * as ChartLocals.contentColor. Content is wrapped in ContentLambda2 variant 0 or 1 before it is
 * provided.
 */
package app.barchart

import graphics.PackedColor
import lambdas.ComposableLambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import support.ComposeErrors
import text.TextStyle2
import runtime.canSkip

/**
 * Provides a text style (variant 0) or a content color (other variants) to the given content.
 */
class ContentWrapper(val variant: Int) : Function4<Any?, Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(value: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, flags: Int): Unit {
        when {
            variant != 0 -> {
                val color = (value as PackedColor).value
                var changedFlags = flags
                // When bits 1 and 2 are both zero, the caller has not reported the color's state,
                // so the composer is asked: 4 means changed, 2 means unchanged.
                if ((flags and 6) == (0)) {
                    changedFlags = flags or (if ((composer as ComposerImpl).changed(color)) (4) else 2)
                }
                if ((flags and 0x30) == (0)) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changedInstance(content)) (32) else 16)
                }
                // Skip only when neither argument changed and the composer allows skipping.
                if ((changedFlags and 0x93) != (146) || !(composer as ComposerImpl).canSkip()) {
                    // Example: flags 128 with nothing changed gives 128 | 2 | 16 = 146, so the
                    // body is skipped if canSkip() allows it. Flags 0 gives 18, which never
                    // matches, so the body always runs.
                    ComposerUtils.CompositionLocalProvider(ComposeErrors.provides(color, ChartLocals.contentColor), ComposableLambda(-824975258, ContentLambda2(1, content), composer), composer, 56)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            else -> {
                val style = value as TextStyle2
                var changedFlags = flags
                if ((flags and 6) == (0)) {
                    changedFlags = flags or (if ((composer as ComposerImpl).changedValue(style)) (4) else 2)
                }
                if ((flags and 0x30) == (0)) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changedInstance(content)) (32) else 16)
                }
                // Skip only when neither argument changed and the composer allows skipping.
                if ((changedFlags and 0x93) != (146) || !(composer as ComposerImpl).canSkip()) {
                    ComposerUtils.CompositionLocalProvider(ChartLocals.textStyle.provides(style), ComposableLambda(2071797151, ContentLambda2(0, content), composer), composer, 56)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        @JvmField
        val TEXT_STYLE = ContentWrapper(0)

        @JvmField
        val CONTENT_COLOR = ContentWrapper(1)
    }
}
