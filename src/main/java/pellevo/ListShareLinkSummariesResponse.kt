/*
 * Returns one page of share-link summaries plus an optional token for the following page.
 * share_links is a repeated message field with one tag-1 record per ShareLinkSummary, decoded by
 * appending in read order. next_page_token is nullable and goes on the wire only when non-null, so
 * null and a set value stay distinct after a round trip. The companion ADAPTER keeps sizing, both
 * encode paths and decode aligned on these two tags. redact walks every summary through
 * ShareLinkSummary.ADAPTER.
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
public class ListShareLinkSummariesResponse(
  share_links: List<ShareLinkSummary> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  public val next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListShareLinkSummariesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.ShareLinkSummary#ADAPTER",
    jsonName = "shareLinks",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stores what immutableCopyOf returns for the passed list, labelled share_links; every other
   * member reads this property instead of the argument.
   */
  public val share_links: List<ShareLinkSummary> = immutableCopyOf("share_links", share_links)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListShareLinkSummariesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (share_links != other.share_links) return false
    // Unknown bytes, list order and the token all count, so two pages with the same summaries but
    // different tokens are unequal.
    if (next_page_token != other.next_page_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_links.hashCode()
      // Example: unknownFields hash h, list hash s and a null token give (h*37 + s)*37 + 0; a set
      // token adds its String hash instead of 0.
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (share_links.isNotEmpty()) result += """share_links=$share_links"""
    // The token is shown only when non-null, after sanitize, and an empty list is skipped
    // entirely.
    if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListShareLinkSummariesResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    share_links: List<ShareLinkSummary> = this.share_links,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListShareLinkSummariesResponse = ListShareLinkSummariesResponse(share_links, next_page_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListShareLinkSummariesResponse> = object : ProtoAdapter<ListShareLinkSummariesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListShareLinkSummariesResponse::class,
      "type.googleapis.com/pellevo.ListShareLinkSummariesResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ListShareLinkSummariesResponse): Int {
        var size = value.unknownFields.size
        size += ShareLinkSummary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.share_links)
        // The null check matches encode, so the size counted here is exactly the bytes written and
        // a parent's length prefix stays right.
        if (value.next_page_token != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListShareLinkSummariesResponse) {
        ShareLinkSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_links)
        if (value.next_page_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListShareLinkSummariesResponse) {
        writer.writeBytes(value.unknownFields)
        // The token is written before the list into the reverse writer, which puts the list first
        // in the final bytes, as in the forward encode.
        if (value.next_page_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        ShareLinkSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_links)
      }

      override fun decode(reader: ProtoReader): ListShareLinkSummariesResponse {
        val share_links = mutableListOf<ShareLinkSummary>()
        var next_page_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // One element is added per tag-1 record; an unknown tag between records is kept in
            // unknownFields without splitting the list.
            1 -> share_links.add(ShareLinkSummary.ADAPTER.decode(reader))
            // A repeated tag 2 overwrites, so the last token read wins.
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListShareLinkSummariesResponse(
          share_links = share_links,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ListShareLinkSummariesResponse): ListShareLinkSummariesResponse = value.copy(
        share_links = value.share_links.redactElements(ShareLinkSummary.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Version stamp for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
