/*
 * Holds a conversation title and a millisecond timestamp as a proto3 message, and ADAPTER converts
 * it to and from the protobuf wire format. Fields equal to their defaults (an empty title or a
 * zero timestamp) are skipped on encode, and the decoder's starting values restore them. Bytes
 * under tags the decoder does not recognise are kept in unknownFields and written back on encode,
 * so they survive a round trip. equals and hashCode take those kept bytes into account as well as
 * both fields.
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

public class ConversationHistorySummary(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timestampMs",
    schemaIndex = 1,
  )
  public val timestamp_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConversationHistorySummary, Nothing>(ADAPTER, unknownFields) {




  public fun copy(
    title: String = this.title,
    timestamp_ms: Long = this.timestamp_ms,
    unknownFields: ByteString = this.unknownFields,
  ): ConversationHistorySummary = ConversationHistorySummary(title, timestamp_ms, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConversationHistorySummary) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (timestamp_ms != other.timestamp_ms) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, and 0 means it has not been computed
   * yet, so a message whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + title.hashCode()
    result = result * 37 + timestamp_ms.hashCode()
    super.hashCode = result
    return result
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The title goes through Wire's sanitize so its text cannot be confused with the braces and
   * comma separators of this output, while the timestamp is printed as a plain number.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """timestamp_ms=$timestamp_ms"""
    return result.joinToString(prefix = "ConversationHistorySummary{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConversationHistorySummary> = object :
        ProtoAdapter<ConversationHistorySummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConversationHistorySummary::class, 
      "type.googleapis.com/pellevo.ConversationHistorySummary", 
      Syntax.PROTO_3, 
      null, 
      "suggestions.proto"
    ) {
      // This must match both encode methods byte for byte, because writers use it to size length
      // prefixes. For example, a title of "Hi" adds 4 bytes (1 tag, 1 length, 2 text), and a
      // timestamp of 1000 adds 3 bytes (1 tag, 2 varint).
      override fun encodedSize(`value`: ConversationHistorySummary): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.timestamp_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp_ms)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConversationHistorySummary) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.timestamp_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp_ms)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so the unknown bytes go first and the
      // tags follow in descending order, giving the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ConversationHistorySummary) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp_ms)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // A repeated tag overwrites the earlier value, so the last occurrence wins, and forEachTag
      // gathers the skipped unknown tags into the returned ByteString.
      override fun decode(reader: ProtoReader): ConversationHistorySummary {
        var title: String = ""
        var timestamp_ms: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConversationHistorySummary(
          title = title,
          timestamp_ms = timestamp_ms,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked as redacted, so only the unknown bytes are dropped.
      override fun redact(`value`: ConversationHistorySummary): ConversationHistorySummary = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
