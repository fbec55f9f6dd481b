/*
 * Renders one table cell as a composable lambda that fades in. A remembered alpha state starts at
 * 0 or 1 depending on the spec, a remembered FadeInEffect receives that state, and an animation
 * driven toward it, delayed until the shared start time, supplies the alpha value for the cell
 * box. Inside the box, the arrangement's ordinal picks either a body cell from cellBuilder or a
 * header from headerBuilder.
 */
package app.barchart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import composehelpers.ComposerHelpers
import reveal.RevealClock
import reveal.RevealSpec
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.q
import z4.e
import z4.h
import z4.d
import z4.f
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m

/**
 * Composable content that renders a single cell of the table.
 */
class TableCellRenderer(
    private val animation: RevealSpec,
    private val cellStyle: RevealClock,
    private val arrangement: ChatViewModel,
    private val columnSlots: FetchAllPromptsBlock,
    private val rowScope: ChatApi,
    private val columnIndex: Int,
    private val rowOffset: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the cell index and p2 the composer. Bits under mask 6 come from e(colIndex) when p3
     * leaves them clear, and 18 under mask 0x13 together with C() skips the cell.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val colIndex = (p1 as Number).toInt()
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val dirty = if (changed and 6 == 0) changed or (if ((composer as Composer).e(colIndex)) 4 else 2) else changed
        if (dirty and 0x13 == 18 && (composer as Composer).C()) {
            (composer as Composer).T()
        } else {
            val composerImpl = composer as Composer
            // The sentinel z4.o_2.a means no alpha state has been stored yet, so one is created
            // only on that first pass.
            var alphaState = ComposerHelpers.startGroupsRemembered(composerImpl, -1699590185, 1849434622)
            val empty = z4.o_2.a
            if (alphaState == empty) {
                // Cells that animate start fully transparent.
                val state = z4.n0_2(if (animation.animate) 0f else 1f)
                composerImpl.l0(state)
                alphaState = state
            }
            val alpha = alphaState as z4.e0_2
            composerImpl.q(false)
            composerImpl.a0(5004770)
            var effect = composerImpl.N()
            // FadeInEffect is created once, stored, then handed to z4.N_2.f with key Unit, so the
            // same object is passed on every recomposition.
            if (effect == empty) {
                effect = FadeInEffect(alpha, null)
                composerImpl.l0(effect)
            }
            composerImpl.q(false)
            z4.N_2.f(Unit, effect as Function2<*, *, *>, composerImpl)
            // The target is the current alpha. The delay is the time left until
            // cellStyle.startTime, clamped at zero: a start 300 ms ahead gives 300, and a start
            // already passed gives 0.
            val animationTrigger = I3.i_2.b(
                (alpha as MutableFloatState).f(),
                I3.f_2.h(
                    animation.durationMillis,
                    (cellStyle.startTime.f() - System.currentTimeMillis()).coerceAtLeast(0L).toInt(),
                    null,
                    4
                ),
                null,
                composerImpl,
                0,
                28
            )
            composerImpl.q(false)

            // The animated value, not the raw state, feeds the modifier of the cell box.
            val modifier = R4.h_2.a(N4.p_2.x, (animationTrigger.value as Number).toFloat())
            val measurePolicy = S3.w_2.d(N4.c_2.a, false)
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val cellModifier = K8.g_2.C(modifier, composer)
            val factory = n5.h_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            z4.k_2.v(measurePolicy, n5.h_2.f, composer)
            z4.k_2.v(locals, n5.h_2.e, composer)
            val setKeyHash = n5.h_2.g
            if (composerImpl.S || composerImpl.N() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            z4.k_2.v(cellModifier, n5.h_2.d, composer)

            val ordinal = arrangement.ordinal
            // Ordinal 0 draws a body cell and 1 draws a header; any other value throws.
            if (ordinal == 0) {
                composerImpl.a0(34835685)
                // !! throws NullPointerException if cellBuilder is null when a body cell is drawn;
                // the same holds for headerBuilder in the header branch.
                val cellBuilder = columnSlots.cellBuilder!!
                val cell = cellBuilder.invoke(rowScope)
                // The row index adds rowOffset to the p1 index, so rowOffset 20 and index 3 give
                // 23, while columnIndex stays fixed for this renderer.
                val rowIndex = rowOffset + colIndex
                composerImpl.a0(1794592430)
                cell.content.invoke(columnIndex, rowIndex, composerImpl, 0)
                composerImpl.q(false)
                // These two q(false) calls pair with the two a0 calls in this branch.
                composerImpl.q(false)
            } else if (ordinal == 1) {
                composerImpl.a0(34838833)
                val headerBuilder = columnSlots.headerBuilder!!
                val header = headerBuilder.invoke(rowScope)
                composerImpl.a0(-1198094772)
                header.content.invoke(columnIndex, composerImpl, 0)
                composerImpl.q(false)
                composerImpl.q(false)
            } else {
                throw ComposerHelpers.noWhenBranchMatched(34833666, composerImpl, false)
            }
            // q(true) pairs with the e0() above, in the same order TableActionsContent uses.
            composerImpl.q(true)
        }
    }
}
