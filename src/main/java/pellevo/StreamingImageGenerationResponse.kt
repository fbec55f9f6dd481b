/*
 * Defines one protobuf message that reports a streamed image result, plus the Wire adapter that
 * turns it into bytes and back. The constructor takes ten fields and any unknown fields kept from
 * decoding; equals, hashCode and toString all read that same set, and copy builds a new instance
 * instead of changing one. Serialization goes through the companion ADAPTER, whose encodedSize,
 * both encode methods and decode must agree on tags and on which values are skipped: empty strings
 * for the two non-nullable fields and nulls for the rest.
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
import pellevo.Internal
import okio.ByteString

/**
 * image_id and image_url use proto3 implicit presence (OMIT_IDENTITY), so an empty string is never
 * written and a missing field decodes to "". The two cases cannot be told apart. The other eight
 * fields are nullable, so null means absent while 0, false or "" are still written. Tag numbers do
 * not follow declaration order: image_id is tag 5 but schemaIndex 0, so it comes first when
 * printed and encoded.
 */
public class StreamingImageGenerationResponse(
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageId",
    schemaIndex = 0,
  )
  public val image_id: String = "",
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 1,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  public val seq: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  public val progress: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  public val moderated: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "imageIndex",
    schemaIndex = 5,
  )
  public val image_index: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    schemaIndex = 6,
  )
  public val asset_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageModel",
    schemaIndex = 7,
  )
  public val image_model: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "rRated",
    schemaIndex = 8,
  )
  public val r_rated: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "sideBySideIndex",
    schemaIndex = 9,
  )
  public val side_by_side_index: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingImageGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and throws if reached. Build changed values with copy or the
  // constructor instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StreamingImageGenerationResponse) return false
    // Unknown fields are compared too, so two messages with equal known fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (image_id != other.image_id) return false
    if (image_url != other.image_url) return false
    if (seq != other.seq) return false
    if (progress != other.progress) return false
    if (moderated != other.moderated) return false
    if (image_index != other.image_index) return false
    if (asset_id != other.asset_id) return false
    if (image_model != other.image_model) return false
    if (r_rated != other.r_rated) return false
    if (side_by_side_index != other.side_by_side_index) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A message whose hash really
    // comes out 0 is recomputed on every call. Caching holds only because every field is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. seq = null
      // and seq = 0 therefore hash the same even though equals tells them apart.
      result = result * 37 + image_id.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + (seq?.hashCode() ?: 0)
      result = result * 37 + (progress?.hashCode() ?: 0)
      result = result * 37 + (moderated?.hashCode() ?: 0)
      result = result * 37 + (image_index?.hashCode() ?: 0)
      result = result * 37 + (asset_id?.hashCode() ?: 0)
      result = result * 37 + (image_model?.hashCode() ?: 0)
      result = result * 37 + (r_rated?.hashCode() ?: 0)
      result = result * 37 + (side_by_side_index?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The two non-nullable strings are always listed, even when empty. Strings go through
    // Internal.sanitize, while numbers and booleans are printed as they are.
    result += """image_id=${Internal.sanitize(image_id)}"""
    result += """image_url=${Internal.sanitize(image_url)}"""
    // Null fields are left out. A message with only seq = 3 set lists three entries: image_id,
    // image_url and seq.
    if (seq != null) result += """seq=$seq"""
    if (progress != null) result += """progress=$progress"""
    if (moderated != null) result += """moderated=$moderated"""
    if (image_index != null) result += """image_index=$image_index"""
    if (asset_id != null) result += """asset_id=${Internal.sanitize(asset_id)}"""
    if (image_model != null) result += """image_model=${Internal.sanitize(image_model)}"""
    if (r_rated != null) result += """r_rated=$r_rated"""
    if (side_by_side_index != null) result += """side_by_side_index=$side_by_side_index"""
    return result.joinToString(prefix = "StreamingImageGenerationResponse{", separator = ", ",
        postfix = "}")
  }

  // Every parameter defaults to the current value, so unknownFields carry over unless a caller
  // replaces them.
  public fun copy(
    image_id: String = this.image_id,
    image_url: String = this.image_url,
    seq: Int? = this.seq,
    progress: Int? = this.progress,
    moderated: Boolean? = this.moderated,
    image_index: Int? = this.image_index,
    asset_id: String? = this.asset_id,
    image_model: String? = this.image_model,
    r_rated: Boolean? = this.r_rated,
    side_by_side_index: Int? = this.side_by_side_index,
    unknownFields: ByteString = this.unknownFields,
  ): StreamingImageGenerationResponse = StreamingImageGenerationResponse(image_id, image_url, seq,
      progress, moderated, image_index, asset_id, image_model, r_rated, side_by_side_index,
      unknownFields)

  public companion object {
    // @JvmField exposes the adapter as a static field to Java. It is declared length-delimited and
    // proto3, matching how nested messages of this type are framed.
    @JvmField
    public val ADAPTER: ProtoAdapter<StreamingImageGenerationResponse> = object :
        ProtoAdapter<StreamingImageGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StreamingImageGenerationResponse::class, 
      "type.googleapis.com/pellevo.StreamingImageGenerationResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must count exactly the bytes encode writes. For example, image_url = "ab" adds 4 bytes (1
      // key, 1 length, 2 data), seq = 300 adds 3 (1 key, 2 varint), and a null field adds 0. A
      // negative INT32 such as seq = -1 costs 11 bytes, because it is sign-extended to a ten-byte
      // varint.
      override fun encodedSize(`value`: StreamingImageGenerationResponse): Int {
        var size = value.unknownFields.size
        if (value.image_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_id)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.seq)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.progress)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.moderated)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.image_index)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.asset_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.image_model)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.r_rated)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.side_by_side_index)
        return size
      }

      // Writes fields in schemaIndex order (tag 5 before tag 1), then any retained unknown fields
      // last. Decoders accept fields in any order.
      override fun encode(writer: ProtoWriter, `value`: StreamingImageGenerationResponse) {
        if (value.image_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_id)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.seq)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.image_index)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.asset_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.image_model)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.r_rated)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.side_by_side_index)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Issuing the calls in exact reverse of
      // the forward encode therefore yields the same byte sequence. Any field added or reordered
      // must be mirrored in both methods.
      override fun encode(writer: ReverseProtoWriter, `value`: StreamingImageGenerationResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.side_by_side_index)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.r_rated)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.image_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.asset_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.image_index)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.seq)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.image_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_id)
      }

      // Locals start at the constructor defaults, so a tag missing from the input leaves "" or
      // null.
      override fun decode(reader: ProtoReader): StreamingImageGenerationResponse {
        var image_id: String = ""
        var image_url: String = ""
        var seq: Int? = null
        var progress: Int? = null
        var moderated: Boolean? = null
        var image_index: Int? = null
        var asset_id: String? = null
        var image_model: String? = null
        var r_rated: Boolean? = null
        var side_by_side_index: Int? = null
        // forEachTag runs the block once per tag read, and returns the bytes of every tag handed
        // to readUnknownField as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later assignment overwrites the earlier one, so
            // the last value wins. An explicit empty string becomes "", the same as absent.
            5 -> image_id = ProtoAdapter.STRING.decode(reader)
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> seq = ProtoAdapter.INT32.decode(reader)
            3 -> progress = ProtoAdapter.INT32.decode(reader)
            4 -> moderated = ProtoAdapter.BOOL.decode(reader)
            6 -> image_index = ProtoAdapter.INT32.decode(reader)
            7 -> asset_id = ProtoAdapter.STRING.decode(reader)
            8 -> image_model = ProtoAdapter.STRING.decode(reader)
            9 -> r_rated = ProtoAdapter.BOOL.decode(reader)
            10 -> side_by_side_index = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StreamingImageGenerationResponse(
          image_id = image_id,
          image_url = image_url,
          seq = seq,
          progress = progress,
          moderated = moderated,
          image_index = image_index,
          asset_id = asset_id,
          image_model = image_model,
          r_rated = r_rated,
          side_by_side_index = side_by_side_index,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so all ten values are kept. Only unknown fields are
      // dropped, since their content cannot be inspected.
      override fun redact(`value`: StreamingImageGenerationResponse): StreamingImageGenerationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
