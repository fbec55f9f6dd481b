package app.userprofile

import app.userprofile2.UserProfileData
import kotlinx.serialization.Serializable

/**
 * The user profile screen's state: the profile being edited, whether a save is running, and
 * whether anything differs from the stored profile ([ready] enables saving).
 */
@Serializable
data class ChildPageLoaded(
    val saving: Boolean,
    val ready: Boolean,
    val profile: UserProfileData,
)
