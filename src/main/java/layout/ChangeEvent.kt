// Compose UI's LayoutCoordinates as a layout callback (onGloballyPositioned / onPlaced) hands it
// over, under the name FlagSetter uses.
package layout

typealias ChangeEvent = androidx.compose.ui.layout.LayoutCoordinates
