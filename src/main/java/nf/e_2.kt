package nf

/**
 * Single-checked caching around a provider: the first [get] builds the object and later calls
 * return it; two threads racing on the first call may each build one, and either may stay.
 */
class e_2 private constructor(provider: gg.a_2) : c_2 {
    @Volatile
    private var provider: gg.a_2? = provider

    @Volatile
    private var instance: Any? = UNINITIALIZED

    override fun get(): Any? {
        val local = instance
        if (local !== UNINITIALIZED) return local
        val delegate = provider ?: return instance
        val built = delegate.get()
        instance = built
        provider = null
        return built
    }

    companion object {
        private val UNINITIALIZED = Any()

        @JvmStatic
        fun a(delegate: gg.a_2): c_2 = if (delegate is e_2 || delegate is a_2) delegate else e_2(delegate)
    }
}
