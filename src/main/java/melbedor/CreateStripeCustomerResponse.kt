/*
 * A proto3 message with no declared fields, so its only content is the unknown fields it keeps.
 * Fields a sender includes that this class does not declare therefore survive a decode and
 * re-encode unchanged. The companion ADAPTER does all the serialization: decode stores every tag
 * as unknown, both encode paths write those bytes back, and redact drops them. Equality and
 * hashing depend only on those kept bytes.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class CreateStripeCustomerResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateStripeCustomerResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances can be made only through the constructor or copy.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateStripeCustomerResponse) return false
        // With no declared fields, two instances are equal exactly when their unknown-field bytes
        // match, so messages decoded from different payloads compare unequal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        // Unknown fields are not printed, so every instance gives the same text.
        return "CreateStripeCustomerResponse{}"
    }

    fun copy(unknownFields: ByteString = this.unknownFields): CreateStripeCustomerResponse =
        CreateStripeCustomerResponse(unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateStripeCustomerResponse> = object :
            ProtoAdapter<CreateStripeCustomerResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateStripeCustomerResponse::class, 
            "type.googleapis.com/melbedor.CreateStripeCustomerResponse", 
            Syntax.PROTO_3, 
            null, 
            "subscriptions.proto"
        ) {
            // The size is just the count of unknown bytes, for example 0 for a default instance,
            // which then encodes to an empty payload.
            override fun encodedSize(`value`: CreateStripeCustomerResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CreateStripeCustomerResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer gets the same single write, because there is only one segment and
            // so nothing to reorder.
            override fun encode(writer: ReverseProtoWriter, `value`: CreateStripeCustomerResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CreateStripeCustomerResponse {
                val beginMessage = reader.beginMessage()
                // nextTag returns -1 at the end of this message's bounds, and each tag read before
                // that is kept in the unknown-field buffer.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return CreateStripeCustomerResponse(unknownFields)
            }

            // Because the unknown bytes are the message's only data, redacting yields an empty
            // message.
            override fun redact(`value`: CreateStripeCustomerResponse): CreateStripeCustomerResponse =
                value.copy(
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
