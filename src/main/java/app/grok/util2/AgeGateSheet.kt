/*
 * Shows the age-gating step that matches the given dialog value: a notice with one confirm action,
 * a bottom sheet for picking a birth year, or a confirmation with a title, a body, confirm and
 * dismiss. ActionSheet picks the branch by the dialog's type, builds onEvent-backed callbacks and
 * hands them to the shared dialog builders; YearPickerDialog is the picker that ActionSheet uses.
 * Both functions take an explicit Composer and a changed bit set, and combine them into dirty.
 * Both end by setting d on the scope from impl.s() to an object built from their own arguments.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.grok.util2

// Moved out of GrokHelpers.kt (a merged file of unrelated helpers) so that it builds on its own.

import ai.x.grom.R
import agegate.AgeGateConfirm
import agegate.AgeGateDialog
import agegate.AgeGateNotice
import agegate.AgeGateYearPicker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import z4.C
import z4.T
import z4.a0
import z4.c0
import z4.d
import z4.f
import z4.i
import z4.k
import z4.l0
import z4.N
import z4.q
import z4.s

/** The age-gating sheet: the notice, the birth-year picker and the confirmation, each sending its answers to onEvent. */
object AgeGateSheet {
    /**
     * Null shows nothing, the three known dialog types each get their own screen, and any other
     * type ends in a throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun ActionSheet(
        dialog: AgeGateDialog?,
        onEvent: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer
        impl.c0(1742710680)
        // Bits under mask 6 belong to dialog and bits under 0x30 to onEvent; they are filled from
        // impl.i only when the caller left them clear, with 4 or 2 for dialog and 32 or 16 for
        // onEvent. Example: changed 0 with both checks false gives dirty 2 or 16, which is 18.
        var dirty = if ((changed and 6) == 0) (if (impl.i(dialog)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.i(onEvent)) 32 else 16)
        }
        // 0x13 keeps bits 16, 2 and 1, so 18 means 2 and 16 are set and 1 is clear. The 18 from
        // the example above passes, and the body is then skipped if impl.C() also returns true.
        if ((dirty and 0x13) == 18 && impl.C()) {
            impl.T()
        } else {
            // A null dialog returns before the closing scope step, so its scope gets a last
            // argument of 0 instead of 1.
            if (dialog == null) {
                val scope = impl.s()
                if (scope != null) {
                    scope.d = o1.a_2(dialog, onEvent, changed, 0)
                }
                return
            }
            val empty = z4.o_2.a
            if (dialog is AgeGateNotice) {
                impl.a0(-470522919)
                val message = B9.i_2.M(impl, R.string.age_gate_notice)
                impl.a0(5004770)
                // invalid holds when the onEvent bits under 0x70 are exactly 32. The callback is
                // then rebuilt even if one is cached; otherwise it is rebuilt only when the cached
                // value is the same object as empty.
                val invalid = (dirty and 0x70) == 32
                var cached = impl.N()
                if (invalid || cached === empty) {
                    cached = A0.b1_2(onEvent, 21)
                    impl.l0(cached)
                }
                val onConfirm = cached as () -> Unit
                impl.q(false)
                k3.d_2.a(null, message, onConfirm, impl, 0, 1)
                impl.q(false)
            } else if (dialog is AgeGateYearPicker) {
                impl.a0(-470252196)
                impl.a0(5004770)
                val invalid = (dirty and 0x70) == 32
                var cached = impl.N()
                if (invalid || cached === empty) {
                    cached = A0.b1_2(onEvent, 22)
                    impl.l0(cached)
                }
                val onDismiss = cached as () -> Unit
                impl.q(false)
                impl.a0(5004770)
                var cachedSelect = impl.N()
                // The same invalid flag is reused, so both picker callbacks are rebuilt together.
                if (invalid || cachedSelect === empty) {
                    cachedSelect = m7.q(onEvent, 2)
                    impl.l0(cachedSelect)
                }
                val onYearSelected = cachedSelect as (Int) -> Unit
                impl.q(false)
                YearPickerDialog(onDismiss, onYearSelected, null, impl, 0)
                impl.q(false)
            } else {
                if (dialog !is AgeGateConfirm) {
                    throw pc.a_2.p(-292274646, impl, false)
                }
                impl.a0(-469898269)
                val title = B9.i_2.M(impl, R.string.age_gate_dialog_title)
                val body = B9.i_2.M(impl, R.string.age_gate_dialog_body)
                impl.a0(5004770)
                val invalid = (dirty and 0x70) == 32
                var cached = impl.N()
                if (invalid || cached === empty) {
                    cached = A0.b1_2(onEvent, 23)
                    impl.l0(cached)
                }
                val onConfirm = cached as () -> Unit
                impl.q(false)
                impl.a0(5004770)
                var cachedDismiss = impl.N()
                if (invalid || cachedDismiss === empty) {
                    cachedDismiss = A0.b1_2(onEvent, 24)
                    impl.l0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Unit
                impl.q(false)
                w9.j.x(0, null, title, body, null, onConfirm, onDismiss, null, impl)
                impl.q(false)
            }
        }
        val scope = impl.s()
        if (scope != null) {
            scope.d = o1.a_2(dialog, onEvent, changed, 1)
        }
    }

    fun YearPickerDialog(
        onDismiss: () -> Unit,
        onYearSelected: (Int) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer
        impl.c0(-2078605593)
        var dirty = if ((changed and 6) == 0) changed or (if (impl.i(onDismiss)) 4 else 2) else changed
        // Bits 0x180 are always set, so in the check below, 0x93 (128, 16, 2 and 1) equals 146
        // exactly when the argument bits are 2 and 16 with 1 clear.
        dirty = (if ((changed and 0x30) == 0) dirty or (if (impl.i(onYearSelected)) 32 else 16) else dirty) or 0x180
        val modifierUsed: Modifier?
        if ((dirty and 0x93) == 146 && impl.C()) {
            impl.T()
            modifierUsed = modifier
        } else {
            val base = N4.p_2.x
            impl.a0(1849434622)
            var cached = impl.N()
            if (cached === z4.o_2.a) {
                // The picker starts at year 2000 and keeps the picked year in this cached state
                // across recompositions.
                cached = z4.o0_2(2000)
                impl.l0(cached)
            }
            val selectedYear = cached as MutableIntState
            impl.q(false)
            // The list runs newest first, from 2024 down to 1900, which is 125 years. The default
            // 2000 sits at index 24; a year outside the range gives -1, which falls back to index
            // 0.
            val years = (2024 downTo 1900).toList()
            val index = years.indexOf(selectedYear.f())
            val listState = U3.L_2.a(if (index < 0) 0 else index, -160, impl, 48, 0)
            val sheetState = u4.b3_2.f(6, 2, impl, true)
            val shape = Td.a_2.c(impl)
            // When the value read for Td.c_2.a is null, the palette comes from the factory under
            // Td.c_2.b, with the theme read for Od.I_2.a or, if that is null, d3.d_2.N0.
            var palette = impl.k(Td.c_2.a)
            if (palette == null) {
                val factory = impl.k(Td.c_2.b)
                val theme = impl.k(Od.I_2.a)
                palette = factory.a(theme ?: d3.d_2.N0(impl), impl)
            }
            u4.b3_2.a(
                onDismiss, base, sheetState, 0.0f, false, shape, palette.k, 0L, 0.0f, 0L, null, null, null,
                H4.k_2.c(-1114105655, D1.p_2(listState, years, onYearSelected, onDismiss, selectedYear), impl),
                impl,
                (dirty and 0xe) or ((dirty shr 3) and 0x70), 3072, 8088,
            )
            // The scope below gets base on this path and the caller's modifier only on the skipped
            // path.
            modifierUsed = base
        }
        val scope = impl.s()
        if (scope != null) {
            scope.d = M0.J_2(onDismiss, onYearSelected, modifierUsed, changed, 1)
        }
    }
}
