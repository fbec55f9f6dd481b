package graphics

/** Compose's Shape (it creates the outline), as the app's files name it. */
typealias OutlineFactory = androidx.compose.ui.graphics.Shape
