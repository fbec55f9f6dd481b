/*
 * Holds six usage figures, two floats and four 32-bit ints, as an immutable proto3 message and
 * converts it to and from the protobuf wire format through the Wire library. The companion ADAPTER
 * does all encoding and decoding. encodedSize and both encode methods skip any field at its zero
 * default. decode starts every field at zero, so an absent field and a zero field cannot be told
 * apart. Tags the adapter does not know are kept as raw bytes in unknownFields, written back out
 * on encode and counted in equality and hashing.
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

class TaskUsage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val usage: Float = 0f,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val limit: Float = 0f,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "frequentUsage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val frequent_usage: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "frequentLimit",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val frequent_limit: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "occasionalUsage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val occasional_usage: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "occasionalLimit",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val occasional_limit: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskUsage, Nothing>(ADAPTER, unknownFields) {
  // Always throws, and DeprecationLevel.HIDDEN keeps it out of reach of Kotlin callers, who change
  // a value through copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then each of the six fields, so two messages that differ only in
  // unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskUsage) return false
    if (unknownFields != other.unknownFields) return false
    if (usage != other.usage) return false
    if (limit != other.limit) return false
    if (frequent_usage != other.frequent_usage) return false
    if (frequent_limit != other.frequent_limit) return false
    if (occasional_usage != other.occasional_usage) return false
    if (occasional_limit != other.occasional_limit) return false
    return true
  }

  // Caches the hash in the base class's hashCode field, where 0 means not yet computed, so a
  // message whose hash works out to exactly 0 is recomputed on every call. Each step multiplies by
  // 37 and adds the next field's hash, letting Int overflow wrap.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + usage.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + frequent_usage.hashCode()
      result = result * 37 + frequent_limit.hashCode()
      result = result * 37 + occasional_usage.hashCode()
      result = result * 37 + occasional_limit.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists all six fields even when they are zero and leaves unknownFields out, so the text does
  // not show which fields were present on the wire.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """usage=$usage"""
    result += """limit=$limit"""
    result += """frequent_usage=$frequent_usage"""
    result += """frequent_limit=$frequent_limit"""
    result += """occasional_usage=$occasional_usage"""
    result += """occasional_limit=$occasional_limit"""
    return result.joinToString(prefix = "TaskUsage{", separator = ", ", postfix = "}")
  }

  // Arguments reach the constructor by position, so this parameter list must stay in constructor
  // order.
  fun copy(
    usage: Float = this.usage,
    limit: Float = this.limit,
    frequent_usage: Int = this.frequent_usage,
    frequent_limit: Int = this.frequent_limit,
    occasional_usage: Int = this.occasional_usage,
    occasional_limit: Int = this.occasional_limit,
    unknownFields: ByteString = this.unknownFields,
  ): TaskUsage = TaskUsage(usage, limit, frequent_usage, frequent_limit, occasional_usage,
      occasional_limit, unknownFields)

  companion object {
    // Shared codec for the class. LENGTH_DELIMITED is how the message is framed when it is nested
    // in another message, and the type URL names it when it is packed in an Any.
    @JvmField
    val ADAPTER: ProtoAdapter<TaskUsage> = object : ProtoAdapter<TaskUsage>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskUsage::class, 
      "type.googleapis.com/melbedor.TaskUsage", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // Must return exactly the byte count that encode writes. For example, frequent_usage = 5
      // with everything else zero costs a one-byte key plus a one-byte varint, 2 bytes in all. A
      // non-zero usage adds a one-byte key plus 4 fixed bytes, 5 in all. A negative int32 is
      // sign-extended to a 10-byte varint, so it costs 11 bytes.
      override fun encodedSize(`value`: TaskUsage): Int {
        var size = value.unknownFields.size
        if (!value.usage.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.usage)
        if (!value.limit.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.limit)
        if (value.frequent_usage != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.frequent_usage)
        if (value.frequent_limit != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.frequent_limit)
        if (value.occasional_usage != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.occasional_usage)
        if (value.occasional_limit != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.occasional_limit)
        return size
      }

      // Writes fields in ascending tag order, skipping zeros, then appends unknownFields
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: TaskUsage) {
        if (!value.usage.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.usage)
        if (!value.limit.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.limit)
        if (value.frequent_usage != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.frequent_usage)
        if (value.frequent_limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.frequent_limit)
        if (value.occasional_usage != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.occasional_usage)
        if (value.occasional_limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.occasional_limit)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so the steps run in the
      // opposite order to the forward encode. It writes unknownFields first, then tags 6 down to
      // 1, which gives the same final byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: TaskUsage) {
        writer.writeBytes(value.unknownFields)
        if (value.occasional_limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.occasional_limit)
        if (value.occasional_usage != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.occasional_usage)
        if (value.frequent_limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.frequent_limit)
        if (value.frequent_usage != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.frequent_usage)
        if (!value.limit.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.limit)
        if (!value.usage.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.usage)
      }

      // Each local starts at the proto3 default, so a missing tag yields zero. If a tag appears
      // more than once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): TaskUsage {
        var usage: Float = 0f
        var limit: Float = 0f
        var frequent_usage: Int = 0
        var frequent_limit: Int = 0
        var occasional_usage: Int = 0
        var occasional_limit: Int = 0
        // forEachTag reads until the message ends. It returns the bytes saved by readUnknownField
        // for any tag other than 1 through 6, so those fields survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> usage = ProtoAdapter.FLOAT.decode(reader)
            2 -> limit = ProtoAdapter.FLOAT.decode(reader)
            3 -> frequent_usage = ProtoAdapter.INT32.decode(reader)
            4 -> frequent_limit = ProtoAdapter.INT32.decode(reader)
            5 -> occasional_usage = ProtoAdapter.INT32.decode(reader)
            6 -> occasional_limit = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskUsage(
          usage = usage,
          limit = limit,
          frequent_usage = frequent_usage,
          frequent_limit = frequent_limit,
          occasional_usage = occasional_usage,
          occasional_limit = occasional_limit,
          unknownFields = unknownFields
        )
      }

      // Only strips unknownFields. No field is marked for redaction, so all six values pass
      // through unchanged.
      override fun redact(`value`: TaskUsage): TaskUsage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
