package frames

/**
 * The user graph's factory of frame processors. It is not in the build yet.
 */
class FrameProcessorAssistedFactory(
    @JvmField val d0: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("FrameProcessorAssistedFactory is not in the build yet")
}
