/*
 * Builds a sealed-class serializer for UserProfileData with two subtypes. The anonymous profile is
 * serialized as an object with no fields, and the logged-in profile uses
 * LoggedInUserProfileDataSerializer. Each call builds a new serializer instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.userprofile2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.reflect.KClass

/**
 * Companion for the user profile data.
 */
object UserProfileDataCompanion {

    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<UserProfileData> {
        val baseType = UserProfileData::class
        // classes and serializers are matched by position, so both arrays must list the subtypes
        // in the same order.
        val classes = arrayOf<KClass<out UserProfileData>>(
            AnonUserProfile::class,
            LoggedInUserProfileData::class,
        )
        val annotations = arrayOf<Annotation>()
        val serializers = arrayOf<KSerializer<out UserProfileData>>(
            ObjectSerializer("ai.x.subsystem.grok.userprofile.UserProfileData.AnonUserProfile", AnonUserProfile, annotations),
            LoggedInUserProfileDataSerializer,
        )
        val annotations1 = arrayOf<Annotation>()
        // The serial names given here identify the subtypes in encoded data, so changing them
        // stops already encoded payloads from decoding.
        return SealedClassSerializer(
            "ai.x.subsystem.grok.userprofile.UserProfileData",
            baseType,
            classes,
            serializers,
            annotations1,
        )
    }
}
