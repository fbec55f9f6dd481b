package mediafactories

/**
 * The user graph's factory of a repository built from three bindings (media downloads, age gating, post loader, image queries). It is not in the build yet.
 */
class MediaFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("MediaFactory is not in the build yet")
}
