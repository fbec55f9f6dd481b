package app.ageverification

import verification.AgeVerificationStatus

/** The age requirements of video generation. */
object AgeVerificationRequirements {
    /** A mature video mode runs only for a verified adult. */
    val caldaZa: Lazy<AgeVerificationRequirement> = lazy {
        AgeVerificationRequirement(setOf(AgeVerificationStatus.OVER_AGE))
    }

    /** A video from the user's own prompt is refused only to a user known to be under age. */
    val customPrompt: Lazy<AgeVerificationRequirement> = lazy {
        AgeVerificationRequirement(setOf(AgeVerificationStatus.OVER_AGE, AgeVerificationStatus.NOT_VERIFIED))
    }
}
