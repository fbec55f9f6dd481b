/*
 * Pairs a TextEntity with its own start and end indices.
 */
package ui.survey

import entity.TextEntity

data class AdjustedTextEntity(
    val entity: TextEntity,
    val adjustedStartIdx: Int,
    val adjustedEndIdx: Int,
)
