/*
 * Holds one media post's id, thumbnail image URL, prompt, view count and creation time as an
 * immutable proto3 message, and turns it into protobuf bytes and back through the companion
 * ADAPTER. Instances never change; copy builds a new one with chosen fields replaced. encodedSize
 * and both encode methods skip any field that is "" or 0L, and decode starts from those same
 * defaults, so an empty field and a missing field read back the same. Tags that decode does not
 * know are kept as unknownFields bytes and written out again on encode, so they survive a round
 * trip, and equals and hashCode include them.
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

/**
 * Each parameter defaults to the proto3 zero value ("" or 0L), and OMIT_IDENTITY marks fields that
 * stay off the wire while they hold that value.
 */
public class SharedMediaPostItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "postId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    post_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thumbnailImageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    thumbnail_image_url: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    prompt: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "viewCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    view_count: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "createdAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    created_at: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SharedMediaPostItem, Nothing>(ADAPTER, unknownFields) {
    public val post_id: String = post_id

    public val thumbnail_image_url: String = thumbnail_image_url

    public val prompt: String = prompt

    /**
     * Encoded as INT64, a varint: a negative count takes ten bytes on the wire.
     */
    public val view_count: Long = view_count

    public val created_at: Long = created_at

    /**
     * Any argument left out keeps this instance's value, unknownFields included, so
     * copy(view_count = 5L) gives the same post with only its count changed.
     */
    public fun copy(
        post_id: String = this.post_id,
        thumbnail_image_url: String = this.thumbnail_image_url,
        prompt: String = this.prompt,
        view_count: Long = this.view_count,
        created_at: Long = this.created_at,
        unknownFields: ByteString = this.unknownFields,
    ): SharedMediaPostItem = SharedMediaPostItem(post_id, thumbnail_image_url, prompt, view_count,
        created_at, unknownFields)

    /**
     * unknownFields is compared as well, so two items with equal declared fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SharedMediaPostItem) return false
        if (unknownFields != other.unknownFields) return false
        if (post_id != other.post_id) return false
        if (thumbnail_image_url != other.thumbnail_image_url) return false
        if (prompt != other.prompt) return false
        if (view_count != other.view_count) return false
        if (created_at != other.created_at) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cache held by Message, where 0 means not yet computed; a hash that
        // truly comes out as 0 is just recomputed on each call, with the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + post_id.hashCode()
            result = result * 37 + thumbnail_image_url.hashCode()
            result = result * 37 + prompt.hashCode()
            result = result * 37 + view_count.hashCode()
            result = result * 37 + created_at.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize while numbers print as they are; unknownFields are left out of
     * the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """post_id=${sanitize(post_id)}"""
        result += """thumbnail_image_url=${sanitize(thumbnail_image_url)}"""
        result += """prompt=${sanitize(prompt)}"""
        result += """view_count=$view_count"""
        result += """created_at=$created_at"""
        return result.joinToString(prefix = "SharedMediaPostItem{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws AssertionError; use copy to build a changed instance.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // Passed to the Message constructor, so every instance shares this adapter; the type URL,
        // PROTO_3 syntax and "media.proto" source name describe the message to Wire.
        @JvmField
        public val ADAPTER: ProtoAdapter<SharedMediaPostItem> = object :
                ProtoAdapter<SharedMediaPostItem>(
          FieldEncoding.LENGTH_DELIMITED, 
          SharedMediaPostItem::class, 
          "type.googleapis.com/pellevo.SharedMediaPostItem", 
          Syntax.PROTO_3, 
          null, 
          "media.proto"
        ) {
            public override fun encodedSize(`value`: SharedMediaPostItem): Int {
                // Starts from the unknown bytes because encode appends them unchanged. Each
                // non-default field adds tag, length and payload: post_id "abc" adds 1 + 1 + 3 = 5
                // bytes.
                var size = value.unknownFields.size
                if (value.post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.post_id)
                if (value.thumbnail_image_url != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.thumbnail_image_url)
                if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.prompt)
                // A varint holds 7 bits per byte, so a view_count of 300 adds 1 tag byte plus 2
                // value bytes = 3.
                if (value.view_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                        value.view_count)
                if (value.created_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
                        value.created_at)
                return size
            }

            // Writes tags 1 to 5 in order, then the unknown bytes. Its skip conditions must match
            // encodedSize, or the length prefix an outer message writes would disagree with the
            // bytes.
            public override fun encode(writer: ProtoWriter, `value`: SharedMediaPostItem) {
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
                if (value.thumbnail_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.thumbnail_image_url)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.prompt)
                if (value.view_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.view_count)
                if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                        value.created_at)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so steps run in the opposite
            // order, unknown bytes first and then tag 5 down to 1, giving the same byte order as
            // the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: SharedMediaPostItem) {
                writer.writeBytes(value.unknownFields)
                if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                        value.created_at)
                if (value.view_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.view_count)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.prompt)
                if (value.thumbnail_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.thumbnail_image_url)
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
            }

            public override fun decode(reader: ProtoReader): SharedMediaPostItem {
                // Tags absent from the input leave these defaults in place.
                var post_id: String = ""
                var thumbnail_image_url: String = ""
                var prompt: String = ""
                var view_count: Long = 0L
                var created_at: Long = 0L
                // forEachTag reads until the message ends and returns the bytes collected by
                // readUnknownField. A repeated tag overwrites the earlier value, so the last one
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> post_id = ProtoAdapter.STRING.decode(reader)
                        2 -> thumbnail_image_url = ProtoAdapter.STRING.decode(reader)
                        3 -> prompt = ProtoAdapter.STRING.decode(reader)
                        4 -> view_count = ProtoAdapter.INT64.decode(reader)
                        5 -> created_at = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SharedMediaPostItem(
                  post_id = post_id,
                  thumbnail_image_url = thumbnail_image_url,
                  prompt = prompt,
                  view_count = view_count,
                  created_at = created_at,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; post_id, prompt and the other declared fields are
            // kept as they are.
            public override fun redact(`value`: SharedMediaPostItem): SharedMediaPostItem =
                    value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0L for Java serialization of the companion.
        private const val serialVersionUID: Long = 0L
    }
}
