/*
 * Carries one string, query, under tag 1 and converts it to and from protobuf bytes through the
 * companion ADAPTER. An empty query is the default and is never written, so it costs no bytes and
 * decodes back as empty. Any other tag met in decode is kept in unknownFields and written after
 * the query on encode. redact only clears those kept bytes.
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
public class GetQuickAnswerRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val query: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetQuickAnswerRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws AssertionError; copy is the way to get a changed request.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetQuickAnswerRequest) return false
    // Unread bytes also count, so two requests with the same query can still differ.
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The result is computed once and cached in the base class; 0 there means not yet computed.
    // The value is unknownHash*37 + queryHash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Printed even when empty, after passing through sanitize. This differs from list fields,
    // which are skipped when empty.
    result += """query=${sanitize(query)}"""
    return result.joinToString(prefix = "GetQuickAnswerRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    query: String = this.query,
    unknownFields: ByteString = this.unknownFields,
  ): GetQuickAnswerRequest = GetQuickAnswerRequest(query, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetQuickAnswerRequest> = object : ProtoAdapter<GetQuickAnswerRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetQuickAnswerRequest::class,
      "type.googleapis.com/pellevo.GetQuickAnswerRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetQuickAnswerRequest): Int {
        var size = value.unknownFields.size
        // Example: query "abc" adds one key byte, one length byte and three UTF-8 bytes, 5 in all.
        // A 200-byte query needs a two-byte length, giving 203. The same empty check appears in
        // both encode overloads, so the size always matches.
        if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetQuickAnswerRequest) {
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: the unknown bytes go in first so they end up after the query.
      override fun encode(writer: ReverseProtoWriter, `value`: GetQuickAnswerRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      override fun decode(reader: ProtoReader): GetQuickAnswerRequest {
        var query: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each read overwrites the previous one, so the last
            // value wins.
            1 -> query = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetQuickAnswerRequest(
          query = query,
          unknownFields = unknownFields
        )
      }

      // query is not marked for redaction, so only the unknown bytes are removed.
      override fun redact(`value`: GetQuickAnswerRequest): GetQuickAnswerRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
