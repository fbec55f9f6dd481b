package app.userprofile2

import kotlin.coroutines.CoroutineContext
import kotlin.time.Instant
import result.Result2

/**
 * What the user profile screen is built on: the signed-in user's profile ([profileState]) and the
 * calls that save its name and birth date, run on [context].
 */
interface UserProfileDeps {
    val profileState: UserProfileProvider

    val context: CoroutineContext

    /** Saves both names (either may be null for none). */
    suspend fun updateName(firstName: String?, lastName: String?): Result2<Unit>

    /** Saves the birth date. */
    suspend fun updateBirthDate(birthDate: Instant): Result2<Any?>
}
