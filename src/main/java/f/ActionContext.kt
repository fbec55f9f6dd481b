package f

import verification.AgeVerificationStatus

/** Where the user's age check is read from. */
fun interface ActionContext {
    suspend fun getAgeVerificationStatus(): AgeVerificationStatus
}
