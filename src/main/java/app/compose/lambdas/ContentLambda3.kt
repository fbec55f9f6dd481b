/*
 * Wraps one message and its rendering flags into a four-argument callback. When invoked with a
 * key, a callback and a Composer, it hands them to NodeRenderer.renderNode and returns that
 * result. The five constructor values are fixed at creation; only p1 and the changed flags vary
 * per call, and p2 is cast but not passed on.
 */
package app.compose.lambdas

import Nc.F_2
import Oc.U_2
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import nodes.NodeRenderer
import z4.a0
import z4.q

internal class ContentLambda3 : Function4<Any?, Any?, Any?, Any?, Any> {

    constructor(message: U_2, startPadding: Boolean, useBoldFont: Boolean, messageBottomPadding: Boolean, messageStyle: MarkdownConfig) {
        this.message = message
        this.startPadding = startPadding
        this.useBoldFont = useBoldFont
        this.messageBottomPadding = messageBottomPadding
        this.messageStyle = messageStyle
    }

    private val message: U_2

    private val startPadding: Boolean

    private val useBoldFont: Boolean

    private val messageBottomPadding: Boolean

    private val messageStyle: MarkdownConfig?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val retrierKey = p1 as F_2
        val onOpenDetailedLogs = p2 as Function3<*, *, *>
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        val composerImpl = composer as Composer
        composerImpl.a0(1714600194)
        // The flags add 0x30000 to changed's 0xe bits, moved up into 0x70 because retrierKey is
        // renderNode's second argument. For example, changed 6 gives 0x30030.
        val handled = NodeRenderer.renderNode(
            message,
            retrierKey,
            startPadding,
            useBoldFont,
            messageBottomPadding,
            false,
            null,
            null,
            messageStyle,
            composerImpl,
            0x30000 or (changed shl 3 and 0x70),
            96,
        )
        composerImpl.q(false)
        return handled
    }
}
