package values

/** A selected index, as a pager or tab row reports it. */
data class IndexValue(val value: Int)
