package app.functions

/** Runs a failed call again with the given input and gives back its result. */
interface ActionRetrier {
    suspend fun retry(input: Any?): Any?
}
