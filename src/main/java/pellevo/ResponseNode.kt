/*
 * Holds three string fields of a response node and converts them to and from protobuf bytes
 * through the companion ADAPTER. Decoding runs ProtoReader.forEachTag, routing tags 1 to 3 into
 * locals and handing every other tag to readUnknownField, whose bytes become unknownFields on the
 * new instance. Encoding goes through either a forward ProtoWriter or a ReverseProtoWriter.
 * encodedSize must agree byte for byte with what encode writes, because a containing message uses
 * it for the length prefix. Instances are immutable, so copy and redact build new ones.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ResponseNode(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val parent_response_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val sender: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseNode, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin and always throws, so derive changed values with copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two nodes are equal only when all three strings and the retained unknown bytes match, so a
   * node decoded from bytes with an extra tag differs from one built with the same strings.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResponseNode) return false
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    if (parent_response_id != other.parent_response_id) return false
    if (sender != other.sender) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache held by Message, where 0 means not yet computed. The combination
    // below runs on the first call, and later calls return the stored value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so swapping response_id and parent_response_id
      // gives a different hash.
      result = result * 37 + response_id.hashCode()
      result = result * 37 + parent_response_id.hashCode()
      result = result * 37 + sender.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every string is printed even when empty, and each one passes through sanitize before
    // joining.
    result += """response_id=${sanitize(response_id)}"""
    result += """parent_response_id=${sanitize(parent_response_id)}"""
    result += """sender=${sanitize(sender)}"""
    return result.joinToString(prefix = "ResponseNode{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments default to the current values, so copy(sender = "x") keeps both ids and the unknown
   * bytes.
   */
  public fun copy(
    response_id: String = this.response_id,
    parent_response_id: String = this.parent_response_id,
    sender: String = this.sender,
    unknownFields: ByteString = this.unknownFields,
  ): ResponseNode = ResponseNode(response_id, parent_response_id, sender, unknownFields)

  public companion object {
    // LENGTH_DELIMITED means that a nested instance is written as a length prefix followed by its
    // bytes. The type URL names the message when it is packed into google.protobuf.Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseNode> = object : ProtoAdapter<ResponseNode>(
      FieldEncoding.LENGTH_DELIMITED,
      ResponseNode::class,
      "type.googleapis.com/pellevo.ResponseNode",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ResponseNode): Int {
        var size = value.unknownFields.size
        // For example, response_id "abc" costs one tag byte, one length byte and three data bytes,
        // five in all. An empty value adds 0 because it is skipped, which matches encode.
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        if (value.parent_response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.parent_response_id)
        if (value.sender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sender)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ResponseNode) {
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.parent_response_id)
        if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
        // Known fields come first in tag order, and the kept unknown bytes are appended last.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ResponseNode) {
        // ReverseProtoWriter fills its buffer from the end, so the unknown bytes go in first and
        // the tags run 3, 2, 1. The finished output reads in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
        if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.parent_response_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
      }

      override fun decode(reader: ProtoReader): ResponseNode {
        // Locals start as empty strings, so a tag missing from the input leaves its field at the
        // proto3 default.
        var response_id: String = ""
        var parent_response_id: String = ""
        var sender: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            2 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            3 -> sender = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResponseNode(
          response_id = response_id,
          parent_response_id = parent_response_id,
          sender = sender,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all three strings are kept because none is marked
      // redacted.
      override fun redact(`value`: ResponseNode): ResponseNode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization ID so it does not depend on the class's shape.
    private const val serialVersionUID: Long = 0L
  }
}
