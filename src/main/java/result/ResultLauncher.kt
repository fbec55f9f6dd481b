package result

/**
 * Starts a registered activity-result request (a picker, a permission prompt) with an input;
 * [unregister] releases the registration when its owner is disposed.
 */
abstract class ResultLauncher {
    abstract fun launch(input: Any?)

    abstract fun unregister()
}
