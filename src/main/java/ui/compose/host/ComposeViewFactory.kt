/*
 * Attaches composable content to a container through a reused host view and composition. The
 * caller that wins the compareAndSet on FrameSignals.started launches FrameLoopCoroutine on the
 * main dispatcher, registers a channel callback with ModifyDispatcher and flushes pending changes.
 * Later calls skip this step. Each call then finds or creates the ComposeHostView at child 0 and
 * the CompositionHolder tagged on it, sets the content, and refreshes the host's coroutine context
 * and frame-end scheduler from the parent.
 */
package ui.compose.host

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ui.compose.callbacks.ChannelCallback
import ui.compose.content.ComposableContent
import ui.compose.node.NodeApplier
import ui.compose.runtime.CompositionParent
import ui.compose.runtime.HostComposition
import ui.compose.state.ModifyDispatcher

object ComposeViewFactory {
    @JvmField
    val wrapParams = ViewGroup.LayoutParams(-2, -2)

    @JvmStatic
    fun obtainHolder(container: HostContainer, parent: CompositionParent, content: ComposableContent): CompositionHolder {
        // compareAndSet lets exactly one caller start the loop, even when calls race.
        val compareAndSet = FrameSignals.started.compareAndSet(false, true)
        if (compareAndSet) {
            val channel = Channel<Unit>(1)

            CoroutineScope(UiDispatcher.mainContext.value).launch(block = FrameLoopCoroutine(channel))

            val callback = ChannelCallback(channel, 9)

            synchronized(ModifyDispatcher.lock) {
                // The observer collection is replaced rather than mutated, under the same lock
                // that the frame loop reads with.
                ModifyDispatcher.observers = ModifyDispatcher.observers + callback
            }
            ModifyDispatcher.dispatchChanges()
        }

        var hostView: ComposeHostView?

        if (container.childCount > 0) {
            hostView = container.getChildAt(0) as? ComposeHostView
        } else {
            container.removeAllViews()
            hostView = null
        }

        if (hostView == null) {
            hostView = ComposeHostView(container.context, parent.coroutineContext())
            container.addView(hostView.view, wrapParams)
        }

        // The holder is kept as a tag on the host view so later calls reuse it
        var holder = hostView.view.getTag(2131362972) as? CompositionHolder

        if (holder == null) {
            val root = hostView.root
            val applier = NodeApplier(root)
            val composition = HostComposition(parent, applier)
            holder = CompositionHolder(hostView, composition)

            hostView.view.setTag(2131362972, holder)
        }

        holder.setContent(content)

        if (hostView.coroutineContext != parent.coroutineContext()) {
            hostView.coroutineContext = parent.coroutineContext()
        }

        hostView.frameEndScheduler = FrameEndCallbackAdapter(parent)

        return holder
    }
}
