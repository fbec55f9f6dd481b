/*
 * Holds four optional corner radius values, one per corner, clockwise from top left.
 */
package app.layout

import app.units.DimensionValue

data class CornerRadii(
    val topLeft: DimensionValue?,
    val topRight: DimensionValue?,
    val bottomRight: DimensionValue?,
    val bottomLeft: DimensionValue?
)
