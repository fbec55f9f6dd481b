package app.userprofile2

import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsState
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import auth_mgmt.SetBirthDateRequest
import com.google.android.gms.internal.measurement.n2_2
import kotlin.coroutines.CoroutineContext
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import result.Failure
import result.Result2
import result.Success
import selbetra.AuthFrontendClient
import user.User

/**
 * The profile page's calls on the sign-in service ([client], as it is at each call), made sure of
 * the stored session first ([authInit]) and reported to [reporter]: a saved name or birth date is
 * also written to the stored session, so [profileState] follows it.
 */
internal class AccountProfileDeps(
    private val client: () -> AuthFrontendClient,
    private val authInit: () -> Any?,
    private val reporter: FeedbackReporter,
    private val credentials: CredentialStore,
    override val profileState: UserProfileProvider,
    override val context: CoroutineContext,
) : UserProfileDeps {

    override suspend fun updateName(firstName: String?, lastName: String?): Result2<Unit> {
        val result = n2_2.A0(client(), authInit() as AuthInitUseCase?, reporter, "edit_user", UpdateUserNameCall(firstName, lastName))
        return when (result) {
            is Failure -> result
            is Success -> {
                // The service answers with the user as stored; empty names read as none.
                val user = result.value as User
                updateStored { it.copy(givenName = user.firstName.ifEmpty { null }, familyName = user.lastName.ifEmpty { null }) }
                Success(Unit)
            }
        }
    }

    override suspend fun updateBirthDate(birthDate: Instant): Result2<Any?> {
        val result = n2_2.A0(client(), authInit() as AuthInitUseCase?, reporter, "set_birth_date") { c: AuthFrontendClient ->
            c.SetBirthDate().execute(SetBirthDateRequest(birth_date = birthDate.toJavaInstant()))
        }
        if (result is Success) updateStored { it.copy(birthDate = birthDate) }
        return result
    }

    /** Rewrites the stored signed-in session (nothing is written for an anonymous one). */
    private suspend fun updateStored(change: (Credentials) -> Credentials) {
        val stored = (credentials.state.value as? CredentialsState)?.credentials as? Credentials ?: return
        credentials.storeCredential(change(stored))
    }
}
