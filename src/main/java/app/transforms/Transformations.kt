package app.transforms

/** A transformation of a loaded image before it is drawn; [NONE] leaves it as loaded. */
interface Transformations {
    companion object {
        @JvmField
        val NONE: Transformations = object : Transformations {}
    }
}
