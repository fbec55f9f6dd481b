/*
 * Holds one highlights article as an immutable proto3 message: a text body plus four repeated
 * lists of web_results, x_posts, card_attachments and follow_up_suggestions. The companion ADAPTER
 * is the one codec. Sizing and the forward writer walk tags 1 to 5 with unknown bytes last, and
 * the reverse writer walks the same steps backwards. Decode fills mutable lists that the
 * constructor then takes through immutableCopyOf. equals, hashCode and toString all read the same
 * five fields plus unknownFields, so two articles that differ only in unknown bytes are not equal.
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
 * Proto3 message from highlights.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class HighlightsArticle(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val content: String = "",
  web_results: List<WebSearchResult> = emptyList(),
  x_posts: List<XPost> = emptyList(),
  card_attachments: List<CardAttachment> = emptyList(),
  follow_up_suggestions: List<FollowUpSuggestion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HighlightsArticle, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated fields are declared in the body instead of as constructor vals, so the argument can
   * pass through immutableCopyOf first. jsonName gives the camel-case key used for JSON.
   */
  @field:WireField(
    tag = 2,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    jsonName = "webResults",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val web_results: List<WebSearchResult> = immutableCopyOf("web_results", web_results)

  @field:WireField(
    tag = 3,
    adapter = "pellevo.XPost#ADAPTER",
    jsonName = "xPosts",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val x_posts: List<XPost> = immutableCopyOf("x_posts", x_posts)

  @field:WireField(
    tag = 4,
    adapter = "pellevo.CardAttachment#ADAPTER",
    jsonName = "cardAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val card_attachments: List<CardAttachment> = immutableCopyOf("card_attachments", card_attachments)

  @field:WireField(
    tag = 5,
    adapter = "pellevo.FollowUpSuggestion#ADAPTER",
    jsonName = "followUpSuggestions",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val follow_up_suggestions: List<FollowUpSuggestion> = immutableCopyOf("follow_up_suggestions", follow_up_suggestions)

  /**
   * No builder exists for Kotlin: the method is hidden from Kotlin callers and throws
   * AssertionError if it is reached.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, then each field by value. The lists compare element by
   * element through their own equals, so the same results in a different order are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HighlightsArticle) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (web_results != other.web_results) return false
    if (x_posts != other.x_posts) return false
    if (card_attachments != other.card_attachments) return false
    if (follow_up_suggestions != other.follow_up_suggestions) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means not yet computed. Each field is folded
   * in as result * 37 + fieldHash, starting from the unknownFields hash. A message whose hash
   * really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + web_results.hashCode()
      result = result * 37 + x_posts.hashCode()
      result = result * 37 + card_attachments.hashCode()
      result = result * 37 + follow_up_suggestions.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * content is always listed, through sanitize. Each list appears only when it is non-empty, so a
   * message with only content prints a single entry inside HighlightsArticle{…}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """content=${sanitize(content)}"""
    if (web_results.isNotEmpty()) result += """web_results=$web_results"""
    if (x_posts.isNotEmpty()) result += """x_posts=$x_posts"""
    if (card_attachments.isNotEmpty()) result += """card_attachments=$card_attachments"""
    if (follow_up_suggestions.isNotEmpty()) result += """follow_up_suggestions=$follow_up_suggestions"""
    return result.joinToString(prefix = "HighlightsArticle{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this message's values. The result goes through the constructor, so its
   * lists pass through immutableCopyOf again.
   */
  public fun copy(
    content: String = this.content,
    web_results: List<WebSearchResult> = this.web_results,
    x_posts: List<XPost> = this.x_posts,
    card_attachments: List<CardAttachment> = this.card_attachments,
    follow_up_suggestions: List<FollowUpSuggestion> = this.follow_up_suggestions,
    unknownFields: ByteString = this.unknownFields,
  ): HighlightsArticle = HighlightsArticle(content, web_results, x_posts, card_attachments, follow_up_suggestions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HighlightsArticle> = object : ProtoAdapter<HighlightsArticle>(
      FieldEncoding.LENGTH_DELIMITED,
      HighlightsArticle::class,
      "type.googleapis.com/pellevo.HighlightsArticle",
      Syntax.PROTO_3,
      null,
      "highlights.proto"
    ) {
      // This must agree byte for byte with both encode methods. content adds its tagged size only
      // when non-empty, matching proto3 default omission. An empty repeated list adds 0.
      override fun encodedSize(`value`: HighlightsArticle): Int {
        var size = value.unknownFields.size
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.web_results)
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(3, value.x_posts)
        size += CardAttachment.ADAPTER.asRepeated().encodedSizeWithTag(4, value.card_attachments)
        size += FollowUpSuggestion.ADAPTER.asRepeated().encodedSizeWithTag(5, value.follow_up_suggestions)
        return size
      }

      // Each list element is written as its own tagged record, in tag order. The retained unknown
      // bytes follow at the end.
      override fun encode(writer: ProtoWriter, `value`: HighlightsArticle) {
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.web_results)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.x_posts)
        CardAttachment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.card_attachments)
        FollowUpSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.follow_up_suggestions)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so these steps run in the opposite order to the
      // forward encode in order to produce the same bytes. Writing unknownFields first here puts
      // it last in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: HighlightsArticle) {
        writer.writeBytes(value.unknownFields)
        FollowUpSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.follow_up_suggestions)
        CardAttachment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.card_attachments)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.x_posts)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.web_results)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      override fun decode(reader: ProtoReader): HighlightsArticle {
        var content: String = ""
        val web_results = mutableListOf<WebSearchResult>()
        val x_posts = mutableListOf<XPost>()
        val card_attachments = mutableListOf<CardAttachment>()
        val follow_up_suggestions = mutableListOf<FollowUpSuggestion>()
        // Repeated tags append, so records of one list that arrive split up still collect in
        // arrival order. A repeated tag 1 keeps the last content read. Any other tag goes to
        // readUnknownField, and forEachTag returns those bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = ProtoAdapter.STRING.decode(reader)
            2 -> web_results.add(WebSearchResult.ADAPTER.decode(reader))
            3 -> x_posts.add(XPost.ADAPTER.decode(reader))
            4 -> card_attachments.add(CardAttachment.ADAPTER.decode(reader))
            5 -> follow_up_suggestions.add(FollowUpSuggestion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are handed to the constructor, which takes each one
        // through immutableCopyOf before it becomes a property.
        return HighlightsArticle(
          content = content,
          web_results = web_results,
          x_posts = x_posts,
          card_attachments = card_attachments,
          follow_up_suggestions = follow_up_suggestions,
          unknownFields = unknownFields
        )
      }

      // content is kept unchanged. Each list is passed element by element through its own
      // adapter's redact, and the unknown bytes are dropped.
      override fun redact(`value`: HighlightsArticle): HighlightsArticle = value.copy(
        web_results = value.web_results.redactElements(WebSearchResult.ADAPTER),
        x_posts = value.x_posts.redactElements(XPost.ADAPTER),
        card_attachments = value.card_attachments.redactElements(CardAttachment.ADAPTER),
        follow_up_suggestions = value.follow_up_suggestions.redactElements(FollowUpSuggestion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed value for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
