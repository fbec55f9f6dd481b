/*
 * Draws one of eight kinds of composable content, chosen by kind, from a payload and an enabled
 * flag; the object is passed around as a three-argument function. Compose calls invoke with a
 * scope (lazy item, box or another receiver), the Composer and the changed bits. Each branch
 * decides from those bits and Composer.skipping whether to skip, then casts payload to the type
 * its branch expects and renders. A payload of the wrong type for the kind fails with
 * ClassCastException at render time.
 */
package app.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.deepsearch.ui.DeepSearchContent
import app.highlights.HighlightsStory2
import app.transition.LazyItemModifiers
import app.util.TitleBar
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.O1
import app.ui6.d2_2
import app.ui6.e4_2
import app.ui6.k4_2
import app.ui6.t4_2
import app.ui6.v5_2

// Composable item content; [kind] selects which content is rendered.
class ItemRenderer(
    val payload: Any?,
    val enabled: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Same fields with enabled first, so callers can pass the arguments in either order; kind
     * still alone picks the branch.
     */
    constructor(enabled: Boolean, payload: Any?, kind: Int) : this(payload, enabled, kind)

    /**
     * Every branch returns Unit; comp must always be a Composer, and bits a Number holding the
     * Compose changed flags.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(lc: Any?, comp: Any?, bits: Any?): Any = when (kind) {
        0 -> {
            val item = lc as LazyItemScope
            val c = comp as Composer
            var changed = (bits as Number).toInt()
            // Bits 1 to 2 at zero mean the scope's change state is unknown, so it is compared and
            // marked 4 when changed or 2 when the same.
            if ((changed and 6) == 0) changed = changed or (if (c.changed(item)) 4 else 2)
            // Skips only while the composer is skipping and the masked bits read 18, meaning the
            // scope is unchanged and recomposition is not forced.
            if ((changed and 0x13) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Kinds 0 and 1 differ only in the string resource id, the group key and the
                // second TitleBarContent argument (0 versus 1).
                TitleBar(B9.i_2.M(c, 2131820886), LazyItemScope.b(item, Modifier), H4.k_2.c(1878537478, TitleBarContent(enabled, 0), c), payload as TitleBarModel, c, 384, 0)
            }
            Unit
        }
        1 -> {
            val item = lc as LazyItemScope
            val c = comp as Composer
            var changed = (bits as Number).toInt()
            if ((changed and 6) == 0) changed = changed or (if (c.changed(item)) 4 else 2)
            if ((changed and 0x13) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                TitleBar(B9.i_2.M(c, 2131820892), LazyItemScope.b(item, Modifier), H4.k_2.c(-1284224866, TitleBarContent(enabled, 1), c), payload as TitleBarModel, c, 384, 0)
            }
            Unit
        }
        2 -> {
            val item = lc as LazyItemScope
            val c = comp as Composer
            var changed = (bits as Number).toInt()
            if ((changed and 6) == 0) changed = changed or (if (c.changed(item)) 4 else 2)
            if ((changed and 0x13) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val modifier = LazyItemModifiers.itemModifier(LazyItemScope.b(item, Modifier), null, 3)
                // payload must be a t.j2_2 here; enabled is forwarded unchanged.
                DeepSearchContent.Content(payload as t.j2_2, enabled, modifier, c, 0)
            }
            Unit
        }
        3 -> {
            val item = lc as LazyItemScope
            val c = comp as Composer
            var changed = (bits as Number).toInt()
            if ((changed and 6) == 0) changed = changed or (if (c.changed(item)) 4 else 2)
            if ((changed and 0x13) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else if (enabled) {
                // Each of the three outcomes opens its own replace group with a distinct key, so
                // switching between them does not reuse another branch's slots.
                c.startReplaceGroup(538083868)
                o9.o_2.o(c, 0)
                // Uses the value from Td.c_2.a when present, otherwise builds one from Td.c_2.b
                // with Od.I_2.a or, failing that, d3.d_2.N0.
                val theme = c.consume(Td.c_2.a) as Td.b_2?
                    ?: (c.consume(Td.c_2.b) as Td.d_2).a((c.consume(Od.I_2.a) as Od.H_2?) ?: d3.d_2.N0(c), c)
                D1_2.a(2, 384, 0, theme.d, LazyItemScope.b(item, S3.e1_2.m(Modifier, 24)), c)
                c.endReplaceGroup()
            } else if ((payload as o.J_2).a.isEmpty()) {
                c.startReplaceGroup(538402145)
                o9.o_2.o(c, 0)
                val typography = c.consume(Od.r_2.a) as Od.q?
                    ?: (c.consume(Od.r_2.b) as Od.s_2).a((c.consume(Od.I_2.a) as Od.H_2?) ?: d3.d_2.N0(c), c)
                val style = typography.h
                v5_2.d("No MFA options available", LazyItemScope.b(item, Modifier), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 6, 0, 131068)
                o9.o_2.o(c, 0)
                c.endReplaceGroup()
            } else {
                c.startReplaceGroup(538642395)
                c.endReplaceGroup()
            }
            Unit
        }
        4 -> {
            val c = comp as Composer
            val changed = (bits as Number).toInt()
            // This lambda has no tracked scope, so only the forced bit and bit 4 are checked; 16
            // means nothing changed.
            if ((changed and 0x11) == 16 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Passes 16f when enabled and 0f otherwise, so the gap above the title depends on
                // enabled.
                S3.w0_2.d(S3.e1_2.e(Modifier, if (enabled) 16f else 0f), c)
                val title = (payload as HighlightsStory2).title
                val style = O1.o0(c).c
                val weight = FontWeight.K0
                val color = O1.c0(c).c_3
                v5_2.d(title, S3.w0_2.v(Modifier, 16, 0f, 2), color, null, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 1572912, 0, 131000)
            }
            Unit
        }
        5 -> {
            val c = comp as Composer
            val changed = (bits as Number).toInt()
            // shouldExecute returns false to skip when the bits report no change and no forced
            // recomposition.
            if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                (payload as H4.j).invoke(c, 0)
                S3.w0_2.d(S3.e1_2.m(Modifier, app.ui6.I_2.e), c)
                // Arrow icon is built once and cached.
                var icon = v4.k_2.g
                // v4.k_2.g is shared by every instance, so the first composition of this kind
                // builds it and later ones reuse it.
                if (icon == null) {
                    val builder = a5.e_2("Filled.ArrowDropDown", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
                    val fill = U4.b0_2(Color.b)
                    val path = ArrayList<Any?>(32)
                    path.add(a5.n_2(7.0f, 10.0f))
                    path.add(a5.u_2(5.0f, 5.0f))
                    path.add(a5.u_2(5.0f, -5.0f))
                    path.add(a5.j.c)
                    a5.e_2.a(builder, path, fill)
                    icon = builder.b()
                    v4.k_2.g = icon
                }
                val description: String
                // The description resource depends on enabled, each read in its own replace group.
                if (enabled) {
                    c.startReplaceGroup(1509384391)
                    description = O1.m0(c, 2131821768)
                    c.endReplaceGroup()
                } else {
                    c.startReplaceGroup(1509478662)
                    description = O1.m0(c, 2131821772)
                    c.endReplaceGroup()
                }
                // The modifier is given 180f when enabled and 0f otherwise.
                d2_2.b(icon, description, R4.h_2.h(Modifier, if (enabled) 180f else 0f), 0L, c, 0, 8)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val changed = (bits as Number).toInt()
            // Keeps only bits 1 to 3 of the incoming flags, the first parameter's state, and adds
            // the fixed 0x6000000 bits for the remaining arguments.
            k4_2.a.b(lc as t4_2, null, enabled, payload as e4_2, null, null, 0f, 0f, comp as Composer, changed and 0xe or 0x6000000)
            Unit
        }
        else -> {
            val box = lc as S3.A_2
            val c = comp as Composer
            var changed = (bits as Number).toInt()
            if ((changed and 6) == 0) changed = changed or (if (c.changed(box)) 4 else 2)
            // Same skip test as kinds 0 to 3, but expressed through shouldExecute.
            if (c.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val indicator = x4.h_2.a
                val refreshModifier = box.a(Modifier, N4.c_2.b)
                indicator.a(payload as x4.s_2, enabled, refreshModifier, 0L, 0L, 0f, c, 1572864)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
    }
}
