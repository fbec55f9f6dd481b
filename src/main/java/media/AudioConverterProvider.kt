package media

/** The graph's factory of the audio conversion service over both converters; not in the build yet. */
class AudioConverterProvider(
    @JvmField val context: gg.a_2,
    @JvmField val m4aConverter: gg.a_2,
    @JvmField val secondConverter: gg.a_2,
    @JvmField val ioContext: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the audio conversion service is not in the build yet")
}
