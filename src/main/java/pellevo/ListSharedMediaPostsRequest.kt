/*
 * Carries paging parameters for listing shared media posts: an optional limit and an optional
 * cursor. It converts them to and from protobuf bytes through the companion ADAPTER. A null field
 * stands for an absent tag and is skipped when sizing, encoding and printing. Decoding keeps
 * unrecognised tags as raw bytes, which encoding writes back after the two known fields. The value
 * is read-only, so variants are made with copy.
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
 * No range check is made here, so zero or negative limits and empty cursors are accepted as given.
 */
public class ListSharedMediaPostsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  public val limit: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val cursor: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSharedMediaPostsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    limit: Int? = this.limit,
    cursor: String? = this.cursor,
    unknownFields: ByteString = this.unknownFields,
  ): ListSharedMediaPostsRequest = ListSharedMediaPostsRequest(limit, cursor, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSharedMediaPostsRequest) return false
    // Unrecognised bytes take part in equality, so requests that differ only in unknown tags are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (limit != other.limit) return false
    if (cursor != other.cursor) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash of
    // exactly 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (limit?.hashCode() ?: 0)
      result = result * 37 + (cursor?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A request with limit 20 and no cursor prints as ListSharedMediaPostsRequest{limit=20}.
    if (limit != null) result += """limit=$limit"""
    if (cursor != null) result += """cursor=${sanitize(cursor)}"""
    return result.joinToString(prefix = "ListSharedMediaPostsRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSharedMediaPostsRequest> = object :
        ProtoAdapter<ListSharedMediaPostsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSharedMediaPostsRequest::class, 
      "type.googleapis.com/pellevo.ListSharedMediaPostsRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      public override fun encodedSize(`value`: ListSharedMediaPostsRequest): Int {
        var size = value.unknownFields.size
        // INT32 uses a varint, so a limit of 20 takes 2 bytes (key plus one value byte). A
        // negative limit such as -1 takes 11 bytes, because negatives are sign-extended to ten
        // varint bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListSharedMediaPostsRequest): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`:
          ListSharedMediaPostsRequest): Unit {
        // The reverse writer builds its output from the end, so the fields are written in the
        // opposite order to the forward encode to give identical bytes.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
      }

      public override fun decode(reader: ProtoReader): ListSharedMediaPostsRequest {
        var limit: Int? = null
        var cursor: String? = null
        // forEachTag reads fields until the input ends and returns the bytes kept by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // If a tag repeats, the later value overwrites the earlier one.
          1 -> limit = ProtoAdapter.INT32.decode(reader)
          2 -> cursor = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return ListSharedMediaPostsRequest(
          limit = limit,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; limit and cursor are kept unchanged.
      public override fun redact(`value`: ListSharedMediaPostsRequest):
          ListSharedMediaPostsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version id.
     */
    private const val serialVersionUID: Long = 0L
  }
}
