package chartaxis

/** An axis of a chart, handed to the formatter of the labels it shows. */
interface ChartAxis
