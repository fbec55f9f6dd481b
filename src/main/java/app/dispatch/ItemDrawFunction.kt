/*
 * A Function1 chosen by kind that works over a shared list of Placeables: kinds 0 and 1 derive a
 * count from the list size, and the other kinds place every item at the origin.
 */
package app.dispatch

import androidx.compose.ui.layout.Placeable
import audio.AudioLevel

class ItemDrawFunction(val kind: Int, val items: ArrayList<Placeable>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            
0 -> {p1 as AudioLevel
                    // Integer division: 7 items give 2, and fewer than 3 give 0, which is raised
                    // to the minimum of 1.
                    val j = items.size / 3
                    return if (j < 1) 1 else j}
1 -> {p1 as AudioLevel
                        val j = items.size / 3
                    return if (j < 1) 1 else j}
2 -> {p1 as Placeable.PlacementScope
                            items.forEach { placeable ->
                                with(p1) { placeable.place(x = 0, y = 0) }
                            }}
else -> {p1 as Placeable.PlacementScope
                            for (index in items.indices) {
                                with(p1) { items[index].placeRelative(x = 0, y = 0) }
                            }
                            Unit}
        }
    }
}
