package app.viewmodel

/** Creation extras that hold nothing. */
class EntitySpan private constructor() : CreationExtras() {
    override fun get(key: FeedbackEvent): Any? = null

    companion object {
        /** The shared empty extras. */
        @JvmField
        val EMPTY: CreationExtras = EntitySpan()
    }
}
