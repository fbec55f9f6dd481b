package stateflow

/** kotlinx.coroutines' SharingStarted policies under the name the app's Java files read. */
object SharingStarted {
    /** SharingStarted.Eagerly: sharing starts at once and never stops while the scope lives. */
    @JvmField
    val DEFAULT: kotlinx.coroutines.flow.SharingStarted = kotlinx.coroutines.flow.SharingStarted.Eagerly
}
