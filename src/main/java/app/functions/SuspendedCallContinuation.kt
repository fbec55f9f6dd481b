/*
 * Calls retry on the ActionRetrier with null and returns whatever it yields.
 */
package app.functions

suspend fun suspendedCallContinuation(caller: ActionRetrier): Any? = caller.retry(null)
