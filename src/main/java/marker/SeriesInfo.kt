package marker

/** A marker target: the points of one series under the marker. */
data class SeriesInfo(val points: List<Point>) {
    /** One marked point; [value] holds its x (index along the axis) and y. */
    data class Point(val value: Entry)

    data class Entry(val x: Double, val y: Double)
}
