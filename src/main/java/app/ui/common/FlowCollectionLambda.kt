package app.ui.common

import app.webview.SnapshotTextLambda
import wh.S_2
import z4.A0_2
import z4.k_2
import zh.z_2

/**
 * Builds a flow from a snapshot lambda capturing [text], passes it through a flow
 * operator configured with [delayMillis], and collects it into the producer scope.
 */
class FlowCollectionLambda(
    val delayMillis: Long,
    val text: String,
) : suspend (A0_2<Any?>) -> Unit {

    override suspend fun invoke(p1: A0_2<Any?>) {
        // The snapshot lambda captures `text`. `z_2.j` combines its flow with the operator built
        // from `delayMillis`.
        val flow = z_2.j(k_2.w(SnapshotTextLambda(text, 11)), S_2.e(delayMillis))

        // Collection is delegated to InputColors, collecting the emitted values into `p1`.
        flow.collect(InputColors(p1, 0))
    }
}
