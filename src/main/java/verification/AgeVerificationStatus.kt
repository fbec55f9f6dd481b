package verification

/** The result of the user's age check. */
enum class AgeVerificationStatus {
    NOT_VERIFIED,
    OVER_AGE,
    UNDER_AGE,
}
