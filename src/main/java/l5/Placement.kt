@file:Suppress("ClassName")

package l5

import androidx.compose.ui.layout.Placeable

/** The placeable's measured width. */
val Placeable.x: Int get() = width

/** The placeable's measured height. */
val Placeable.Y: Int get() = height

/** PlacementScope.place(placeable, x, y, zIndex). */
fun Placeable.PlacementScope.h(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** The scope's static placeRelative helper (x mirrored in right-to-left layouts). */
fun i(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

/** The scope's other static placeRelative helper. */
fun l(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }
