/*
 * Holds a repeated list of XPost messages plus the raw bytes of unrecognised fields. Its adapter
 * hands each element to XPost.ADAPTER through asRepeated, so every post becomes its own tag-1
 * field. decode appends one post per tag-1 field in stream order, and redact works on each
 * element. equals, hashCode and copy cover the list and unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class XSearchResults(
  results: List<XPost> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XSearchResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list passed in goes through immutableCopyOf before it is stored, and decode passes its
   * mutable list in here.
   */
  val results: List<XPost> = immutableCopyOf("results", results)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XSearchResults) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element, so the same posts in a different order are not
    // equal.
    if (results != other.results) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as XSearchResults{}.
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "XSearchResults{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    results: List<XPost> = this.results,
    unknownFields: ByteString = this.unknownFields,
  ): XSearchResults = XSearchResults(results, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<XSearchResults> = object : ProtoAdapter<XSearchResults>(
      FieldEncoding.LENGTH_DELIMITED, 
      XSearchResults::class, 
      "type.googleapis.com/pellevo.XSearchResults", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: XSearchResults): Int {
        var size = value.unknownFields.size
        // Each element carries its own tag and length prefix, and an empty list adds nothing. For
        // example, two posts that each encode to 10 bytes add 2 × (1 + 1 + 10) = 24.
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, value: XSearchResults) {
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: XSearchResults) {
        writer.writeBytes(value.unknownFields)
        // unknownFields is written first because the reverse writer places earlier writes later in
        // the output.
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): XSearchResults {
        val results = mutableListOf<XPost>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Duplicate posts are kept, and their order in the stream is preserved.
            1 -> results.add(XPost.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return XSearchResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // XPost.ADAPTER redacts every post, and the unread bytes are dropped.
      override fun redact(value: XSearchResults): XSearchResults = value.copy(
        results = value.results.redactElements(XPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
