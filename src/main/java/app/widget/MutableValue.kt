package app.widget

/** A remembered mutable value of a composition (Compose's MutableState). */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
