package app.ui.util

/** The components' context is Decompose's. */
typealias ComponentContext = com.arkivanov.decompose.ComponentContext
