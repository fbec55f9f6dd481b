/*
 * Holds the measured children of one attribution row; absent ones are null.
 */
package app.layout.attribution

import androidx.compose.ui.layout.Placeable

data class AttributionPlaceables(
    val displayName: Placeable?,
    val badges: Placeable?,
    val username: Placeable?,
    val timestamp: Placeable?
)
