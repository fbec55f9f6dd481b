/*
 * Adapts a four-argument callback to MarkdownRenderers.render, which receives null, a new
 * DispatchFunction(9), then p2, p3 and p4. p1 is not passed on, and every kind value makes the
 * same call.
 */
package app.compose.lambdas

import Nc.F_2
import Oc.U_2
import app.dispatch.DispatchFunction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import markdown.MarkdownRenderers

internal class MarkdownLambda(
    private val kind: Int,
) : Function4<U_2, F_2, Qc.e_2, Function0<*>, Any?> {

    override fun invoke(p1: U_2, p2: F_2, p3: Qc.e_2, p4: Function0<*>): Any? {
        return when (kind) {
            0 -> MarkdownRenderers.render(
                null,
                DispatchFunction(9),
                p2,
                p3,
                p4,
            )
            else -> MarkdownRenderers.render(
                null,
                DispatchFunction(9),
                p2,
                p3,
                p4,
            )
        }
    }
}
