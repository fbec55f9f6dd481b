package layout

/** Compose's PaddingValues, as the app's files import it from this package. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
