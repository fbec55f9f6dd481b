package editor

/**
 * The user graph's factory of the image editor's state. It is not in the build yet.
 */
class EditorStateFactory private constructor() : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("EditorStateFactory is not in the build yet")

    companion object {
        /** The one factory, as the graph refers to it. */
        @JvmField val INSTANCE = EditorStateFactory()
    }
}
