package ratings

/** A rating; a higher [value] sorts first. */
interface Rating {
    val value: Float
}
