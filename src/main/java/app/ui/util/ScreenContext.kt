package app.ui.util

/** A screen component's Decompose context under the name the components use. */
typealias ScreenContext = com.arkivanov.decompose.ComponentContext
