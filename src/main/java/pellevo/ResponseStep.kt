/*
 * Carries one step of a response: repeated strings for text and tags, repeated nested
 * WebSearchResult and XPost messages, and an optional rollout id. The companion ADAPTER turns it
 * into protobuf bytes and back. Decode appends every occurrence of tags 1 to 4 to growing lists
 * and passes them to the constructor, which copies each list into a read-only property. Nested
 * elements are sized, written, read and redacted by the WebSearchResult and XPost adapters.
 * Because rollout_id is nullable, an absent value and an empty string stay distinct, unlike the
 * list fields.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ResponseStep(
  text: List<String> = emptyList(),
  tags: List<String> = emptyList(),
  web_search_results: List<WebSearchResult> = emptyList(),
  xposts: List<XPost> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "rolloutId",
    schemaIndex = 4,
  )
  public val rollout_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseStep, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument goes through immutableCopyOf, so later edits to the caller's list do
   * not show here. The name string labels the field in that helper's error text.
   */
  public val text: List<String> = immutableCopyOf("text", text)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val tags: List<String> = immutableCopyOf("tags", tags)

  @field:WireField(
    tag = 3,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    jsonName = "webSearchResults",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val web_search_results: List<WebSearchResult> = immutableCopyOf("web_search_results", web_search_results)

  @field:WireField(
    tag = 4,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val xposts: List<XPost> = immutableCopyOf("xposts", xposts)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Lists compare element by element in order, so the same results in a different order make two
   * steps unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResponseStep) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (tags != other.tags) return false
    if (web_search_results != other.web_search_results) return false
    if (xposts != other.xposts) return false
    if (rollout_id != other.rollout_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + tags.hashCode()
      result = result * 37 + web_search_results.hashCode()
      result = result * 37 + xposts.hashCode()
      // A null rollout_id contributes 0, and so does "" because an empty String hashes to 0. The
      // two can share a hash, and only equals tells them apart.
      result = result * 37 + (rollout_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and a null rollout_id are left out, so a step with nothing set prints as
    // ResponseStep{}.
    if (text.isNotEmpty()) result += """text=${sanitize(text)}"""
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    // Nested messages print through their own toString, without sanitize.
    if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
    if (xposts.isNotEmpty()) result += """xposts=$xposts"""
    if (rollout_id != null) result += """rollout_id=${sanitize(rollout_id)}"""
    return result.joinToString(prefix = "ResponseStep{", separator = ", ", postfix = "}")
  }

  public fun copy(
    text: List<String> = this.text,
    tags: List<String> = this.tags,
    web_search_results: List<WebSearchResult> = this.web_search_results,
    xposts: List<XPost> = this.xposts,
    rollout_id: String? = this.rollout_id,
    unknownFields: ByteString = this.unknownFields,
  ): ResponseStep = ResponseStep(text, tags, web_search_results, xposts, rollout_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseStep> = object : ProtoAdapter<ResponseStep>(
      FieldEncoding.LENGTH_DELIMITED,
      ResponseStep::class,
      "type.googleapis.com/pellevo.ResponseStep",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ResponseStep): Int {
        var size = value.unknownFields.size
        // asRepeated counts one tagged entry per element, so two strings count two tags and an
        // empty list counts 0. No emptiness check is needed.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.text)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.tags)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(3, value.web_search_results)
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(4, value.xposts)
        // rollout_id is written whenever it is non-null, including "", which costs 2 bytes: the
        // tag 5 byte and a zero length.
        if (value.rollout_id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.rollout_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ResponseStep) {
        // Elements are written in list order, and decode appends them in the order read, so a
        // round trip keeps the order of each list.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.text)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tags)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.web_search_results)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.xposts)
        if (value.rollout_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rollout_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ResponseStep) {
        writer.writeBytes(value.unknownFields)
        // Reverse writer: the fields are written in descending tag order so that the finished
        // bytes read from tag 1 upward, like the forward encode.
        if (value.rollout_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rollout_id)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.xposts)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.web_search_results)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tags)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): ResponseStep {
        // Mutable lists gather elements across the whole input, because a repeated tag may appear
        // many times and not next to each other.
        val text = mutableListOf<String>()
        val tags = mutableListOf<String>()
        val web_search_results = mutableListOf<WebSearchResult>()
        val xposts = mutableListOf<XPost>()
        // Stays null if tag 5 never appears, which is how absence is told apart from an explicit
        // empty string.
        var rollout_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text.add(ProtoAdapter.STRING.decode(reader))
            2 -> tags.add(ProtoAdapter.STRING.decode(reader))
            // Each occurrence holds one whole nested message, which its own adapter decodes before
            // it is appended.
            3 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            4 -> xposts.add(XPost.ADAPTER.decode(reader))
            5 -> rollout_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResponseStep(
          text = text,
          tags = tags,
          web_search_results = web_search_results,
          xposts = xposts,
          rollout_id = rollout_id,
          unknownFields = unknownFields
        )
      }

      // The strings and rollout_id are kept. Each WebSearchResult and XPost is passed through its
      // own adapter's redact, and the step's own unknown bytes are dropped.
      override fun redact(`value`: ResponseStep): ResponseStep = value.copy(
        web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
        xposts = value.xposts.redactElements(XPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization ID, independent of the class's shape.
    private const val serialVersionUID: Long = 0L
  }
}
