/*
 * Wraps a component context and the overlay callbacks in a TaskOverlay, whose slot holds at most
 * one ChatActionTask at a time and changes only through that overlay's navigation.
 */
package app.util2

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value

/** Builds the chat's task overlay in [context]. */
class ActionFactory {
    fun create(context: ComponentContext, callbacks: ActionLambda): TaskOverlay = TaskOverlay(context, callbacks)

    /** One [ChatActionTask] shown at a time, opened through [navigation]. */
    class TaskOverlay(context: ComponentContext, val callbacks: ActionLambda) {
        val navigation = SlotNavigation<ChatActionTask>()

        // The slot's child is the configuration itself, so the task shown is the one given to
        // navigation. With handleBackButton set, a back press dismisses the open task.
        val slot: Value<ChildSlot<ChatActionTask, ChatActionTask>> =
            context.childSlot(source = navigation, serializer = null, key = "tasks", handleBackButton = true) { config, _ -> config }
    }
}
