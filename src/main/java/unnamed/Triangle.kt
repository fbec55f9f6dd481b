package unnamed

/** One triangle of a mesh cell: its three vertex [indices] per triangle, and the cell it came from. */
data class Triangle(val indices: List<Int>, val column: Int, val row: Int)
