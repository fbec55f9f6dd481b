package historyfactories

/**
 * The user graph's factory of a repository built from six bindings (file uploads, history changes). It is not in the build yet.
 */
class ChatViewModel(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val d5: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("ChatViewModel is not in the build yet")
}
