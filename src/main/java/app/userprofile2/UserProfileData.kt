package app.userprofile2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The signed-in user's profile: anonymous, or the account's [LoggedInUserProfileData]. */
@Serializable(with = UserProfileDataSerializer::class)
sealed interface UserProfileData {
    /** No account is signed in. */
    data object AnonUserProfile : UserProfileData
}

typealias AnonUserProfile = UserProfileData.AnonUserProfile

object UserProfileDataSerializer : KSerializer<UserProfileData> by UserProfileDataCompanion.serializer()
