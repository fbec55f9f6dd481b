/*
 * Holds one page of share links plus a token for the next page, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding fills the link list from tag 1 and the
 * token from tag 2. Any tag it does not recognise is kept as raw bytes in unknownFields. Encoding
 * writes those bytes back after the known fields, so unrecognised data survives a round trip.
 * Instances cannot be changed, so copy is the way to get a variant, and equals, hashCode and
 * toString all treat the links, the token and the unknown bytes as the whole state.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A null next_page_token means tag 2 was absent, and such a token is neither counted, encoded nor
 * printed.
 */
public class ListShareLinksResponse(
  share_links: List<ShareLink> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  public val next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListShareLinksResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.ShareLink#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "shareLinks",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf makes the stored list read-only, so the field cannot be changed through the
   * message after construction.
   */
  public val share_links: List<ShareLink> = immutableCopyOf("share_links", share_links)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    share_links: List<ShareLink> = this.share_links,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListShareLinksResponse = ListShareLinksResponse(share_links, next_page_token, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListShareLinksResponse) return false
    // Unknown bytes count toward equality, so two responses with the same links and token but
    // different unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (share_links != other.share_links) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that works out to exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + fieldHash, in a fixed order, which keeps the hash
      // consistent with equals.
      result = result * 37 + share_links.hashCode()
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (share_links.isNotEmpty()) result += """share_links=$share_links"""
    // Empty lists and null tokens are left out, so a response holding only the token "p2" prints
    // as ListShareLinksResponse{next_page_token=p2}.
    if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListShareLinksResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListShareLinksResponse> = object :
        ProtoAdapter<ListShareLinksResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListShareLinksResponse::class, 
      "type.googleapis.com/pellevo.ListShareLinksResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: ListShareLinksResponse): Int {
        var size = value.unknownFields.size
        // Each link is counted as its own tag-1 entry with a length prefix, so an empty list adds
        // 0 bytes.
        size += ShareLink.ADAPTER.asRepeated().encodedSizeWithTag(1, value.share_links)
        // A null token adds 0. The token "abc" adds 5 bytes: one key byte, one length byte and
        // three payload bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListShareLinksResponse): Unit {
        ShareLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_links)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        // Unknown bytes go last, matching the order the reverse writer produces.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ListShareLinksResponse): Unit
          {
        // ReverseProtoWriter fills its output back to front, so writing the unknown bytes first
        // and tag 1 last yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        ShareLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_links)
      }

      public override fun decode(reader: ProtoReader): ListShareLinksResponse {
        var next_page_token: String? = null
        val share_links = mutableListOf<ShareLink>()
        // forEachTag visits every field in the input and returns the bytes gathered by
        // readUnknownField as this message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // Every tag-1 entry is appended in arrival order, so repeated entries accumulate rather
          // than replace each other.
          1 -> share_links.add(ShareLink.ADAPTER.decode(reader))
          // If tag 2 appears more than once, the last value read wins.
          2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return ListShareLinksResponse(
          share_links = share_links,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      // Each link is redacted through its own adapter and the unknown bytes are dropped, but
      // next_page_token is kept unchanged.
      public override fun redact(`value`: ListShareLinksResponse): ListShareLinksResponse =
          value.copy(
        share_links = value.share_links.redactElements(ShareLink.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version id for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
