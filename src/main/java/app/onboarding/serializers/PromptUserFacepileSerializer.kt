// The serializer is written against the serialization plugin's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PromptUserFacepileSerializer : GeneratedSerializer<PromptUserFacepile> {
    /**
     * Element order here fixes the indices 0 to 5 used by decodeElementIndex, childSerializers,
     * the seen bits and serialize, so reordering or inserting an entry means renumbering all of
     * them together. The first two elements are required and the last four optional, which matches
     * serialize: it always writes 0 and 1 and may skip 2 to 5.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile", this, 6).apply {
        addElement("userIds", isOptional = false)
        addElement("featuredUserIds", isOptional = false)
        addElement("action", isOptional = true)
        addElement("actionType", isOptional = true)
        addElement("displaysFeaturingText", isOptional = true)
        addElement("displayType", isOptional = true)
    }

    /**
     * Returns one serializer per descriptor element, in the same index order. The four optional
     * elements are wrapped in nullable because their fields may hold null, while the two required
     * list elements use their lazy serializers as they are.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = PromptUserFacepile.lazySerializers
        return arrayOf(
            lazySerializers[0].value as KSerializer<*>,
            lazySerializers[1].value as KSerializer<*>,
            ButtonActionSerializer.nullable,
            (lazySerializers[3].value as KSerializer<Any>).nullable,
            BooleanSerializer.nullable,
            (lazySerializers[5].value as KSerializer<Any>).nullable
        )
    }

    /**
     * Reads elements in whatever order the format yields them until DECODE_DONE, keeping each one
     * in a local, and builds the object only after the structure is closed.
     */
    override fun deserialize(decoder: Decoder): PromptUserFacepile {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = PromptUserFacepile.lazySerializers
        // Bits of the elements that were read
        var seen = 0
        var index: Int
        // All six locals start null, so an element absent from the input stays null and its bit
        // stays clear in seen.
        var userIds: List<*>? = null
        var featuredUserIds: List<*>? = null
        var action: ButtonAction? = null
        var actionType: FacepileActionType? = null
        var displaysFeaturingText: Boolean? = null
        var displayType: UserFacepileDisplayType? = null

        loop@ do {
            // Each element sets bit 1 shl index in seen; for example, reading userIds, action and
            // displayType gives 1 or 4 or 0x20 = 0x25. Any index outside 0 to 5 throws
            // UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value already read is passed back in, so if the same element appears
                    // twice the decoder receives the earlier result as the previous value.
                    userIds = input.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<List<*>>, userIds)
                    seen = seen or 1
                }
                1 -> {
                    featuredUserIds = input.decodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<List<*>>, featuredUserIds)
                    seen = seen or 2
                }
                2 -> {
                    action = input.decodeNullableSerializableElement(descriptor, 2, ButtonActionSerializer, action)
                    seen = seen or 4
                }
                3 -> {
                    actionType = input.decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<FacepileActionType>, actionType)
                    seen = seen or 8
                }
                4 -> {
                    displaysFeaturingText = input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, displaysFeaturingText)
                    seen = seen or 0x10
                }
                5 -> {
                    displayType = input.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<UserFacepileDisplayType>, displayType)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        // endStructure closes the structure opened by beginStructure, and it has to come after the
        // loop and before the result is built.
        input.endStructure(descriptor)
        // The seen mask goes first, ahead of the six fields in descriptor order.
        return PromptUserFacepile(
            seen,
            userIds,
            featuredUserIds,
            action,
            actionType,
            displaysFeaturingText,
            displayType
        )
    }

    /**
     * Writes elements in index order, and the two required lists are written unconditionally.
     */
    override fun serialize(encoder: Encoder, value: PromptUserFacepile) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = PromptUserFacepile.lazySerializers
        output.encodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<Any>, value.userIds)
        output.encodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<Any>, value.featuredUserIds)
        // An optional element is skipped when it is null unless the format asks to encode defaults
        // through shouldEncodeElementDefault, so with default settings a null action leaves no
        // trace in the output.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.action != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ButtonActionSerializer, value.action)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.actionType != null) {
            output.encodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<Any>, value.actionType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.displaysFeaturingText != null) {
            output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.displaysFeaturingText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.displayType != null) {
            output.encodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<Any>, value.displayType)
        }
        output.endStructure(descriptor)
    }
}
