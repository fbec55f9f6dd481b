/*
 * Forwards to ActionRunner.handle with a null argument and returns its result.
 */
package app.functions

internal suspend fun handlerContinuation(caller: ActionRunner) = caller.handle(null)
