package app.agegating

import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsState
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import auth_mgmt.SetBirthDateRequest
import com.google.android.gms.internal.measurement.n2_2
import f.ActionContext
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import selbetra.AuthFrontendClient
import verification.AgeVerificationStatus

/**
 * The user's age status, from the birth date kept with the stored session ([credentials]): none
 * is not verified (the age gate asks), [AGE_LIMIT] years or more is over age, fewer under age.
 * The age gate's answer is stored there by [storeBirthYear] and sent to the sign-in service
 * ([client], made sure of the session by [authInit]), as the profile page's birth date is.
 */
class BirthDateAgeStatus(
    private val credentials: CredentialStore,
    private val client: () -> AuthFrontendClient,
    private val authInit: () -> Any?,
    private val reporter: () -> FeedbackReporter,
) : ActionContext {

    override suspend fun getAgeVerificationStatus(): AgeVerificationStatus {
        val birthDate = birthDate(stored()) ?: return AgeVerificationStatus.NOT_VERIFIED
        val born = birthDate.toJavaInstant().atZone(ZoneOffset.UTC).toLocalDate()
        val age = Period.between(born, LocalDate.now(ZoneOffset.UTC)).years
        return if (age >= AGE_LIMIT) AgeVerificationStatus.OVER_AGE else AgeVerificationStatus.UNDER_AGE
    }

    /** Keeps [year] (its first day) as the user's birth date with the stored session and tells the sign-in service. */
    suspend fun storeBirthYear(year: Int) {
        val birthDate = Instant.fromEpochSeconds(LocalDate.of(year, 1, 1).atStartOfDay(ZoneOffset.UTC).toEpochSecond())
        // The answer is the user's own: it is kept on the device also when the service can't be reached (the failure is reported).
        n2_2.A0(client(), authInit() as AuthInitUseCase?, reporter(), "set_birth_date") { c: AuthFrontendClient ->
            c.SetBirthDate().execute(SetBirthDateRequest(birth_date = birthDate.toJavaInstant()))
        }
        when (val stored = stored()) {
            is Credentials -> credentials.storeCredential(stored.copy(birthDate = birthDate))
            is AnonCredentials -> credentials.storeCredential(stored.copy(birthDate = birthDate))
            else -> Unit
        }
    }

    private fun stored() = (credentials.state.value as? CredentialsState)?.credentials

    private fun birthDate(stored: Any?): Instant? = when (stored) {
        is Credentials -> stored.birthDate
        is AnonCredentials -> stored.birthDate
        else -> null
    }

    companion object {
        /** The age from which the user is over age. */
        const val AGE_LIMIT = 18
    }
}
