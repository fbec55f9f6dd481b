package app.functions

/** Handles an action's input and gives back its result. */
interface ActionRunner {
    suspend fun handle(input: Any?): Any?
}
