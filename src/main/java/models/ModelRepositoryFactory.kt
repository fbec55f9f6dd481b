package models

/**
 * The user graph's factory of the model repository. It is not in the build yet.
 */
class ModelRepositoryFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val d5: gg.a_2,
    @JvmField val d6: gg.a_2,
    @JvmField val d7: gg.a_2,
    @JvmField val d8: gg.a_2,
    @JvmField val d9: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("ModelRepositoryFactory is not in the build yet")
}
