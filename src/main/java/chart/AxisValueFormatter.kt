package chart

import chartaxis.ChartAxis

/** Turns a value on an axis into the label drawn beside that axis. */
fun interface AxisValueFormatter {
    fun format(axis: ChartAxis, value: Double): String
}
