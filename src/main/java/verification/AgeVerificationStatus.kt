package verification

/** The result of the user's age check. */
enum class AgeVerificationStatus {
    NOT_VERIFIED,
    VERIFIED,
    UNDER_AGE,
}
