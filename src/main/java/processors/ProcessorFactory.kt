package processors

/**
 * The user graph's factory of the camera's frame processors, told apart by [index]. Its products are not in the
 * build yet.
 */
class ProcessorFactory(
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("binding $index of ProcessorFactory is not in the build yet")
}
