/*
 * Composes one list item for an ActionEntry. It builds a modifier from the item scope, makes it
 * clickable only when onEntryClick is non-null, and emits a column node whose children depend on
 * variant. The click handler is an EntryClickAction built from the handler, the entry and the
 * variant. It is read with N, stored with l0, and rebuilt only when g reports a change in either
 * value or N returns z4.o_2.a. Variant 0 puts entryRow and entryFooter between two item gaps;
 * every other variant calls d3.d_2.b and d3.d_2.O with no gaps.
 */
package app.deepsearch.ui

import H3.P
import K3.N_2
import S3.F_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import model.ActionEntry
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.g
import z4.d
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m

/**
 * Lazy list item for an [ActionEntry], laid out as a column that is clickable when a handler is set.
 */
class ItemLambda(
    @JvmField val onEntryClick: Function2<*, *, *>?,
    @JvmField val entry: ActionEntry,
    @JvmField val variant: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When neither bit of changed and 6 is set, g(scope) decides what is ORed in: 4
                // when it returns true, otherwise 2. For example, changed 0 with g false gives
                // dirty 2.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).g(scope)) 4 else 2) else changed
                // Drawing is skipped only when dirty and 0x13 equals 18 and C() is true; dirty 2
                // gives 2 and always draws, while dirty 18 can skip.
                if ((dirty and 0x13) == 18 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    val itemModifier = P.b(LazyItemScope.b(scope, N4.p_2.x), null, 3)
                    val onClick = onEntryClick
                    // clickable only feeds N_2.d; an EntryClickAction is still built when onClick
                    // is null.
                    val clickable = onClick != null
                    val impl = composer as Composer
                    impl.a0(-1633490746)
                    val handlerChanged = impl.g(onClick)
                    // Kotlin's or on Booleans evaluates both sides, so impl.g(entry) runs even
                    // when impl.g(onClick) already returned true.
                    val invalid = handlerChanged or impl.g(entry)
                    var cached = impl.N()
                    // Otherwise the instance returned by N is reused unchanged.
                    if (invalid || cached == z4.o_2.a) {
                        cached = EntryClickAction(onClick, entry, 0)
                        impl.l0(cached)
                    }
                    // Whatever N returns at this point is cast to Function0, so only a no-argument
                    // function may be stored here.
                    val clickAction = cached as Function0<*>
                    impl.q(false)
                    val clickableModifier = N_2.d(itemModifier, clickable, null, null, clickAction, 14)
                    // The column policy combines S3.p_2.c with N4.c_2.m and goes to the n5.h_2.f
                    // entry after impl.S chooses l(nodeFactory) or o0().
                    val columnPolicy = F_2.a(S3.p_2.c, N4.c_2.m, impl, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = K8.g_2.C(clickableModifier, impl)
                    val nodeFactory = n5.h_2.b
                    impl.e0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    z4.k_2.v(columnPolicy, n5.h_2.f, impl)
                    z4.k_2.v(localMap, n5.h_2.e, impl)
                    z4.k_2.l(impl, compositeKeyHash, n5.h_2.g)
                    z4.k_2.s(impl, n5.h_2.h)
                    z4.k_2.v(materialized, n5.h_2.d, impl)
                    // Children are emitted in call order: gap, entry row, footer from
                    // entry.details, and gap again.
                    SectionComposables.itemGap(impl, 0)
                    SectionComposables.entryRow(entry, impl, 0)
                    SectionComposables.entryFooter(entry.details, impl, 0)
                    SectionComposables.itemGap(impl, 0)
                    impl.q(true)
                }
            }
            else -> {
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).g(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    val itemModifier = P.b(LazyItemScope.b(scope, N4.p_2.x), null, 3)
                    val onClick = onEntryClick
                    val clickable = onClick != null
                    val impl = composer as Composer
                    impl.a0(-1633490746)
                    val handlerChanged = impl.g(onClick)
                    val invalid = handlerChanged or impl.g(entry)
                    var cached = impl.N()
                    if (invalid || cached == z4.o_2.a) {
                        // This is the only difference from variant 0 up to the children: the
                        // action is built with variant 1.
                        cached = EntryClickAction(onClick, entry, 1)
                        impl.l0(cached)
                    }
                    val clickAction = cached as Function0<*>
                    impl.q(false)
                    val clickableModifier = N_2.d(itemModifier, clickable, null, null, clickAction, 14)
                    val columnPolicy = F_2.a(S3.p_2.c, N4.c_2.m, impl, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = K8.g_2.C(clickableModifier, impl)
                    val nodeFactory = n5.h_2.b
                    impl.e0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    z4.k_2.v(columnPolicy, n5.h_2.f, impl)
                    z4.k_2.v(localMap, n5.h_2.e, impl)
                    z4.k_2.l(impl, compositeKeyHash, n5.h_2.g)
                    z4.k_2.s(impl, n5.h_2.h)
                    z4.k_2.v(materialized, n5.h_2.d, impl)
                    // This variant renders through d3.d_2.b and d3.d_2.O instead, with no item
                    // gaps around them.
                    d3.d_2.b(entry, impl, 0)
                    d3.d_2.O(entry.details, impl, 0)
                    impl.q(true)
                }
            }
        }
    }
}
