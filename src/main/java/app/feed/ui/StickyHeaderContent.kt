/*
 * Draws the sticky header row of a generated image section in a grid, placing it with two
 * remembered offsets. A StickyOffset, built once from the grid state, header height and key,
 * supplies the top padding. An InsetOffset, rebuilt when the bottom inset changes, supplies a
 * negated hide offset that is wrapped in a provider. ToggleRow receives the header's prompt text,
 * the expanded flag, the effect state and three callbacks built around onSectionAction.
 */
package app.feed.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.feed.GeneratedImageSectionHeader
import clicks.SectionCallback
import effects.EffectState
import events.EventCallback
import headers.InsetOffset
import headers.StickyOffset
import menus.MenuCallback
import sections.ToggleRow
import z4.C
import z4.T
import z4.a0
import z4.c0
import z4.q
import z4.g
import z4.e
import z4.h
import z4.d
import z4.N
import z4.l0
import z4.k

/** Sticky header of a generated image section; it follows the list scroll and the bottom inset. */
class StickyHeaderContent(
    @JvmField val listState: LazyGridState?,
    @JvmField val headerKey: String,
    @JvmField val headerHeight: Float,
    @JvmField val header: GeneratedImageSectionHeader?,
    @JvmField val sectionKey: String?,
    @JvmField val isExpanded: Boolean,
    @JvmField val effectState: EffectState?,
    @JvmField val onSectionAction: Function1<*, *>?,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // With changed 128 the mask gives 128, so C is checked and the body is skipped when it
        // returns true. With changed 129 or 0 the body runs.
        if ((changed and 0x81) == 128 && (composer as Composer).C()) {
            (composer as Composer).T()
        } else {
            val state = listState
            val key = headerKey
            val composerImpl = composer as Composer
            composerImpl.a0(-4330923)
            val densityLocal = o5.q0.h
            val density = composerImpl.k(densityLocal) as Density
            // heightPx is computed on every call but reaches StickyOffset only on the first one.
            val heightPx = density.m0(headerHeight)
            composerImpl.a0(1849434622)
            var offsetState = composerImpl.N()
            val empty = z4.o_2.a
            // StickyOffset is created only when nothing is stored yet, so later values of
            // listState, headerHeight or headerKey do not replace it.
            if (offsetState === empty) {
                offsetState = z4.k_2.h(StickyOffset(state, heightPx, key))
                composerImpl.l0(offsetState)
            }
            val stickyOffset = offsetState as State
            composerImpl.q(false)
            // topPadding is the sticky offset's current value passed through density.c0, and it is
            // the value the modifier below takes.
            val topPadding = density.c0((stickyOffset.value as Number).toFloat())
            composerImpl.q(false)
            composerImpl.a0(-1240721964)
            composerImpl.a0(1488477863)
            composerImpl.k(densityLocal)
            val bottomInset = S3.i_2.c(composerImpl).c.e().d
            composerImpl.q(false)
            composerImpl.a0(5004770)
            val insetChanged = composerImpl.e(bottomInset)
            var insetState = composerImpl.N()
            // A new bottomInset rebuilds the InsetOffset, so the hide offset follows the inset.
            if (insetChanged || insetState === empty) {
                insetState = z4.k_2.h(InsetOffset(state, bottomInset, key, 0))
                composerImpl.l0(insetState)
            }
            val insetOffset = insetState as State
            composerImpl.q(false)
            // The inset value is negated: 40 gives a hide offset of -40.
            val hideOffset = -(insetOffset.value as Number).toFloat()
            composerImpl.q(false)
            val currentHeader = header
            // header is declared as GeneratedImageSectionHeader?, so only a null header reaches
            // the throwing branch.
            val prompt = when (currentHeader) {
                is GeneratedImageSectionHeader -> currentHeader.prompt
                else -> throw NoWhenBranchMatchedException()
            }
            val modifier = N4.a_2.a(
                S3.w0_2.u(
                    12,
                    8,
                    S3.w0_2.x(S3.e1_2.d(N4.p_2.x, 1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13),
                ),
                1.0f,
            )
            composerImpl.a0(5004770)
            val hideChanged = composerImpl.d(hideOffset)
            var offsetProvider = composerImpl.N()
            // The provider is rebuilt only when d reports a change in hideOffset, or on first use.
            if (hideChanged || offsetProvider === empty) {
                offsetProvider = io.intercom.android.sdk.tickets.h_2(hideOffset, 1)
                composerImpl.l0(offsetProvider)
            }
            val hideOffsetProvider = offsetProvider as Function0<*>
            composerImpl.q(false)
            composerImpl.a0(-1633490746)
            val onAction = onSectionAction
            val actionChanged = composerImpl.g(onAction)
            val section = sectionKey
            // The section callback is rebuilt when onSectionAction or sectionKey changes, while
            // the event and menu callbacks below depend only on onSectionAction.
            val sectionInvalid = actionChanged or composerImpl.g(section)
            var sectionCallback = composerImpl.N()
            if (sectionInvalid || sectionCallback === empty) {
                sectionCallback = SectionCallback(onAction, section, 5)
                composerImpl.l0(sectionCallback)
            }
            val onSectionClick = sectionCallback as Function0<*>
            composerImpl.q(false)
            composerImpl.a0(5004770)
            val eventChanged = composerImpl.g(onAction)
            var eventCallback = composerImpl.N()
            if (eventChanged || eventCallback === empty) {
                eventCallback = EventCallback(onAction, 29)
                composerImpl.l0(eventCallback)
            }
            val onEvent = eventCallback as Function0<*>
            composerImpl.q(false)
            composerImpl.a0(5004770)
            val menuChanged = composerImpl.g(onAction)
            var menuCallback = composerImpl.N()
            if (menuChanged || menuCallback === empty) {
                menuCallback = MenuCallback(onAction, 5)
                composerImpl.l0(menuCallback)
            }
            val onMenuEvent = menuCallback as Function1<*, *>
            composerImpl.q(false)
            val state2 = effectState
            // ToggleRow receives sectionKey as stored, which may be null, along with fixed flags
            // 0.
            ToggleRow(
                section,
                prompt.text,
                isExpanded,
                state2,
                hideOffsetProvider,
                onSectionClick,
                onEvent,
                onMenuEvent,
                modifier,
                composerImpl,
                0,
            )
        }
        return Unit
    }
}
