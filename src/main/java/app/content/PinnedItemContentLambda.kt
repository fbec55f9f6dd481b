/*
 * Packs three composable content bodies into one Function4, chosen by kind. The secondary
 * constructors fix kind and decide which value lands in each stored slot. Kind 0 draws one row per
 * list index through ComposeUtils.pinnedItemRow, with DeferredInvoke click handlers, and may start
 * an effect at one index. Kinds 1 and 2 forward the stored Vc values to Yc.g_2 content, but only
 * when enabled is true.
 */
package app.content

import androidx.compose.runtime.Composer
import app.chat.ui.PostList
import app.sharedtransition.ui.LayoutResolver
import app.ui.util.ComposeUtils
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.g
import z4.e
import z4.f
import z4.i
import z4.N
import z4.l0
import z4.Q

class PinnedItemContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val enabled: Boolean,
    val fifth: Any?,
    val sixth: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    constructor(
        items: List<*>,
        layoutResolver: LayoutResolver,
        callback: Function1<*, *>,
        action: Function1<*, *>,
        enabled: Boolean,
        state: ph.b_2,
        extra: Function0<*>
    ) : this(0, items, layoutResolver, callback, action, enabled, state, extra)

    /**
     * In the kind 1 layout, query goes into third and chipPadding into fourth, and invoke reads
     * them back from those slots.
     */
    constructor(
        enabled: Boolean,
        libraryItem: Vc.f_2,
        chipStyle: Vc.b_2,
        query: u4.q6_2,
        chipPadding: Vc.d_2,
        chipColors: Vc.c_2,
        chipShape: Vc.e_2
    ) : this(1, libraryItem, chipStyle, query, chipPadding, enabled, chipColors, chipShape)

    /**
     * Kind 2 stores callback in third and chipPadding in fourth. invoke passes third as the last
     * content argument.
     */
    constructor(
        enabled: Boolean,
        libraryItem: Vc.f_2,
        chipStyle: Vc.b_2,
        chipPadding: Vc.d_2,
        chipColors: Vc.c_2,
        chipShape: Vc.e_2,
        callback: Function1<*, *>
    ) : this(2, libraryItem, chipStyle, callback, chipPadding, enabled, chipColors, chipShape)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as X3.f_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Compose change flags for the scope and the index.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as Composer).g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 48 hold the index flags; when the caller gave none, 32 or 16 is added. For
                // example, changed = 0 with g(scope) true and e(index) false gives dirty = 4 or 16
                // = 20.
                if ((changed and 48) == 0) {
                    dirty = dirty or (if ((composer as Composer).e(index)) 32 else 16)
                }
                // 147 keeps bits 128, 16, 2 and 1, and only the result 146 means nothing changed.
                // For example, dirty = 20 gives 16, so parametersChanged is true, while dirty =
                // 146 gives 146, so it is false.
                val parametersChanged = (dirty and 147) != 146
                val flags = dirty and 1
                val composerImpl = composer as Composer
                if (composerImpl.Q(flags, parametersChanged)) {
                    // index is applied directly to the stored list, so an index outside its bounds
                    // throws. An element that is not a ListItem fails the cast.
                    val item = (this.first as List<*>)[index] as ListItem
                    composerImpl.a0(200360596)
                    composerImpl.a0(-2071747010)
                    when (item) {
                        is ListItem -> {
                            composerImpl.a0(-1633490746)
                            val callback = this.third as Function1<*, *>
                            val clickChanged = composerImpl.g(callback) or composerImpl.i(item)
                            var onClick = composerImpl.N()
                            val empty = z4.o_2.a
                            // A new DeferredInvoke is built only when g(callback) or i(item) is
                            // true, or when the value from N() is z4.o_2.a. Otherwise the value
                            // from N() is used as is.
                            if (clickChanged || onClick === empty) {
                                // The trailing 0 here and 1 for the long click are the kinds
                                // handed to DeferredInvoke.
                                onClick = DeferredInvoke(callback, item, 0)
                                composerImpl.l0(onClick)
                            }
                            val onItemClick = onClick as Function0<*>
                            composerImpl.q(false)
                            composerImpl.a0(-1633490746)
                            // The long-click handler repeats the same steps, with fourth as the
                            // function and 1 as the kind.
                            val action = this.fourth as Function1<*, *>
                            val longClickChanged = composerImpl.g(action) or composerImpl.i(item)
                            var onLongClick = composerImpl.N()
                            if (longClickChanged || onLongClick === empty) {
                                onLongClick = DeferredInvoke(action, item, 1)
                                composerImpl.l0(onLongClick)
                            }
                            val onItemLongClick = onLongClick as Function0<*>
                            composerImpl.q(false)
                            ComposeUtils.pinnedItemRow(
                                this.second as LayoutResolver,
                                item,
                                onItemClick,
                                onItemLongClick,
                                null,
                                composerImpl,
                                0
                            )
                            composerImpl.q(false)
                            composerImpl.a0(-2071733903)
                            // At the matching index, keep the latest callback and run it from an effect.
                            if (this.enabled && index == PostList.size(this.fifth as ph.b_2)) {
                                // For example, if PostList.size(fifth) returns 3, only the row at
                                // index 3 reaches this block. Nothing here runs when enabled is
                                // false.
                                val holder = z4.k_2.u(this.sixth as Function0<*>, composerImpl)
                                val unit = Unit
                                composerImpl.a0(5004770)
                                val holderChanged = composerImpl.g(holder)
                                var rememberedValue = composerImpl.N()
                                // The StateActionInvoker is rebuilt only when g(holder) is true or
                                // the stored value is z4.o_2.a. It is then handed to z4.N_2.f with
                                // Unit as the first argument.
                                if (holderChanged || rememberedValue === empty) {
                                    rememberedValue = StateActionInvoker(holder)
                                    composerImpl.l0(rememberedValue)
                                }
                                val effect = rememberedValue as Function2<*, *, *>
                                composerImpl.q(false)
                                z4.N_2.f(unit, effect, composerImpl)
                            }
                            composerImpl.q(false)
                            composerImpl.q(false)
                        }
                    }
                } else {
                    composerImpl.T()
                }
                return Unit
            }
            1 -> {
                val columnScope = p1 as S3.A_2
                val version = p2 as String
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as Composer).g(columnScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if ((composer as Composer).g(version)) 32 else 16)
                }
                // For example, dirty = 146 with C() true leads only to T(), while dirty = 20 draws
                // when enabled is true.
                if ((dirty and 147) == 146 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else if (this.enabled) {
                    val content = Yc.g_2.b
                    // Only the scope bits 14 and the second-argument bits 112 pass through, joined
                    // with 0x6000000. For example, dirty = 20 gives 16 or 4 = 20, so flags =
                    // 0x6000014.
                    val flags = (dirty and 112) or ((dirty and 14) or 0x6000000)
                    content.i(
                        columnScope,
                        version,
                        this.first as Vc.f_2,
                        this.second as Vc.b_2,
                        this.third as u4.q6_2,
                        this.fourth as Vc.d_2,
                        this.fifth as Vc.c_2,
                        this.sixth as Vc.e_2,
                        composer,
                        flags
                    )
                }
                return Unit
            }
            else -> {
                val layoutScope = p1 as S3.j0_2
                val funding = p2 as Uc.f_2
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Kind 2 never widens the flags or stops early, and when enabled is false nothing
                // is emitted.
                if (this.enabled) {
                    val content = Yc.g_2.f
                    // This uses the same masking as kind 1 but on the caller's changed value. For
                    // example, changed = 6 gives 0x6000006.
                    val flags = (changed and 112) or ((changed and 14) or 0x6000000)
                    content.i(
                        layoutScope,
                        funding,
                        this.first as Vc.f_2,
                        this.second as Vc.b_2,
                        this.fourth as Vc.d_2,
                        this.fifth as Vc.c_2,
                        this.sixth as Vc.e_2,
                        this.third as Function1<*, *>,
                        composer,
                        flags
                    )
                }
                return Unit
            }
        }
    }
}
