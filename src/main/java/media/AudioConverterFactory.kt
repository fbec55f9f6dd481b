package media

/** The graph's factory of an audio converter on [ioContext] ([index] 0 to m4a, 1 the second); not in the build yet. */
class AudioConverterFactory(@JvmField val ioContext: gg.a_2, @JvmField val index: Int) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("audio converter $index of AudioConverterFactory is not in the build yet")
}
