package app.units

/** A length in dp, as the app's layout files name it. */
typealias DimensionValue = androidx.compose.ui.unit.Dp
