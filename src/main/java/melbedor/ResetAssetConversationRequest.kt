/*
 * Models a proto3 message with one string field, asset_id at tag 1, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding reads tags until the input ends. It keeps
 * asset_id and gathers every other tag into unknownFields, which encoding writes back after the
 * known field, so unrecognised data survives a round trip. equals, hashCode and copy all take
 * unknownFields into account. hashCode caches its result in the inherited hashCode field.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import pellevo.Internal

import okio.ByteString

class ResetAssetConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetId",
  )
  val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResetAssetConversationRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResetAssetConversationRequest) return false
    // Unknown fields take part in equality, so two requests with the same asset_id but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field stays 0 until the first computation; a result that happens to
    // be exactly 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_id=${Internal.sanitize(asset_id)}"""
    return result.joinToString(prefix = "ResetAssetConversationRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Always throws, so instances must be made with the constructor or with copy.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, so copy() with no arguments yields an equal but
   * separate instance.
   */
  public fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields):
      ResetAssetConversationRequest = ResetAssetConversationRequest(asset_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ResetAssetConversationRequest> =
        object : ProtoAdapter<ResetAssetConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResetAssetConversationRequest::class, 
      "type.googleapis.com/melbedor.ResetAssetConversationRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      public override fun encodedSize(`value`: ResetAssetConversationRequest): Int {
        var size = value.unknownFields.size
        // An empty asset_id is left off the wire. For asset_id "abc" the field costs one key byte,
        // one length byte and three data bytes, 5 in all, added to the unknown-field bytes.
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ResetAssetConversationRequest): Unit {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ResetAssetConversationRequest): Unit {
        // The reverse writer fills its buffer from the end, so writing unknownFields first places
        // them after asset_id, matching the byte order of the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      public override fun decode(reader: ProtoReader): ResetAssetConversationRequest {
        var asset_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the previous one and the last
            // value wins.
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResetAssetConversationRequest(
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; asset_id is kept unchanged because nothing marks it
      // for redaction.
      public override fun redact(`value`: ResetAssetConversationRequest): ResetAssetConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
