package ig

/** List helpers of the standard library under the names the decompiled callers use. */
object ListJoiner {
    /** S0: the element of [list] at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> S0(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
