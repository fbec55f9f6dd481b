package uinode

/** Compose runtime's node applier (of any node type), under the name the app's files use. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
