/*
 * Carries four 64-bit storage counters as a proto3 message: totals and used amounts, both for all
 * storage and for generated video. The companion ADAPTER computes the size, encodes forward or in
 * reverse, and decodes. All three leave a zero counter off the wire, so an absent field decodes
 * back to 0. Bytes for tags the adapter does not know are kept in unknownFields and written after
 * the known fields when encoding. hashCode fills the cached hash in the Message base class lazily.
 */
package melbedor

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
 * The counters are plain Long values, not nullable. OMIT_IDENTITY skips zeros on the wire, so a
 * missing field and an explicit 0 both decode to 0.
 */
public class GetStorageUsageInfoResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalStorageBytes",
    schemaIndex = 0
  )
  public val total_storage_bytes: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "usedStorageBytes",
    schemaIndex = 1
  )
  public val used_storage_bytes: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalGeneratedVideoStorageBytes",
    schemaIndex = 2
  )
  public val total_generated_video_storage_bytes: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "usedGeneratedVideoStorageBytes",
    schemaIndex = 3
  )
  public val used_generated_video_storage_bytes: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStorageUsageInfoResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not supported in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with any given fields replaced. Unknown bytes are carried over unless
   * they are replaced too.
   */
  public fun copy(
    total_storage_bytes: Long = this.total_storage_bytes,
    used_storage_bytes: Long = this.used_storage_bytes,
    total_generated_video_storage_bytes: Long = this.total_generated_video_storage_bytes,
    used_generated_video_storage_bytes: Long = this.used_generated_video_storage_bytes,
    unknownFields: ByteString = this.unknownFields,
  ): GetStorageUsageInfoResponse = GetStorageUsageInfoResponse(total_storage_bytes,
      used_storage_bytes, total_generated_video_storage_bytes,
      used_generated_video_storage_bytes, unknownFields)

  /**
   * Unknown bytes are compared first, so two responses with equal counters but different preserved
   * extras are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStorageUsageInfoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (total_storage_bytes != other.total_storage_bytes) return false
    if (used_storage_bytes != other.used_storage_bytes) return false
    if (total_generated_video_storage_bytes != other.total_generated_video_storage_bytes) return false
    if (used_generated_video_storage_bytes != other.used_generated_video_storage_bytes) return false
    return true
  }

  /**
   * super.hashCode caches the result, with 0 meaning not yet computed, so a hash that itself comes
   * out as 0 is recomputed on each call. Each step multiplies by 37 before adding the next field's
   * hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + total_storage_bytes.hashCode()
      result = result * 37 + used_storage_bytes.hashCode()
      result = result * 37 + total_generated_video_storage_bytes.hashCode()
      result = result * 37 + used_generated_video_storage_bytes.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists all four counters even when they are zero, and leaves the unknown bytes out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """total_storage_bytes=$total_storage_bytes"""
    result += """used_storage_bytes=$used_storage_bytes"""
    result += """total_generated_video_storage_bytes=$total_generated_video_storage_bytes"""
    result += """used_generated_video_storage_bytes=$used_generated_video_storage_bytes"""
    return result.joinToString(", ", "GetStorageUsageInfoResponse{", "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStorageUsageInfoResponse> = object :
        ProtoAdapter<GetStorageUsageInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStorageUsageInfoResponse::class, 
      "type.googleapis.com/melbedor.GetStorageUsageInfoResponse", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      public override fun encodedSize(`value`: GetStorageUsageInfoResponse): Int {
        var size = value.unknownFields.size
        // Each nonzero counter costs its tag plus its varint. For example, total_storage_bytes =
        // 300 adds 1 tag byte and 2 value bytes, 3 in all, while a negative value takes 10 value
        // bytes.
        if (value.total_storage_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.total_storage_bytes)
        if (value.used_storage_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.used_storage_bytes)
        if (value.total_generated_video_storage_bytes != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_generated_video_storage_bytes)
        if (value.used_generated_video_storage_bytes != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.used_generated_video_storage_bytes)
        return size
      }

      // Writes fields in tag order, then the unknown bytes. The zero checks here must match
      // encodedSize so that any length prefix agrees with the bytes actually written.
      public override fun encode(writer: ProtoWriter, `value`: GetStorageUsageInfoResponse): Unit {
        if (value.total_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.total_storage_bytes)
        if (value.used_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.used_storage_bytes)
        if (value.total_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_generated_video_storage_bytes)
        if (value.used_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.used_generated_video_storage_bytes)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Fields are therefore written in reverse,
      // unknown bytes first, so they come out in the same order as the forward encoder produces.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetStorageUsageInfoResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.used_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.used_generated_video_storage_bytes)
        if (value.total_generated_video_storage_bytes != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_generated_video_storage_bytes)
        if (value.used_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.used_storage_bytes)
        if (value.total_storage_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.total_storage_bytes)
      }

      // The locals start at 0, so a field missing from the input yields 0, just as an encoded zero
      // would.
      public override fun decode(reader: ProtoReader): GetStorageUsageInfoResponse {
        var total_storage_bytes: Long = 0L
        var used_storage_bytes: Long = 0L
        var total_generated_video_storage_bytes: Long = 0L
        var used_generated_video_storage_bytes: Long = 0L
        // A repeated tag overwrites the earlier value, so the last occurrence wins. Tags other
        // than 1 to 4 are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_storage_bytes = ProtoAdapter.INT64.decode(reader)
            2 -> used_storage_bytes = ProtoAdapter.INT64.decode(reader)
            3 -> total_generated_video_storage_bytes = ProtoAdapter.INT64.decode(reader)
            4 -> used_generated_video_storage_bytes = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStorageUsageInfoResponse(total_storage_bytes, used_storage_bytes,
            total_generated_video_storage_bytes, used_generated_video_storage_bytes, unknownFields)
      }

      // Redaction keeps all four counters and clears only the unknown bytes.
      public override fun redact(`value`: GetStorageUsageInfoResponse):
          GetStorageUsageInfoResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
