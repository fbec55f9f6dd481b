package app.ui2

import app.chat4.HourItem

/** Orders a weather card's hours by their start time, earliest first. */
class HourlyItemMapper : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (a as HourItem).epochMillis.compareTo((b as HourItem).epochMillis)
}
