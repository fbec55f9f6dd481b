package app.ui.common

import android.content.Context
import android.widget.Toast
import app.suggestions.SingleSignOnInputCompanion
import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each emitted message as a toast (kind 0), or wraps each emitted value with
 * [message] and forwards it to the [delegate] collector (other kinds).
 */
class ToastCollector(
    val delegate: Any?,
    val message: Int,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // `message` has two roles: the toast duration here, and the wrapper's first argument
            // in the other kind.
            0 -> {
                // `value` is the message; [message] holds the toast duration.
                Toast.makeText(delegate as Context, value as String?, message).show()
                return
            }

            else -> {
                // Forward the wrapped payload to the delegate collector.
                val indexed = IndexedValue(message, value as SingleSignOnInputCompanion)
                // A `value` that is not a `SingleSignOnInputCompanion` fails the cast before
                // anything is forwarded.
                @Suppress("UNCHECKED_CAST")
                (delegate as FlowCollector<Any?>).emit(indexed)
            }
        }
    }
}
