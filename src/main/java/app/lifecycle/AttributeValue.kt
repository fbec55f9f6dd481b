package app.lifecycle

/** Something that holds work of its own and is told when its owner is destroyed. */
interface AttributeValue {
    fun onDestroy()
}
