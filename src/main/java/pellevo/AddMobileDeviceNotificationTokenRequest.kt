/*
 * Holds a proto3 request that carries a notification token string and a device type. It also holds
 * the nested DeviceType enum and the Wire adapter that encodes and decodes the request. An empty
 * token and UNKNOWN are the defaults: encoding omits them, and decoding restores them when their
 * tags are missing. Unrecognised tags and device type numbers outside 0 to 2 are kept in
 * unknownFields. They are written after the known fields, so they survive a decode-then-encode
 * pass.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AddMobileDeviceNotificationTokenRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val token: String = "",
    @field:WireField(
        tag = 2,
        adapter = "pellevo.AddMobileDeviceNotificationTokenRequest${'$'}DeviceType#ADAPTER",
        jsonName = "deviceType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val device_type: DeviceType = DeviceType.UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddMobileDeviceNotificationTokenRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * @deprecated Builders are deprecated and only available in a javaInterop build; see
     *     https://square.github.io/wire/wire_compiler/#kotlin
     */
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Every call throws AssertionError; use copy to derive a changed request.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddMobileDeviceNotificationTokenRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (device_type != other.device_type) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning not yet computed. It combines
     * unknownFields, token and device_type, multiplying by 37 at each step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + device_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The token is passed through sanitize before being put into the text, while device_type
        // prints as its enum constant name.
        result += """token=${sanitize(token)}"""
        result += """device_type=$device_type"""
        return result.joinToString(prefix = "AddMobileDeviceNotificationTokenRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        token: String = this.token,
        device_type: DeviceType = this.device_type,
        unknownFields: ByteString = this.unknownFields,
    ): AddMobileDeviceNotificationTokenRequest = AddMobileDeviceNotificationTokenRequest(token, device_type, unknownFields)

    /**
     * Each constant's value is the number written on the wire, and UNKNOWN (0) is the proto3
     * default that encoding omits.
     */
    enum class DeviceType(
        override val value: Int,
    ) : WireEnum {
        UNKNOWN(0),

        IOS(1),

        ANDROID(2),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceType> = object : EnumAdapter<DeviceType>(
                DeviceType::class, 
                Syntax.PROTO_3, 
                UNKNOWN
            ) {
                // The adapter resolves numbers through the companion fromValue. A null result
                // makes decoding throw EnumConstantNotFoundException, which the request decoder
                // catches.
                override fun fromValue(value: Int): DeviceType? = DeviceType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): DeviceType? = when (value) {
                0 -> UNKNOWN
                1 -> IOS
                2 -> ANDROID
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AddMobileDeviceNotificationTokenRequest> = object :
                ProtoAdapter<AddMobileDeviceNotificationTokenRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            AddMobileDeviceNotificationTokenRequest::class, 
            "type.googleapis.com/pellevo.AddMobileDeviceNotificationTokenRequest", 
            Syntax.PROTO_3, 
            null, 
            "settings.proto"
        ) {
            // As an example, take token "abc" and IOS: tag 1 costs 1 key byte, 1 length byte and 3
            // data bytes, which is 5. Tag 2 costs 1 key byte and 1 varint byte, which is 2. The
            // total is 7 plus unknownFields.size.
            override fun encodedSize(value: AddMobileDeviceNotificationTokenRequest): Int {
                var size = value.unknownFields.size
                // An empty token is not sent, so after decoding it cannot be told apart from a
                // token that was never set.
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                if (value.device_type != DeviceType.UNKNOWN) size += DeviceType.ADAPTER.encodedSizeWithTag(2, value.device_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AddMobileDeviceNotificationTokenRequest) {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                if (value.device_type != DeviceType.UNKNOWN) DeviceType.ADAPTER.encodeWithTag(writer, 2, value.device_type)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order is used because this writer fills back to front; the bytes match the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: AddMobileDeviceNotificationTokenRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.device_type != DeviceType.UNKNOWN) DeviceType.ADAPTER.encodeWithTag(writer, 2, value.device_type)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            override fun decode(reader: ProtoReader): AddMobileDeviceNotificationTokenRequest {
                var token: String = ""
                var device_type: DeviceType = DeviceType.UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        // A device type number such as 5 is not in the enum. It is kept as a
                        // varint under tag 2 in unknownFields, device_type keeps its earlier
                        // value, and re-encoding writes 5 back.
                        2 -> try {
                            device_type = DeviceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AddMobileDeviceNotificationTokenRequest(
                    token = token,
                    device_type = device_type,
                    unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped; the token and device_type are copied
            // unchanged.
            override fun redact(value: AddMobileDeviceNotificationTokenRequest): AddMobileDeviceNotificationTokenRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
