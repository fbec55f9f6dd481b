package app.customize

/**
 * What the customization screen in the feature component's slot is built from: [factory]'s
 * providers of the system-prompt repository and of the main coroutine context, asked on each build.
 */
class ActionRunner(val factory: Providers) {
    class Providers(val errorHandlerProvider: gg.a_2, val contextProvider: gg.a_2)
}
