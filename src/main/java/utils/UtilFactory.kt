package utils

/**
 * The user graph's factory of a utility (media saver 0, media cache 3, logging, exception messages 1), told apart by [index]. Only
 * the exception messages (1) are in the build yet.
 */
class UtilFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val index: Int = -1,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        1 -> app.pdf.PdfErrorClassifier(d0.get() as android.content.Context)
        else -> throw IllegalStateException("binding $index of UtilFactory is not in the build yet")
    }
}
