package app.userproto

import okio.ByteString

/** The user record of the sign-in service (user.proto's `User`), under the name the profile code uses. */
typealias UserProfile = user.User

/**
 * Builds a [UserProfile] from the full user record's fields in their proto order, as the profile
 * code passes them: the user id first, the given and family names fifth and sixth, the unknown
 * fields last. The record in this tree keeps the id and the names of these; the other fields are
 * not in its message and are not sent (an edit names the fields it changes in its mask, and the
 * profile code names only the two names).
 */
fun UserProfile(
    userId: String,
    second: Any?,
    third: String,
    fourth: String,
    givenName: String,
    familyName: String,
    seventh: String,
    eighth: String,
    ninth: String,
    tenth: String,
    eleventh: Boolean,
    twelfth: Int,
    thirteenth: Any?,
    fourteenth: List<Any?>,
    vararg rest: Any?,
): UserProfile = user.User(
    userId = userId,
    firstName = givenName,
    lastName = familyName,
    unknownFields = rest.lastOrNull() as? ByteString ?: ByteString.EMPTY,
)
