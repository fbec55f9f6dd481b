/*
 * Wraps a target and an integer kind as a no-argument function. Its invoke picks one action by
 * kind and casts target to the type that action needs, so a mismatched pairing fails at the cast.
 * The actions free a registered file path, dispose or cancel handles, fetch services, read values
 * or certificate lists, and schedule UI node work. The else branch dispatches positioning inside a
 * trace section.
 */
package app.coroutines

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.ui.positioning.PositionDispatch
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import app.net.connection.CertificateHolder
import ui.graphics.DrawingCache
import ui.graphics.DrawCacheNode
import app.ui.transition.ScopeStateOwner
import app.ui.transition.Marker
import app.ui.node.UiNode
import app.ui.node.NodeState
import app.ui.node.requireOwner
import app.ui.head.Head
import app.ui.ime.CanvasState
import app.ui.input.InputHost
import app.ui.refresh.Refreshable
import app.ui.state.StateOwner
import app.ui.values.ValueBox
import app.ui.values.ValueProvider
import ui.compose.host.ScopeHolder
import ui.compose.host.ScopeOwner
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel

class TaskLambda(
    val target: Any?,
    val kind:    Int,
) : Function0<Any?> {

    /**
     * A bare lambda gets kind 10, so invoking it returns the lambda's list, or an empty list when
     * it throws SSLPeerUnverifiedException.
     */
    constructor(function: () -> Any?) : this(function, 10)

    override operator fun invoke(): Any? = when (kind) {
        // Removes the file's absolute path from StoreConfig's shared set while holding
        // StoreConfig.lock.
        0 -> { synchronized(StoreConfig.lock) { StoreConfig.openPaths.remove((target as File).absolutePath) }; Unit }
        1 -> { (target as DisposableHandle).dispose() }
        2 -> { ((target as CanvasState).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        3 -> { BaseInputConnection((target as InputHost).view, false) }
        // Reuses the node's cached DrawingCache or creates and stores one, and sets its owner only
        // while it is unset.
        4 -> { val n = target as DrawCacheNode
            (n.animation ?: DrawingCache().also { n.animation = it })
                .apply { if (owner == null) owner = n.requireOwner() } }
        5 -> { (target as Refreshable).refresh(); Unit }
        6 -> { (target as StateOwner).flow.value = Unit; Unit }
        7 -> { (target as ValueBox).value }
        8 -> { (target as ValueProvider).provideValue() }
        9 -> { target as List<*> }
        10 -> { try {
            (target as () -> List<*>)()
        } catch (_: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        } }
        11 -> { (target as CertificateHolder).chain!!.get().map { it as X509Certificate } }
        // The work below runs only when the recorded version differs from the head node's version.
        12 -> { (target as ScopeStateOwner).scopeState().let { s ->
            if (s.lastVersion != (s.node.head() as Head).node.version) {
                // Walk the slot map group by group; a metadata byte below 0x80 marks an occupied slot
                val values = s.slots.values
                val metadata = s.slots.metadata
                // For three metadata words, lastIndex is 1, so words 0 and 1 are visited; fewer
                // than two words visit none.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Each word before lastIndex yields 8 slots. At i == lastIndex,
                            // (0).inv() is -1 and ushr 31 gives 1, so only 7 slots are read.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // Slot j of word i sits at values index 8i + j; for example, word
                                // 2, byte 3 maps to slot 19.
                                if ((word and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as Marker).isSelfTransformed = true
                                }
                                word = word shr 8
                            }
                            // Fewer than 8 slots means the last word was reached, which ends the
                            // walk.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }

                // With a pending root, layout is scheduled only when the node is not already
                // dirty; otherwise, an unattached node gets a measure scheduled.
                if (s.node.pendingRoot != null) {
                    if (!s.node.nodeState.dirty) {
                        s.node.scheduleLayout()
                    }
                } else if (!s.node.isAttached()) {
                    s.node.scheduleMeasure()
                }
            }
        } }
        13 -> { (target as UiNode).nodeState.let { st: NodeState ->
            st.inner.pending  = true
            st.measurer?.measured = true
        } }
        14 -> { (target as ScopeHolder).scope.cancel() }
        15 -> { target as ScopeOwner; Unit }
        else -> { (target as PositionDispatch).let {
            // Clears the pending reference before dispatching; the finally block ends the trace
            // section even if dispatch throws.
            it.pending = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                it.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        } }
    }
}
