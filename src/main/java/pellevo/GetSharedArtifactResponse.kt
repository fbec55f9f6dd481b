/*
 * Defines an immutable proto3 response that holds a parsed artifact string and an optional nested
 * Conversation message, along with the Wire ProtoAdapter that sizes, writes, reads and redacts it.
 * The string is left off the wire when empty and the conversation when null. Sizing, encoding,
 * decoding and redaction of the nested message are all delegated to Conversation.ADAPTER. Decoding
 * keeps unrecognized tags as unknownFields, and encoding writes them back after the known fields,
 * so the two encoders and encodedSize must agree on which fields are present.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * conversation has no default instance. Null means the field was absent, and the adapter then
 * neither counts nor writes tag 2.
 */
public class GetSharedArtifactResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "parsedArtifact",
    schemaIndex = 0,
  )
  public val parsed_artifact: String = "",
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val conversation: Conversation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSharedArtifactResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so changed values are produced through copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new response. Any argument left out keeps this response's value, and the nested
   * conversation object is passed along as is.
   */
  public fun copy(
    parsed_artifact: String = this.parsed_artifact,
    conversation: Conversation? = this.conversation,
    unknownFields: ByteString = this.unknownFields,
  ): GetSharedArtifactResponse = GetSharedArtifactResponse(parsed_artifact, conversation,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSharedArtifactResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (parsed_artifact != other.parsed_artifact) return false
    if (conversation != other.conversation) return false
    return true
  }

  public override fun hashCode(): Int {
    // Each step multiplies the running value by 37 and adds the next field's hash. A null
    // conversation adds 0. The total is cached in super.hashCode, so later calls skip the work
    // unless the total was 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + parsed_artifact.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """parsed_artifact=${sanitize(parsed_artifact)}"""
    // The conversation appears in the text only when present, through its own toString.
    // parsed_artifact is always printed, after sanitize.
    if (conversation != null) result += """conversation=$conversation"""
    return result.joinToString(prefix = "GetSharedArtifactResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSharedArtifactResponse> = object :
        ProtoAdapter<GetSharedArtifactResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSharedArtifactResponse::class, 
      "type.googleapis.com/pellevo.GetSharedArtifactResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetSharedArtifactResponse): Int {
        var size = value.unknownFields.size
        if (value.parsed_artifact != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.parsed_artifact)
        // encodedSizeWithTag counts the tag, the length prefix and the nested message bytes, so
        // this total matches what encodeWithTag later writes for tag 2.
        if (value.conversation != null) size += Conversation.ADAPTER.encodedSizeWithTag(2,
            value.conversation)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetSharedArtifactResponse) {
        if (value.parsed_artifact != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.parsed_artifact)
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 2,
            value.conversation)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetSharedArtifactResponse) {
        // The reverse writer takes the fields in the order unknownFields, tag 2, tag 1, so the
        // finished bytes read tag 1, tag 2, then unknown fields, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 2,
            value.conversation)
        if (value.parsed_artifact != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.parsed_artifact)
      }

      public override fun decode(reader: ProtoReader): GetSharedArtifactResponse {
        var parsed_artifact: String = ""
        var conversation: Conversation? = null
        // A second tag 2 replaces the earlier conversation rather than merging with it, and a
        // second tag 1 likewise overwrites the string.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> parsed_artifact = ProtoAdapter.STRING.decode(reader)
            2 -> conversation = Conversation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSharedArtifactResponse(
          parsed_artifact = parsed_artifact,
          conversation = conversation,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the conversation through its own adapter and swaps unknownFields
      // for ByteString.EMPTY; parsed_artifact is kept.
      public override fun redact(`value`: GetSharedArtifactResponse): GetSharedArtifactResponse =
          value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
