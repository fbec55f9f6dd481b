package comparison

/** Compares two values, giving a negative, zero or positive Int. */
interface ComparisonFunction : (Any?, Any?) -> Any?
