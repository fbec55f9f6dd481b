/*
 * Adapts a pager call site into a call to ComposeHelpers.TextLayoutContainer, passing the pager
 * state, modifier, key function and page content through. User scrolling is enabled exactly when
 * scrollDisabled is false. invoke first works out which of its four inputs changed and merges
 * those results into the incoming changed bits. It then either skips the group or forwards the
 * values with the bits rearranged to the callee's parameter order. Both branches of the variant
 * switch run identical steps, so an edit to one has to be copied to the other to keep them alike.
 */
package app.ui.pager

import app.ui.pager.ComposeHelpers
import androidx.compose.foundation.pager.PagerState
import runtime.Composer
import runtime.ComposerImpl
import runtime.skipping
import deflate.Modifier

class PagerContent(val scrollDisabled: Boolean, val variant: Int) :
    Function6<Modifier, PagerState?, Function1<*, *>, Function4<*, *, *, *, *>, Composer, Number, Unit> {
    override fun invoke(
        pagerModifier: Modifier,
        pagerState: PagerState?,
        key: Function1<*, *>,
        pageContent: Function4<*, *, *, *, *>,
        composer: Composer,
        changed: Number,
    ) {
        when (variant) {
            0 -> {
                val changedFlags = changed.toInt()
                // Each input owns a three-bit slot of changed, starting at bit 1. The composer is
                // asked only when that slot is empty, and the slot then gets 2 for unchanged or 4
                // for changed. For example, changed = 0 with a changed modifier gives dirty = 4.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(pagerModifier)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(pagerState)) 32 else 16)
                }
                if ((changedFlags and 0x180) == 0) {
                    dirty = dirty or (if (composer.changedInstance(key)) 256 else 128)
                }
                if ((changedFlags and 0xc00) == 0) {
                    dirty = dirty or (if (composer.changedInstance(pageContent)) 2048 else 1024)
                }
                // Skipping needs bits 1, 4, 7 and 10 set (all four inputs unchanged), bit 13 set
                // and bit 0 clear. Bit 13 can only come from the incoming changed value. With
                // changed = 0 and nothing changed, dirty is 2|16|128|1024 = 1170, which masks to
                // 1170 rather than 9362, so the callee is still called.
                if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val userScrollEnabled = !scrollDisabled
                    // The first flag word moves pagerState's slot (bits 4-6, via shr 3) into slot
                    // 0 and the modifier's slot (bits 1-3, via shl 3) into slot 1, matching the
                    // callee's first two parameters. The second word covers the callee's
                    // parameters from index 10 on, so key (bits 7-9) lands in slot 0 and
                    // pageContent (bits 10-12) in bits 13-15.
                    val shifted = dirty shl 3
                    ComposeHelpers.TextLayoutContainer(
                        pagerState,
                        pagerModifier,
                        null,
                        null,
                        0,
                        0.0f,
                        null,
                        null,
                        userScrollEnabled,
                        false,
                        key,
                        null,
                        null,
                        null,
                        pageContent,
                        composer,
                        ((dirty shr 3) and 0xe) or (shifted and 0x70),
                        ((dirty shr 6) and 0xe) or (0xe000 and shifted),
                        15100,
                    )
                }
            }

            else -> {
                val changedFlags = changed.toInt()
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(pagerModifier)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(pagerState)) 32 else 16)
                }
                if ((changedFlags and 0x180) == 0) {
                    dirty = dirty or (if (composer.changedInstance(key)) 256 else 128)
                }
                if ((changedFlags and 0xc00) == 0) {
                    dirty = dirty or (if (composer.changedInstance(pageContent)) 2048 else 1024)
                }
                if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val userScrollEnabled = !scrollDisabled
                    val shifted = dirty shl 3
                    ComposeHelpers.TextLayoutContainer(
                        pagerState,
                        pagerModifier,
                        null,
                        null,
                        0,
                        0.0f,
                        null,
                        null,
                        userScrollEnabled,
                        false,
                        key,
                        null,
                        null,
                        null,
                        pageContent,
                        composer,
                        ((dirty shr 3) and 0xe) or (shifted and 0x70),
                        ((dirty shr 6) and 0xe) or (0xe000 and shifted),
                        15100,
                    )
                }
            }
        }
    }
}
