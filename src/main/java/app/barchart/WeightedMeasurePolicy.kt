package app.barchart

/**
 * The table measurer that `BarChart` builds for [BarStyle] under this name:
 * [UniformColumnsMeasurePolicy], which gives every column the same share of the bounded width.
 */
typealias WeightedMeasurePolicy = UniformColumnsMeasurePolicy
