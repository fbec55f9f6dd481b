package app.ui.common2

import kotlinx.serialization.Serializable

/**
 * The badge shown beside a user name: an affiliate's badge, a "verified since" badge, or one of
 * the fixed badges ([Static]).
 */
@Serializable(with = UsernameBadgeTypeSerializer::class)
sealed interface UsernameBadgeType {
    /** The fixed badges, which carry no data. */
    @Serializable(with = StaticUsernameBadgeTypeSerializer::class)
    sealed interface Static : UsernameBadgeType

    data object BusinessVerified : Static

    data object GovernmentVerified : Static

    data object IdentityVerified : Static

    data object Protected : Static

    data object SuperFollower : Static

    data object Verified : Static
}

typealias StaticUsernameBadgeType = UsernameBadgeType.Static
typealias BusinessVerified = UsernameBadgeType.BusinessVerified
typealias GovernmentVerified = UsernameBadgeType.GovernmentVerified
typealias IdentityVerified = UsernameBadgeType.IdentityVerified
typealias Protected = UsernameBadgeType.Protected
typealias SuperFollower = UsernameBadgeType.SuperFollower
typealias Verified = UsernameBadgeType.Verified

/** A badge telling since when the account is verified ([since], epoch milliseconds). */
@Serializable
data class VerifiedSince(val since: Long) : UsernameBadgeType

/** The serializer of [VerifiedSince]. */
val VerifiedSinceSerializer = VerifiedSince.serializer()

/** Serializes [UsernameBadgeType] by its sealed cases. */
object UsernameBadgeTypeSerializer : kotlinx.serialization.KSerializer<UsernameBadgeType> by UsernameBadgeTypeSerializers.serializer()

/** Serializes the fixed badges by their sealed cases. */
object StaticUsernameBadgeTypeSerializer : kotlinx.serialization.KSerializer<StaticUsernameBadgeType> by StaticUsernameBadgeTypeSerializers.serializer()
