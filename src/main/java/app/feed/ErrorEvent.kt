/*
 * Serializable connection state carrying an error message; toString prints it as
 * Error(message=...).
 */
package app.feed

import kotlinx.serialization.Serializable

@Serializable
data class ErrorEvent(val message: String) : ConnectionState {
    override fun toString(): String = "Error(message=$message)"
}
