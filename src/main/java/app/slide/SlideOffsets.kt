package app.slide

/** Vertical slide offsets of the scroll button: [variant] 1 enters from its full height below, 2 leaves the same way. */
class SlideOffsets(private val variant: Int) : Function1<Int, Int> {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
