/*
 * Holds four ordered lists of nested messages (media, urls, mentions, hashtags) as one immutable
 * proto3 value and turns it into protobuf bytes and back through the companion ADAPTER. Decoding
 * adds one element for each time tags 1 to 4 appear and keeps the bytes of any other tag in
 * unknownFields. Both encode paths write the lists in tag order and then those unknown bytes, so a
 * round trip keeps fields this class does not name. Work on each element is handed to that element
 * type's own ADAPTER, while equals and hashCode compare unknownFields too and redact clears them.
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

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class XPostEntities(
  media: List<XPostMedia> = emptyList(),
  urls: List<XPostUrl> = emptyList(),
  mentions: List<XPostMention> = emptyList(),
  hashtags: List<XPostHashtag> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPostEntities, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated message field: each element is written as its own tag 1 entry with a length prefix,
   * so an empty list adds no bytes and there is no default to skip.
   */
  @field:WireField(
    tag = 1,
    adapter = "pellevo.XPostMedia#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val media: List<XPostMedia> = immutableCopyOf("media", media)

  @field:WireField(
    tag = 2,
    adapter = "pellevo.XPostUrl#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val urls: List<XPostUrl> = immutableCopyOf("urls", urls)

  @field:WireField(
    tag = 3,
    adapter = "pellevo.XPostMention#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val mentions: List<XPostMention> = immutableCopyOf("mentions", mentions)

  @field:WireField(
    tag = 4,
    adapter = "pellevo.XPostHashtag#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val hashtags: List<XPostHashtag> = immutableCopyOf("hashtags", hashtags)

  /**
   * Hidden from Kotlin and throws if it is reached; use copy to get a changed value.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks run from cheapest to dearest: identity, then type, then the raw unknown bytes, then
   * each list by element equality. Two values with the same lists but different unknown bytes are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPostEntities) return false
    if (unknownFields != other.unknownFields) return false
    if (media != other.media) return false
    if (urls != other.urls) return false
    if (mentions != other.mentions) return false
    if (hashtags != other.hashtags) return false
    return true
  }

  /**
   * Caches the hash in the base class field and uses 0 to mean not yet computed, so a combined
   * hash that happens to be 0 is worked out again on every call. Multiplying by 37 wraps on Int
   * overflow, which does not matter for a hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + media.hashCode()
      result = result * 37 + urls.hashCode()
      result = result * 37 + mentions.hashCode()
      result = result * 37 + hashtags.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a message with no entities prints as XPostEntities{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (media.isNotEmpty()) result += """media=$media"""
    if (urls.isNotEmpty()) result += """urls=$urls"""
    if (mentions.isNotEmpty()) result += """mentions=$mentions"""
    if (hashtags.isNotEmpty()) result += """hashtags=$hashtags"""
    return result.joinToString(prefix = "XPostEntities{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance; any argument left out takes this instance's value, unknownFields
   * included.
   */
  public fun copy(
    media: List<XPostMedia> = this.media,
    urls: List<XPostUrl> = this.urls,
    mentions: List<XPostMention> = this.mentions,
    hashtags: List<XPostHashtag> = this.hashtags,
    unknownFields: ByteString = this.unknownFields,
  ): XPostEntities = XPostEntities(media, urls, mentions, hashtags, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XPostEntities> = object : ProtoAdapter<XPostEntities>(
      FieldEncoding.LENGTH_DELIMITED,
      XPostEntities::class,
      "type.googleapis.com/pellevo.XPostEntities",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Must match the bytes encode writes, because writers use this size for length prefixes.
      // Each asRepeated size is 0 for an empty list, so an empty message is exactly as large as
      // its unknown bytes.
      override fun encodedSize(`value`: XPostEntities): Int {
        var size = value.unknownFields.size
        size += XPostMedia.ADAPTER.asRepeated().encodedSizeWithTag(1, value.media)
        size += XPostUrl.ADAPTER.asRepeated().encodedSizeWithTag(2, value.urls)
        size += XPostMention.ADAPTER.asRepeated().encodedSizeWithTag(3, value.mentions)
        size += XPostHashtag.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hashtags)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: XPostEntities) {
        XPostMedia.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.media)
        XPostUrl.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.urls)
        XPostMention.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.mentions)
        XPostHashtag.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hashtags)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so fields go in last first: unknown
      // bytes, then tag 4 down to tag 1. The finished bytes come out in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: XPostEntities) {
        writer.writeBytes(value.unknownFields)
        XPostHashtag.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hashtags)
        XPostMention.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.mentions)
        XPostUrl.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.urls)
        XPostMedia.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.media)
      }

      // Tags may come in any order and may repeat, and each list keeps the order of the input. For
      // example, input tags 3, 1, 3 give one media element and two mentions.
      override fun decode(reader: ProtoReader): XPostEntities {
        val media = mutableListOf<XPostMedia>()
        val urls = mutableListOf<XPostUrl>()
        val mentions = mutableListOf<XPostMention>()
        val hashtags = mutableListOf<XPostHashtag>()
        // forEachTag returns the raw bytes of every field handed to readUnknownField, and those
        // bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> media.add(XPostMedia.ADAPTER.decode(reader))
            2 -> urls.add(XPostUrl.ADAPTER.decode(reader))
            3 -> mentions.add(XPostMention.ADAPTER.decode(reader))
            4 -> hashtags.add(XPostHashtag.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return XPostEntities(
          media = media,
          urls = urls,
          mentions = mentions,
          hashtags = hashtags,
          unknownFields = unknownFields
        )
      }

      // Redacts each element with its own adapter and drops the unknown bytes completely.
      override fun redact(`value`: XPostEntities): XPostEntities = value.copy(
        media = value.media.redactElements(XPostMedia.ADAPTER),
        urls = value.urls.redactElements(XPostUrl.ADAPTER),
        mentions = value.mentions.redactElements(XPostMention.ADAPTER),
        hashtags = value.hashtags.redactElements(XPostHashtag.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
