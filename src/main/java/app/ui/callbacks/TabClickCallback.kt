package app.ui.callbacks

/**
 * A tab row's selection callback (given the tab's index and item): hands the item to [onClick].
 * [kind] is the slot the caller built it for.
 */
class TabClickCallback(
    private val onClick: (Any?) -> Unit,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, item: Any?) {
        onClick(item)
    }
}
