package app.userprofile

/** A part of the profile that is saved with its own call: the name, or the birth date. */
enum class ProfileField {
    NAME,
    BIRTH_DATE,
}
