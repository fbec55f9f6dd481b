package controls

/** Something that shows one of several pages or items, selected by index. */
interface IndexController {
    fun selectIndex(index: Int)
}
