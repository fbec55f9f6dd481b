/*
 * Copies another CreationExtras' entries into its own map and looks keys up there.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {

    constructor(flags: Int) : this(EntitySpan.EMPTY)

    init {
        this.extras.putAll(initialExtras.extras)
    }

    override fun get(key: FeedbackEvent): Any? {
        return extras[key]
    }
}
