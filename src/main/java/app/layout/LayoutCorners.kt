/*
 * Value holder for four CornerSize corners named by start and end, each defaulting to a fresh
 * CornerSize(). The hand-written equals, hashCode and toString all use the same fixed corner
 * order. Two instances are equal exactly when every corner is equal.
 */
package app.layout

class LayoutCorners(
    val topStart: CornerSize = CornerSize(),
    val topEnd: CornerSize = CornerSize(),
    val bottomEnd: CornerSize = CornerSize(),
    val bottomStart: CornerSize = CornerSize()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutCorners) return false

        if (topStart != other.topStart) return false
        if (topEnd != other.topEnd) return false
        if (bottomEnd != other.bottomEnd) return false
        if (bottomStart != other.bottomStart) return false

        return true
    }

    /**
     * Combines the corners with factor 31 in equals' order, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = topStart.hashCode()
        result = 31 * result + topEnd.hashCode()
        result = 31 * result + bottomEnd.hashCode()
        result = 31 * result + bottomStart.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayoutCorners(topStart=$topStart, topEnd=$topEnd, bottomEnd=$bottomEnd, bottomStart=$bottomStart)"
    }
}
