package plugins

/** A provider; a higher priority is asked first. */
interface ProviderSpec {
    fun priority(): Int
}
