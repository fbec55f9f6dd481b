package app.customize

import app.billing.events.TaskQueue
import app.customize.GrokCustomizationComponent as SuggestionCompletion
import app.customize.PresetAppliedCallback as ComposeLambda
import app.customize.SystemPromptRepository as HttpErrorHandler
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext

/**
 * Builds the screen that the feature component's slot shows: the customization screen, on the
 * slot's component context. Case 0 of [ScreenActions], moved here word for word so that the
 * feature component can be built while the rest of that shared function waits.
 */
class CustomizationSlotFactory(
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val second = this.second
        val first = this.first
        // A fresh TaskQueue and SuggestionCompletion are built on each invocation. p1 is
        // not read here.
        val ctx = p2 as ComponentContext
        val component = second as GrokFeatureComponent
        val composeLambda = ComposeLambda(component, 7)
        val childNavigator = component.childNavigator
        val suggestionService = SuggestionService(childNavigator, 0)
        val taskQueue = TaskQueue(composeLambda, suggestionService)
        val factory = (first as ActionRunner).factory
        val httpErrorHandler = factory.errorHandlerProvider.get() as HttpErrorHandler
        val coroutineContext = factory.contextProvider.get() as CoroutineContext
        return SuggestionCompletion(ctx, taskQueue, httpErrorHandler, coroutineContext)
    }
}
