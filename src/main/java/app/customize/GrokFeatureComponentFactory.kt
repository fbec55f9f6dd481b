/*
 * Builds a GrokFeatureComponent for a given component context, pulling each dependency from
 * GrokDependencies inside create, so nothing is cached by this factory between calls.
 */
package app.customize

import app.ui.util.ComponentContext

class GrokFeatureComponentFactory internal constructor(
    val dependencies: GrokDependencies,
) {
    fun create(componentContext: ComponentContext): GrokFeatureComponent {
        val settingsStore = dependencies.featureConfigRepository.get()
        val chatApi = dependencies.systemPromptRepository.get()
        val stateStore = dependencies.stateStore.get()
        val userProfile = dependencies.credentialStore.get()
        val actionRunner = dependencies.actionRunnerHolder.value

        // This context becomes the base of the component's coroutine scope.
        val context = dependencies.mainContext.get()
        return GrokFeatureComponent(componentContext, settingsStore, chatApi, stateStore, userProfile, actionRunner, context)
    }
}
