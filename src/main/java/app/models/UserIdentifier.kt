/*
 * Serializable wrapper around a numeric user ID under a fixed serial name.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.UserIdentifier")
data class UserIdentifier(val userId: Long)
