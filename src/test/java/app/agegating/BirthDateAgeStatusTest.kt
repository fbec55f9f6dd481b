/*
 * Checks how BirthDateAgeStatus turns a stored birth date into an AgeVerificationStatus,
 * especially on the exact birthday that reaches AGE_LIMIT.
 */
package app.agegating

import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.CredentialsState
import app.core2.CredentialsStatus
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import verification.AgeVerificationStatus

class BirthDateAgeStatusTest {
    /**
     * Stores anonymous credentials whose last field is the birth date as UTC midnight, or null, in
     * an in-memory store; the other lambdas throw if called, so the status comes from the stored
     * date alone.
     */
    private fun statusFor(birthDate: LocalDate?): AgeVerificationStatus = runBlocking {
        val stored = AnonCredentials("anon", "c", "s", Instant.DISTANT_FUTURE, birthDate?.let { Instant.fromEpochSeconds(it.atStartOfDay(ZoneOffset.UTC).toEpochSecond()) })
        val store = object : CredentialStore {
            override val state = MutableStateFlow<CredentialsStatus>(CredentialsState(stored))
            override suspend fun storeCredential(credential: CredentialResult?) = Unit
        }
        BirthDateAgeStatus(store, { error("no call") }, { null }, { error("no call") }).getAgeVerificationStatus()
    }

    @Test
    fun theAgeLimitIsReachedOnTheBirthdayItself() {
        val today = LocalDate.now(ZoneOffset.UTC)
        assertEquals(AgeVerificationStatus.NOT_VERIFIED, statusFor(null))
        // Born exactly AGE_LIMIT years before today: the birthday is today, and that already
        // counts as over age.
        assertEquals(AgeVerificationStatus.OVER_AGE, statusFor(today.minusYears(BirthDateAgeStatus.AGE_LIMIT.toLong())))
        // One day later the birthday is tomorrow, so the limit is not yet reached.
        assertEquals(AgeVerificationStatus.UNDER_AGE, statusFor(today.minusYears(BirthDateAgeStatus.AGE_LIMIT.toLong()).plusDays(1)))
    }
}
