package ordering

/** An item with a fixed [position] in its list. */
interface OrderedItem {
    val position: Int
}
