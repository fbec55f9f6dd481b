/*
 * Carries a string conversation_id under tag 1 and a flag include_threads under tag 2, plus
 * unrecognised bytes kept from decoding. Both fields follow proto3 identity rules: an empty id or
 * a false flag is left off the wire, and a missing field decodes to that same default, so after a
 * round trip the two cases cannot be told apart. ADAPTER converts to and from bytes using Wire's
 * STRING and BOOL adapters, while equals, hashCode, toString and copy work on the same three
 * values.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * List response nodes request
 */
public class ListResponseNodesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "includeThreads",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val include_threads: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListResponseNodesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListResponseNodesRequest) return false
    // Unknown bytes are compared too, so equal field values alone do not make two requests equal.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (include_threads != other.include_threads) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      // The cache ends up holding (u * 37 + c) * 37 + b, where u, c and b are the hashes of
      // unknownFields, conversation_id and include_threads; 0 marks the cache as empty.
      result = result * 37 + include_threads.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields print even at their defaults, unlike the list fields of the response types; the
    // id goes through sanitize before printing.
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """include_threads=$include_threads"""
    return result.joinToString(prefix = "ListResponseNodesRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    include_threads: Boolean = this.include_threads,
    unknownFields: ByteString = this.unknownFields,
  ): ListResponseNodesRequest = ListResponseNodesRequest(conversation_id, include_threads,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListResponseNodesRequest> = object :
        ProtoAdapter<ListResponseNodesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListResponseNodesRequest::class, 
      "type.googleapis.com/pellevo.ListResponseNodesRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ListResponseNodesRequest): Int {
        var size = value.unknownFields.size
        // With id "abc" the id costs 1 key byte + 1 length byte + 3 = 5, and true costs 1 key byte
        // + 1 value byte = 2, so the total is 7 plus the unknown bytes; default values add
        // nothing.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.include_threads != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.include_threads)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListResponseNodesRequest) {
        // The default checks here must match encodedSize, because a length prefix written from
        // that size has to agree with the bytes actually produced.
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        if (value.include_threads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.include_threads)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListResponseNodesRequest) {
        // Written back to front: unknown bytes, then tag 2, then tag 1, so the finished buffer
        // reads tag 1, tag 2, unknown, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.include_threads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.include_threads)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      override fun decode(reader: ProtoReader): ListResponseNodesRequest {
        // Starting at the proto3 defaults makes absent tags yield "" and false; if a tag appears
        // twice, the value read last wins.
        var conversation_id: String = ""
        var include_threads: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> include_threads = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListResponseNodesRequest(
          conversation_id = conversation_id,
          include_threads = include_threads,
          unknownFields = unknownFields
        )
      }

      // Neither field is replaced, so conversation_id survives redaction; only the unknown bytes
      // are cleared.
      override fun redact(`value`: ListResponseNodesRequest): ListResponseNodesRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization id for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
