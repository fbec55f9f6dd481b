/*
 * Builds the serializer for the static username badge types: the six badge objects that carry no
 * data. Each call builds a new SealedClassSerializer, which pairs each subclass with an
 * ObjectSerializer by position in the two arrays. Each object is written with only its serial
 * name, and decoding returns the same singleton.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.common2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object StaticUsernameBadgeTypeSerializers {
    /**
     * The class array and the serializer array must have the same length and order. Adding a badge
     * object means adding an entry at the same position in both arrays, or that subclass cannot be
     * serialized.
     */
    fun serializer(): KSerializer<StaticUsernameBadgeType> = SealedClassSerializer(
        "com.x.ui.common.UsernameBadgeType.Static",
        StaticUsernameBadgeType::class,
        arrayOf(
            BusinessVerified::class,
            GovernmentVerified::class,
            IdentityVerified::class,
            Protected::class,
            SuperFollower::class,
            Verified::class
        ),
        arrayOf(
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
            )
        ),
        emptyArray()
    )
}
