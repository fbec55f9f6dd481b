package unnamed

/** The two triangles of one mesh cell: their six vertex [indices], and the cell's column and row. */
data class Triangle(val indices: List<Int>, val column: Int, val row: Int)
