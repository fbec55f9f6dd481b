/*
 * Holds a logged-in user's profile fields plus a display name. The display name is derived from
 * the first and last name unless one was decoded. The seven-argument constructor serves
 * deserialization and checks a bit mask of the fields that were read. The six-argument constructor
 * and copy always derive the display name. equals, hashCode and toString cover the six stored
 * inputs but not displayName, so instances whose decoded display names differ still compare equal.
 */
package app.userprofile2

import kotlin.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Data for a logged-in user profile.
 */
@Serializable(with = LoggedInUserProfileDataSerializer::class)
class LoggedInUserProfileData : UserProfileData {
    /** Optional given name of the user (nullable). */
    val firstName: String?
    /** Optional family name of the user. */
    val lastName: String?
    /** Optional contact email. */
    val email: String?
    /** Optional profile image. */
    val profileImage: String?
    /** Optional birth date. */
    val birthDate: Instant?
    /** Optional X user name. */
    val xUserName: String?
    /** Display name; defaults to the non-null first and last name joined by a space. */
    val displayName: String

    /** Used by the serializer; [seen] has one bit for each field that was read. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        firstName: String?,
        lastName: String?,
        email: String?,
        profileImage: String?,
        birthDate: Instant?,
        xUserName: String?,
        displayName: String?,
    ) {
        // The low six bits, 63, stand for the six required fields. If any bit is clear, for
        // example seen = 0x3d with email missing, the missing-field exception is thrown. Bit 0x40
        // marks displayName and is not required.
        if (63 != (seen and 0x3f)) {
            throwMissingFieldException(seen, 63, LoggedInUserProfileDataSerializer.descriptor)
        }
        this.firstName = firstName
        this.lastName = lastName
        this.email = email
        this.profileImage = profileImage
        this.birthDate = birthDate
        this.xUserName = xUserName
        // Without bit 0x40 the name is derived. For example, firstName "Ann" with lastName null
        // gives "Ann", and two nulls give an empty string.
        if ((seen and 0x40) == 0) {
            this.displayName = listOfNotNull(firstName, lastName).joinToString(" ")
        } else {
            this.displayName = displayName as String
        }
    }

    constructor(
        firstName: String?,
        lastName: String?,
        email: String?,
        profileImage: String?,
        birthDate: Instant?,
        xUserName: String?,
    ) {
        this.firstName = firstName
        this.lastName = lastName
        this.email = email
        this.profileImage = profileImage
        this.birthDate = birthDate
        this.xUserName = xUserName
        displayName = listOfNotNull(firstName, lastName).joinToString(" ")
    }

    /**
     * copy always recomputes displayName from the names it receives, so a decoded display name
     * that differs from the derived one is dropped.
     */
    fun copy(
        firstName: String? = this.firstName,
        lastName: String? = this.lastName,
        email: String? = this.email,
        profileImage: String? = this.profileImage,
        birthDate: Instant? = this.birthDate,
        xUserName: String? = this.xUserName,
    ): LoggedInUserProfileData = LoggedInUserProfileData(firstName, lastName, email, profileImage, birthDate, xUserName)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoggedInUserProfileData) {
            return false
        }
        if (firstName != other.firstName) {
            return false
        }
        if (lastName != other.lastName) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (profileImage != other.profileImage) {
            return false
        }
        if (birthDate != other.birthDate) {
            return false
        }
        if (xUserName != other.xUserName) {
            return false
        }
        return true
    }

    /**
     * Combines the six fields in declaration order with multiplier 31, counting null as 0. It
     * matches equals in leaving out displayName.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = result * 31 + (lastName?.hashCode() ?: 0)
        result = result * 31 + (email?.hashCode() ?: 0)
        result = result * 31 + (profileImage?.hashCode() ?: 0)
        result = result * 31 + (birthDate?.hashCode() ?: 0)
        result = result * 31 + (xUserName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LoggedInUserProfileData(firstName=$firstName, lastName=$lastName, email=$email, profileImage=$profileImage, " +
            "birthDate=$birthDate, xUserName=$xUserName)"

    /**
     * serializer() returns the same object named in the class's Serializable annotation.
     */
    companion object {
        /**
         * Companion for [LoggedInUserProfileData].
         */
        fun serializer(): LoggedInUserProfileDataSerializer = LoggedInUserProfileDataSerializer
    }
}
