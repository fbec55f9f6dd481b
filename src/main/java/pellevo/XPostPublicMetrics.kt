/*
 * Holds four optional Long counters, view_count, like_count, reply_count and retweet_count, as an
 * immutable proto3 value and turns it into protobuf bytes and back through the companion ADAPTER.
 * Presence is tracked through null rather than through default omission: a null counter is left
 * out, while any non-null value, 0 included, is written. The same split is kept by decode, equals,
 * hashCode and toString. Tags that are not recognised are kept in unknownFields and written back
 * after the counters.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class XPostPublicMetrics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "viewCount",
    schemaIndex = 0,
  )
  public val view_count: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "likeCount",
    schemaIndex = 1,
  )
  public val like_count: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "replyCount",
    schemaIndex = 2,
  )
  public val reply_count: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "retweetCount",
    schemaIndex = 3,
  )
  public val retweet_count: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPostPublicMetrics, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * null and 0L are different here, so a message with like_count absent is not equal to one with
   * like_count 0; unknown bytes are compared as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPostPublicMetrics) return false
    if (unknownFields != other.unknownFields) return false
    if (view_count != other.view_count) return false
    if (like_count != other.like_count) return false
    if (reply_count != other.reply_count) return false
    if (retweet_count != other.retweet_count) return false
    return true
  }

  /**
   * A null counter adds 0, the same as 0L.hashCode(), so null and 0 hash the same while equals
   * still tells them apart. The result is cached unless it is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view_count?.hashCode() ?: 0)
      result = result * 37 + (like_count?.hashCode() ?: 0)
      result = result * 37 + (reply_count?.hashCode() ?: 0)
      result = result * 37 + (retweet_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null counters are left out, so an empty message prints as XPostPublicMetrics{} while an
   * explicit 0 prints as, for example, view_count=0.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view_count != null) result += """view_count=$view_count"""
    if (like_count != null) result += """like_count=$like_count"""
    if (reply_count != null) result += """reply_count=$reply_count"""
    if (retweet_count != null) result += """retweet_count=$retweet_count"""
    return result.joinToString(prefix = "XPostPublicMetrics{", separator = ", ", postfix = "}")
  }

  /**
   * Passing null for a counter clears it; leaving an argument out keeps the current value.
   */
  public fun copy(
    view_count: Long? = this.view_count,
    like_count: Long? = this.like_count,
    reply_count: Long? = this.reply_count,
    retweet_count: Long? = this.retweet_count,
    unknownFields: ByteString = this.unknownFields,
  ): XPostPublicMetrics = XPostPublicMetrics(view_count, like_count, reply_count, retweet_count, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XPostPublicMetrics> = object : ProtoAdapter<XPostPublicMetrics>(
      FieldEncoding.LENGTH_DELIMITED,
      XPostPublicMetrics::class,
      "type.googleapis.com/pellevo.XPostPublicMetrics",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Worked size: view_count 0 costs 2 bytes (key plus a one-byte varint), view_count 300 costs
      // 3, and a negative count costs 11 because INT64 varints sign-extend to 10 bytes; a null
      // counter costs nothing.
      override fun encodedSize(`value`: XPostPublicMetrics): Int {
        var size = value.unknownFields.size
        if (value.view_count != null) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.view_count)
        if (value.like_count != null) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.like_count)
        if (value.reply_count != null) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.reply_count)
        if (value.retweet_count != null) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.retweet_count)
        return size
      }

      // Only the null check gates writing, unlike the string and Int fields elsewhere that skip
      // zero; this is what keeps an explicit 0 through a round trip.
      override fun encode(writer: ProtoWriter, `value`: XPostPublicMetrics) {
        if (value.view_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.view_count)
        if (value.like_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.like_count)
        if (value.reply_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reply_count)
        if (value.retweet_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.retweet_count)
        writer.writeBytes(value.unknownFields)
      }

      // Same counters back to front: unknown bytes first, then tag 4 down to tag 1, giving the
      // forward byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: XPostPublicMetrics) {
        writer.writeBytes(value.unknownFields)
        if (value.retweet_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.retweet_count)
        if (value.reply_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reply_count)
        if (value.like_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.like_count)
        if (value.view_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.view_count)
      }

      // Each counter stays null unless its tag shows up, so a count of 0 on the wire decodes as 0,
      // not null. A repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): XPostPublicMetrics {
        var view_count: Long? = null
        var like_count: Long? = null
        var reply_count: Long? = null
        var retweet_count: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view_count = ProtoAdapter.INT64.decode(reader)
            2 -> like_count = ProtoAdapter.INT64.decode(reader)
            3 -> reply_count = ProtoAdapter.INT64.decode(reader)
            4 -> retweet_count = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return XPostPublicMetrics(
          view_count = view_count,
          like_count = like_count,
          reply_count = reply_count,
          retweet_count = retweet_count,
          unknownFields = unknownFields
        )
      }

      // Counters are not marked for redaction; only unknownFields is emptied.
      override fun redact(`value`: XPostPublicMetrics): XPostPublicMetrics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
