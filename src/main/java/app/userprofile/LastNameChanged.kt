package app.userprofile

import kotlinx.serialization.Serializable

/**
 * Serialized by LastNameChangedSerializer, so renaming lastName must be mirrored there.
 */
@Serializable(with = LastNameChangedSerializer::class)
data class LastNameChanged(val lastName: String) : UserProfileEvent
