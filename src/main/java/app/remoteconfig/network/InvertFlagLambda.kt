package app.remoteconfig.network

/** Suspend lambda that returns the negation of the flag it is invoked with. */
class InvertFlagLambda : suspend (Boolean) -> Boolean {

    private var value = true

    override suspend fun invoke(flag: Boolean): Boolean {
        // Keeps the last flag received, true until the first call.
        value = flag
        return !value
    }
}
