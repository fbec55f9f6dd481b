/*
 * Holds a query string and a type string as an immutable proto3 message and serializes it through
 * the companion ADAPTER. Either string is left out of the encoding while it is empty, so a missing
 * field decodes back as an empty string. Tags other than 1 and 2 are kept as raw bytes in
 * unknownFields. Those bytes take part in equals, hashCode, copy and re-encoding, and only redact
 * removes them.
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
import okio.ByteString

class QueryAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val query: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QueryAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; new values come from the constructor or copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, so a message decoded with extra tags differs from one
   * built directly with the same two strings.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QueryAction) return false
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Caches the result in the base class field, with 0 meaning not computed yet; the fixed order
   * unknownFields, query, type determines the value.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings pass through sanitize; unknownFields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """query=${sanitize(query)}"""
    result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "QueryAction{", separator = ", ", postfix = "}")
  }

  fun copy(
    query: String = this.query,
    type: String = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): QueryAction = QueryAction(query, type, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QueryAction> = object : ProtoAdapter<QueryAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      QueryAction::class, 
      "type.googleapis.com/pellevo.QueryAction", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // For query "ab", an empty type and no unknown bytes this returns 4: one key byte, one
      // length byte and two characters, while the empty type adds nothing, as in encode.
      override fun encodedSize(`value`: QueryAction): Int {
        var size = value.unknownFields.size
        if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: QueryAction) {
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknownFields, then type, then query
      // produces query, type and unknown bytes in that order, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: QueryAction) {
        writer.writeBytes(value.unknownFields)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      // An absent tag leaves the empty default; if a tag appears twice, the later value wins.
      override fun decode(reader: ProtoReader): QueryAction {
        var query: String = ""
        var type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QueryAction(
          query = query,
          type = type,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: QueryAction): QueryAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
