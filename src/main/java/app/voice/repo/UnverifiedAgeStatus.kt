package app.voice.repo

import f.ActionContext
import verification.AgeVerificationStatus

/**
 * The user's age status as the voice mode reads it. Nothing in this build records a verified age,
 * so the age is unknown, and an unknown age is not a verified one: mature personalities stay hidden.
 */
object UnverifiedAgeStatus : ActionContext {
    override suspend fun getAgeVerificationStatus(): AgeVerificationStatus = AgeVerificationStatus.NOT_VERIFIED
}
