package nf

/**
 * A provider of a set made of single providers' objects and collection providers' elements,
 * gathered anew (in order, duplicates rejected) on each [get].
 */
class d_2(
    private val individualProviders: List<Any?>,
    private val collectionProviders: List<Any?>,
) : c_2 {
    override fun get(): Set<Any?> {
        val result = LinkedHashSet<Any?>()
        for (p in individualProviders) {
            val value = requireNotNull((p as gg.a_2).get()) { "a set provider gave null" }
            require(result.add(value)) { "duplicate set element: $value" }
        }
        for (p in collectionProviders) {
            @Suppress("UNCHECKED_CAST")
            for (value in (p as gg.a_2).get() as Collection<Any?>) {
                requireNotNull(value) { "a set provider gave null" }
                require(result.add(value)) { "duplicate set element: $value" }
            }
        }
        return java.util.Collections.unmodifiableSet(result)
    }

    companion object {
        /** The provider of the empty set. */
        @JvmField
        val c: c_2 = b_2.a(emptySet<Any?>())
    }
}
