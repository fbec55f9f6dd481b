/*
 * Holds one multi-factor device's id, name, type and optional last-use time.
 */
package app.core2

import kotlin.time.Instant

data class MfaDevice(
    val id: String,
    val name: String,
    val type: MfaType,
    val lastUsed: Instant?
)
