package startup

/** The graph's binding of the app's startup initializers ([index] 0): the set that [initializers] gives. */
class InitializerSetFactory(@JvmField val initializers: gg.a_2, @JvmField val index: Int) : nf.c_2 {
    override fun get(): Set<*> = when (index) {
        0 -> initializers.get() as Set<*>
        else -> throw IllegalArgumentException("no initializer set $index")
    }
}
