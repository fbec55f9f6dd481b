package app.suggestions

/**
 * The value that [app.ui.common.ToastCollector]'s forwarding kind wraps with its index
 * (`IndexedValue`): any non-null value.
 */
typealias SingleSignOnInputCompanion = Any
