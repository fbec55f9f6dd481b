/*
 * Packs many small two-argument functions into one Function2 class: the kind fixed at construction
 * picks which branch invoke runs, and each branch casts the untyped arguments to the types it
 * needs. Callers must pair each kind with arguments of matching types, or the casts throw
 * ClassCastException. Several kinds share a body, and some ignore their arguments entirely.
 */
package app.ui6

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * kind is read on every call; any value other than 0 through 20 falls through to the last branch,
 * which unwraps field a of a J5.r_2.
 */
class IndexedFunction2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    // Runs the lambda body selected by kind
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?, param2: Any?): Any? {
        return when (this.kind) {
            // Kinds 0 and 5 make the same call, as do kinds 1 and 7, and kinds 2 and 4, so each
            // pair gives equal results for equal arguments.
            0 -> (param as Measurable).x(param2 as Int)
            1 -> (param as Measurable).b(param2 as Int)
            2 -> (param as Measurable).r(param2 as Int)
            // Ignores param and walks two fields of param2 before casting the stored value to
            // c4_2.
            3 -> ((param2 as b4_2).e.g as z4.r0_2).value as c4_2
            4 -> (param as Measurable).r(
                param2 as Int
            )
            5 -> (param as Measurable).x(
                param2 as Int
            )
            6 -> (param as Measurable).V(
                param2 as Int
            )
            7 -> (param as Measurable).b(
                param2 as Int
            )
            8 -> {
                val value = param2 as W5_2
                o9.o_2.c0(value.c.f(), value.d.f(), value.a)
            }
            // Kinds 9 and 10 return true, and kinds 12 and 14 return Unit, whatever the arguments.
            9 -> true
            10 -> true
            11 -> {
                val modifier = param as Modifier
                val function = param2 as () -> Unit
                K3.N_2.d(modifier, false, null, v5.j(1), function, 11)
            }
            12 -> Unit
            13 -> {
                val intValue = param as Int
                var textStyle = param2 as TextStyle
                // Indices 0 to 5 replace the incoming style, and any other index returns it
                // unchanged. Only indices 2, 4 and 5 carry over its color through c(); the others
                // pass 0L there. Indices 3 to 5 also pass 0L where indices 0 to 2 pass a line
                // height.
                when (intValue) {
                    // Index 0, for example, yields size A(36), line height A(48) and weight K0.
                    0 -> textStyle = TextStyle(0L, D9.f_2.A(36), FontWeight.K0, null, null, 0L, null, 0, 0, D9.f_2.A(48), 16646137)
                    1 -> {
                        val fontSize = D9.f_2.A(26)
                        val lineHeight = D9.f_2.A(32)
                        val fontWeight = FontWeight.J0
                        textStyle = TextStyle(0L, fontSize, fontWeight, null, null, 0L, null, 0, 0, lineHeight, 16646137)
                    }
                    2 -> {
                        val fontSize = D9.f_2.A(22)
                        val lineHeight = D9.f_2.A(30)
                        val fontWeight = FontWeight.K0
                        val color = textStyle.c()
                        textStyle = TextStyle(color, fontSize, fontWeight, null, null, 0L, null, 0, 0, lineHeight, 16646136)
                    }
                    3 -> textStyle = TextStyle(0L, D9.f_2.A(20), FontWeight.J0, null, null, 0L, null, 0, 0, 0L, 16777209)
                    4 -> {
                        val fontSize = D9.f_2.A(18)
                        val fontWeight = FontWeight.K0
                        val color = textStyle.c()
                        textStyle = TextStyle(color, fontSize, fontWeight, null, null, 0L, null, 0, 0, 0L, 16777208)
                    }
                    5 -> {
                        val fontWeight = FontWeight.K0
                        val color = textStyle.c()
                        textStyle = TextStyle(color, 0L, fontWeight, null, null, 0L, null, 0, 0, 0L, 16777210)
                    }
                }
                textStyle
            }
            14 -> Unit
            15 -> (param2 as I3.e_2).d() as Float
            16 -> (param2 as x4.s_2).a.d() as Float
            17 -> {
                val scope = param as K4.m_2
                val value = param2 as y5.H_2
                // Kind 20 below mirrors this one, but it wraps value.a in J5.r_2, passes y5.u_2.f
                // instead of y5.u_2.c_3, and puts the built value first in o9.o_2.x.
                o9.o_2.x(value.a, y5.P.a(y5.r_2(value.b), y5.u_2.c_3, scope))
            }
            18 -> (param2 as y5.r_2).a
            19 -> (param2 as J5.e_2).a
            20 -> {
                val scope = param as K4.m_2
                val value = param2 as J5.s_2
                val a = value.a
                o9.o_2.x(y5.P.a(J5.r_2(a), y5.u_2.f, scope), value.b)
            }
            else -> (param2 as J5.r_2).a
        }
    }
}
