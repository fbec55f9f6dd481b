package nf

/**
 * Double-checked caching around a provider: the first [get] asks the wrapped provider, every
 * later one (from any thread) returns that same object. Also serves as the lazy handle ([b]).
 */
class a_2 private constructor(provider: gg.a_2) : c_2 {
    @Volatile
    private var provider: gg.a_2? = provider

    @Volatile
    private var instance: Any? = UNINITIALIZED

    override fun get(): Any? {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = provider!!.get()
                    val current = instance
                    // A re-entrant get() during the build may have stored an object already; it
                    // must be the same one.
                    check(current === UNINITIALIZED || current === result) {
                        "Scoped provider was invoked recursively returning different results: $current & $result"
                    }
                    instance = result
                    provider = null
                }
            }
        }
        return result
    }

    companion object {
        private val UNINITIALIZED = Any()

        /** The caching provider around [delegate]; a provider that caches already is kept. */
        @JvmStatic
        fun c(delegate: gg.a_2): c_2 = delegate as? a_2 ?: a_2(delegate)

        /** A lazy handle on [delegate]: nothing is built until its first get(). */
        @JvmStatic
        fun b(delegate: gg.a_2): a_2 = delegate as? a_2 ?: a_2(delegate)
    }
}
