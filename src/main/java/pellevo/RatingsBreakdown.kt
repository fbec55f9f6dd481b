/*
 * Carries an average rating and a review count as a proto3 message, encoded and decoded by the
 * companion ADAPTER. Neither field is put on the wire at its zero value, so 0.0 and 0 encode to
 * nothing beyond the unknown-field bytes, and decoding refills any absent field with that zero.
 * Tags that decoding does not recognise are kept as raw bytes and written back after the known
 * fields. Equality, hashing and copy all carry those bytes, while redaction keeps both numbers and
 * clears only the unknown bytes.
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
import okio.ByteString

/**
 * average_rating travels as tag 1 in a fixed 8-byte double; total_reviews travels as tag 2 in an
 * int32 varint.
 */
public class RatingsBreakdown(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "averageRating",
    schemaIndex = 0,
  )
  public val average_rating: Double = 0.0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalReviews",
    schemaIndex = 1,
  )
  public val total_reviews: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatingsBreakdown, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingsBreakdown) return false
    if (unknownFields != other.unknownFields) return false
    if (average_rating != other.average_rating) return false
    if (total_reviews != other.total_reviews) return false
    return true
  }

  /**
   * Lazily caches the hash in the base-class field; zero there means compute now, so a result of
   * zero is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + average_rating.hashCode()
      result = result * 37 + total_reviews.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at zero, although the encoder skips them in that case.
    result += """average_rating=$average_rating"""
    result += """total_reviews=$total_reviews"""
    return result.joinToString(prefix = "RatingsBreakdown{", separator = ", ", postfix = "}")
  }

  public fun copy(
    average_rating: Double = this.average_rating,
    total_reviews: Int = this.total_reviews,
    unknownFields: ByteString = this.unknownFields,
  ): RatingsBreakdown = RatingsBreakdown(average_rating, total_reviews, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RatingsBreakdown> = object : ProtoAdapter<RatingsBreakdown>(
      FieldEncoding.LENGTH_DELIMITED, 
      RatingsBreakdown::class, 
      "type.googleapis.com/pellevo.RatingsBreakdown", 
      Syntax.PROTO_3, 
      null, 
      "shop.proto"
    ) {
      // Example with no unknown bytes: average_rating 4.5 costs 1 tag byte plus 8 data bytes = 9,
      // total_reviews 5 costs 1 tag byte plus 1 varint byte = 2, total 11; a negative count such
      // as -1 is sign-extended to a 10-byte varint, 11 bytes for that field alone.
      public override fun encodedSize(`value`: RatingsBreakdown): Int {
        var size = value.unknownFields.size
        // Compares through equals rather than ==, which on the JVM goes by the double's bit
        // pattern, so -0.0 and NaN do not count as zero and are still written.
        if (!value.average_rating.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.average_rating)
        if (value.total_reviews != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_reviews)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RatingsBreakdown) {
        if (!value.average_rating.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.average_rating)
        if (value.total_reviews != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_reviews)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so fields go in descending tag order after
      // the unknown bytes; the result is tag 1, tag 2, then the unknown bytes, as in the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: RatingsBreakdown) {
        writer.writeBytes(value.unknownFields)
        if (value.total_reviews != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_reviews)
        if (!value.average_rating.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.average_rating)
      }

      // A field missing from the input keeps its zero start value; if a tag repeats, the later
      // value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): RatingsBreakdown {
        var average_rating: Double = 0.0
        var total_reviews: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> average_rating = ProtoAdapter.DOUBLE.decode(reader)
            2 -> total_reviews = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RatingsBreakdown(
          average_rating = average_rating,
          total_reviews = total_reviews,
          unknownFields = unknownFields
        )
      }

      // Both numbers are kept as they are; only the unknown bytes are cleared.
      public override fun redact(`value`: RatingsBreakdown): RatingsBreakdown = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
