/*
 * Six composable bodies sit behind one two-argument function type. kind picks the body, the
 * composer and flags arrive as p1 and p2, and slot0 and slot1 carry the values that body casts
 * them to. Kinds 0 and 1 decide skipping through Q. The others skip only when the low two flag
 * bits equal 2 and C returns true. Kinds 0 and 3 emit a node of their own between e0 and q(true)
 * and place children inside it; the rest call other composables directly. Every call returns Unit.
 */
package app.ui7

import A0.h1_2
import S3.X0
import S3.e1_2
import U0.P1_2
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.measurement.O1
import app.chat4.I2_2
import app.chat4.J2_2
import app.ui6.B3_2
import app.ui6.v5_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.d
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.Q

class ComposableLambda(val kind: Int, val slot0: Any?, val slot1: Any?) : (Any?, Any?) -> Any? {

            /** Takes the two values in reverse order; [reversed] only selects this overload. */
            constructor(kind: Int, slot1: Any?, slot0: Any?, reversed: Boolean) : this(kind, slot0, slot1)

            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?, p2: Any?): Any? {
                val composer = p1 as Composer; val flags = (p2 as Number).toInt()
                when (kind) {
                    0 -> {
                        val composerImpl = composer as Composer
                        // Kind 0 keeps an h1_2 built from the text, remade only when the text
                        // changes or N returns the z4.o_2.a marker. It is applied to N4.p_2.x
                        // through v5.r_2.b before the node is emitted.
                        if (composerImpl.Q(flags and 1, (flags and 3) != 2)) {
                            val base = N4.p_2.x
                            val text = slot0 as String
                            val changed = composerImpl.g(text)
                            var semanticsBlock = composerImpl.N()
                            if (changed || semanticsBlock === z4.o_2.a) {
                                semanticsBlock = h1_2(text, 24)
                                composerImpl.l0(semanticsBlock)
                            }
                            val semanticsModifier = v5.r_2.b(base, false, semanticsBlock as (Any?) -> Unit)
                            val policy = S3.w_2.d(N4.c_2.a, false)
                            val compositeKeyHash = composerImpl.T.hashCode()
                            val localMap = composerImpl.m()
                            val finalModifier = K8.g_2.C(semanticsModifier, composerImpl)
                            val constructor = n5.h_2.b
                            composerImpl.e0()
                            if (composerImpl.S) {
                                composerImpl.l(constructor)
                            } else {
                                composerImpl.o0()
                            }
                            z4.k_2.v(policy, n5.h_2.f, composerImpl)
                            z4.k_2.v(localMap, n5.h_2.e, composerImpl)
                            val setCompositeKeyHash = n5.h_2.g
                            if (composerImpl.S || composerImpl.N() != compositeKeyHash) {
                                pc.a_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                            }
                            z4.k_2.v(finalModifier, n5.h_2.d, composerImpl)
                            (slot1 as H4.j).invoke(composerImpl, 0)
                            composerImpl.q(true)
                        } else {
                            composerImpl.T()
                        }
                    }
                    1 -> {
                        val composerImpl = composer as Composer
                        // Kind 1 only forwards: slot1 is invoked with slot0 as its ContentScope
                        // and flags 6. When Q says to skip, T runs instead.
                        if (composerImpl.Q(flags and 1, (flags and 3) != 2)) { (slot1 as H4.j).invoke(slot0 as ContentScope, composerImpl, 6) } else { composerImpl.T() }
                    }
                    2 -> {
                        if ((flags and 3) == 2 && (composer as Composer).C()) { (composer as Composer).T() }
                        else {
                            val text = B9.i_2.M(composer, 2131820930)
                            val variant = We.h_2.d
                            val composerImpl = composer as Composer
                            // The group opened by a0 with this key is closed by q(false) once the
                            // value is read. The onDismiss lambda is rebuilt through f2.m_2 only
                            // when i reports a changed activity or g reports a changed dismiss
                            // function.
                            composerImpl.a0(-1633490746)
                            val activity = slot0 as Activity
                            val dismiss = slot1 as Function0<*>
                            val changed = composerImpl.i(activity) or composerImpl.g(dismiss)
                            var rememberedValue = composerImpl.N()
                            if (changed || rememberedValue === z4.o_2.a) {
                                rememberedValue = f2.m_2(activity, dismiss)
                                composerImpl.l0(rememberedValue)
                            }
                            val onDismiss = rememberedValue as Function0<*>
                            composerImpl.q(false)
                            O1.n(null, text, variant, null, null, 0L, null, null, null, false, onDismiss, composerImpl, 384, 0, 1017)
                        }
                    }
                    3 -> {
                        if ((flags and 3) == 2 && (composer as Composer).C()) { (composer as Composer).T() }
                        else {
                            // The background is Od.G_2.L at 0.8 alpha with the shape from
                            // b4.g_2.b(8). It is applied to the slot1 modifier before S3.w0_2.t
                            // wraps it with 16.
                            val backgroundColor = Color.b(Od.G_2.L, 0.8f)
                            val backgroundShape = b4.g_2.b(8)
                            val offlineModifier = S3.w0_2.t(K3.A_2.d(slot1 as Modifier, backgroundColor, backgroundShape), 16)
                            val verticalAlignment = N4.c_2.k
                            // The policy from X0.a combines S3.p_2.g(12) with the alignment
                            // N4.c_2.k and is set on the node below.
                            val layoutPolicy = X0.a(S3.p_2.g(12), verticalAlignment, composer, 54)
                            val composerImpl = composer as Composer
                            val compKey = composerImpl.T.hashCode()
                            val locals = composerImpl.m()
                            val mergedModifier = K8.g_2.C(offlineModifier, composer)
                            val constructor = n5.h_2.b
                            composerImpl.e0()
                            if (composerImpl.S) {
                                composerImpl.l(constructor)
                            } else {
                                composerImpl.o0()
                            }
                            z4.k_2.v(layoutPolicy, n5.h_2.f, composer)
                            z4.k_2.v(locals, n5.h_2.e, composer)
                            // Unlike kind 0, the hash goes through z4.k_2.l with no comparison.
                            // z4.k_2.s also runs with n5.h_2.h before the modifier is set.
                            z4.k_2.l(composer, compKey, n5.h_2.g)
                            z4.k_2.s(composer, n5.h_2.h)
                            z4.k_2.v(mergedModifier, n5.h_2.d, composer)
                            val indicatorColor = O1.c0(composer).c_3
                            // Two children go inside the node in this order. First comes B3_2.a
                            // with e1_2.m(N4.p_2.x, 20) and the c_3 color. Then comes v5_2.d with
                            // the slot0 string in FontWeight.I0, colored from the same c_3 member.
                            B3_2.a(e1_2.m(N4.p_2.x, 20), indicatorColor, 3, 0L, 0, 0.0f, composer, 390, 56)
                            val offlineTextColor = O1.c0(composer).c_3
                            val textStyle = O1.o0(composer).i
                            val fontWeight = FontWeight.I0
                            v5_2.d(slot0 as String, null, offlineTextColor, null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572864, 0, 131002)
                            composerImpl.q(true)
                        }
                    }
                    4 -> {
                        if ((flags and 3) == 2 && (composer as Composer).C()) { (composer as Composer).T() }
                        else {
                            // An I2_2 item is shown in INLINE mode and any other J2_2 in FULL
                            // mode. Either way its text comes from a() and it uses the slot1
                            // modifier.
                            val item = slot0 as J2_2; val txt = item.a(); val mode = if (item is I2_2) C.z_2.INLINE else C.z_2.FULL; C.y.b(txt, slot1 as Modifier, false, mode, false, true, composer, 221568, 0)
                        }
                    }
                    else -> {
                        if ((flags and 3) == 2 && (composer as Composer).C()) { (composer as Composer).T() }
                        else { val callback = slot1 as Function1<*, *>; w5.f_2.e(slot0 as P1_2, callback, composer, 8) }
                    }
                }
                return Unit
            }
        }
