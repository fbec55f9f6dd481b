package conversationfactories

/**
 * The user graph's factory of a history update source (updates, changes). It is not in the build yet.
 */
class ServiceProvider3(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
) : nf.c_2 {
    /** The history changes' source, which is read on the main context. */
    constructor(d0: gg.a_2, d1: gg.a_2, @Suppress("UNUSED_PARAMETER") mainThread: Byte) : this(d0, d1)

    override fun get(): Any? = throw IllegalStateException("ServiceProvider3 is not in the build yet")
}
