/*
 * Event that carries a new first name, serialized by FirstNameChangedSerializer.
 */
package app.userprofile

import kotlinx.serialization.Serializable

@Serializable(with = FirstNameChangedSerializer::class)
data class FirstNameChanged(val firstName: String) : UserProfileEvent
