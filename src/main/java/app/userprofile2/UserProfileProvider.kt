package app.userprofile2

import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsState
import app.core2.CredentialsStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The user's profile as the stored session gives it: a signed-in account's names, email, picture,
 * birth date and X user name, or the anonymous profile otherwise. Followed while [scope] lives.
 */
class UserProfileProvider(credentials: CredentialStore, scope: CoroutineScope) {
    val state: StateFlow<UserProfileData> =
        credentials.state.map { profileOf(it) }.stateIn(scope, SharingStarted.Eagerly, profileOf(credentials.state.value))

    /** The profile now and after each change. */
    val flow: Flow<UserProfileData> get() = state

    /** The profile's holder, under the name the settings read it by. */
    val profileStore: UserProfileProvider get() = this

    private fun profileOf(status: CredentialsStatus): UserProfileData {
        val credentials = (status as? CredentialsState)?.credentials as? Credentials ?: return UserProfileData.AnonUserProfile
        return LoggedInUserProfileData(
            credentials.givenName,
            credentials.familyName,
            credentials.email,
            credentials.profileImage,
            credentials.birthDate,
            credentials.xUserName,
        )
    }
}
