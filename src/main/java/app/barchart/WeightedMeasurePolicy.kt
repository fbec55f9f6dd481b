package app.barchart

/**
 * The table measurer that `BarChart` builds for [BarStyle] under this name: the first commit's
 * [UniformColumnsMeasurePolicy], which gives every column the same share of the bounded width.
 */
typealias WeightedMeasurePolicy = UniformColumnsMeasurePolicy
