/*
 * Builds the serializer for the whole UsernameBadgeType hierarchy. It covers the two badge types
 * that carry data, Affiliate and VerifiedSince, plus the six data-free badge objects. Each call
 * builds a new SealedClassSerializer, which picks the subclass serializer from the value's class
 * when encoding and from the serial name when decoding. The serial names for the six objects match
 * those in StaticUsernameBadgeTypeSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.common2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object UsernameBadgeTypeSerializers {
    /**
     * Classes and serializers are paired by position. Affiliate maps to AffiliateSerializer, whose
     * descriptor name must differ from every other subclass's serial name, or the sealed
     * serializer cannot tell them apart.
     */
    fun serializer(): KSerializer<UsernameBadgeType> = SealedClassSerializer(
            "com.x.ui.common.UsernameBadgeType",
            UsernameBadgeType::class,
            arrayOf(
                Affiliate::class,
                VerifiedSince::class,
                BusinessVerified::class,
                GovernmentVerified::class,
                IdentityVerified::class,
                Protected::class,
                SuperFollower::class,
                Verified::class
            ),
            arrayOf(
                AffiliateSerializer,
                VerifiedSinceSerializer,
                ObjectSerializer(
                    "com.x.ui.common.UsernameBadgeType.BusinessVerified",
                    BusinessVerified,
                    emptyArray()
                ), ObjectSerializer(
                    "com.x.ui.common.UsernameBadgeType.GovernmentVerified",
                    GovernmentVerified,
                    emptyArray()
                ), ObjectSerializer(
                    "com.x.ui.common.UsernameBadgeType.IdentityVerified",
                    IdentityVerified,
                    emptyArray()
                ),
                ObjectSerializer(
                    "com.x.ui.common.UsernameBadgeType.Protected",
                    Protected,
                    emptyArray()
                ),
                ObjectSerializer(
                    "com.x.ui.common.UsernameBadgeType.SuperFollower",
                    SuperFollower,
                    emptyArray()
                ),
                ObjectSerializer(
                    "com.x.ui.common.UsernameBadgeType.Verified",
                    Verified,
                    emptyArray()
                ),
            ),
            emptyArray()
        )
}
