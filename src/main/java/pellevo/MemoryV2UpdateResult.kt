/*
 * Reports one memory change: an operation kind, the old and new text fragments, and an optional
 * expiry value. The companion ADAPTER converts it to and from protobuf bytes. operation_type and
 * both strings use their zero values as unset and are skipped when they equal them, while
 * expires_at_timestamp keeps presence through null. Tag 1 is decoded differently from the other
 * fields: an operation number with no constant in MemoryV2OperationType is kept as an unknown
 * field instead of failing. encodedSize, both encode overloads and decode must change together.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class MemoryV2UpdateResult(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MemoryV2OperationType#ADAPTER",
    jsonName = "operationType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val operation_type: MemoryV2OperationType = MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_ADD,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "oldMemorySubstring",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val old_memory_substring: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "newMemorySubstring",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val new_memory_substring: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "expiresAtTimestamp",
    schemaIndex = 3,
  )
  public val expires_at_timestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemoryV2UpdateResult, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws if reached from Java; derive changed results with copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * All four fields and unknownFields are compared. So a result decoded from an unrecognised
   * operation number is not equal to one that had nothing on tag 1, even though both hold ADD.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryV2UpdateResult) return false
    if (unknownFields != other.unknownFields) return false
    if (operation_type != other.operation_type) return false
    if (old_memory_substring != other.old_memory_substring) return false
    if (new_memory_substring != other.new_memory_substring) return false
    if (expires_at_timestamp != other.expires_at_timestamp) return false
    return true
  }

  /**
   * Cached in the base class after the first call, except when the result is exactly 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + operation_type.hashCode()
      result = result * 37 + old_memory_substring.hashCode()
      result = result * 37 + new_memory_substring.hashCode()
      result = result * 37 + (expires_at_timestamp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The operation and both strings are always shown, even at their defaults; the expiry appears
   * only when set. Both strings pass through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """operation_type=$operation_type"""
    result += """old_memory_substring=${sanitize(old_memory_substring)}"""
    result += """new_memory_substring=${sanitize(new_memory_substring)}"""
    if (expires_at_timestamp != null) result += """expires_at_timestamp=$expires_at_timestamp"""
    return result.joinToString(prefix = "MemoryV2UpdateResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    operation_type: MemoryV2OperationType = this.operation_type,
    old_memory_substring: String = this.old_memory_substring,
    new_memory_substring: String = this.new_memory_substring,
    expires_at_timestamp: Long? = this.expires_at_timestamp,
    unknownFields: ByteString = this.unknownFields,
  ): MemoryV2UpdateResult = MemoryV2UpdateResult(operation_type, old_memory_substring, new_memory_substring, expires_at_timestamp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MemoryV2UpdateResult> = object : ProtoAdapter<MemoryV2UpdateResult>(
      FieldEncoding.LENGTH_DELIMITED,
      MemoryV2UpdateResult::class,
      "type.googleapis.com/pellevo.MemoryV2UpdateResult",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: MemoryV2UpdateResult): Int {
        var size = value.unknownFields.size
        // ADD has number 0 and is never written. EDIT or DELETE costs 2 bytes: a key byte and a
        // one-byte varint.
        if (value.operation_type != MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_ADD) size += MemoryV2OperationType.ADAPTER.encodedSizeWithTag(1, value.operation_type)
        if (value.old_memory_substring != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.old_memory_substring)
        if (value.new_memory_substring != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.new_memory_substring)
        // A set expiry of 0 is still written and costs 2 bytes; large or negative values take up
        // to ten varint bytes plus the key, 11 in all.
        if (value.expires_at_timestamp != null) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.expires_at_timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MemoryV2UpdateResult) {
        if (value.operation_type != MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_ADD) MemoryV2OperationType.ADAPTER.encodeWithTag(writer, 1, value.operation_type)
        if (value.old_memory_substring != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.old_memory_substring)
        if (value.new_memory_substring != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.new_memory_substring)
        if (value.expires_at_timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expires_at_timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in from tag 4 down to tag 1 because the writer prepends, so the output reads tag
      // 1 to tag 4, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: MemoryV2UpdateResult) {
        writer.writeBytes(value.unknownFields)
        if (value.expires_at_timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expires_at_timestamp)
        if (value.new_memory_substring != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.new_memory_substring)
        if (value.old_memory_substring != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.old_memory_substring)
        if (value.operation_type != MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_ADD) MemoryV2OperationType.ADAPTER.encodeWithTag(writer, 1, value.operation_type)
      }

      override fun decode(reader: ProtoReader): MemoryV2UpdateResult {
        // These defaults mirror the skip rules, so any field that encode left out decodes to the
        // same value it had.
        var operation_type: MemoryV2OperationType = MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_ADD
        var old_memory_substring: String = ""
        var new_memory_substring: String = ""
        var expires_at_timestamp: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Example: number 7 on tag 1 raises the exception. operation_type keeps its previous
            // value (ADD if none came before), and 7 is stored as a varint unknown field on tag 1,
            // so a later encode writes it back among the unknown bytes.
            1 -> try {
              operation_type = MemoryV2OperationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> old_memory_substring = ProtoAdapter.STRING.decode(reader)
            3 -> new_memory_substring = ProtoAdapter.STRING.decode(reader)
            // A present expiry decodes as non-null, even when it is 0; an absent one stays null.
            4 -> expires_at_timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryV2UpdateResult(
          operation_type = operation_type,
          old_memory_substring = old_memory_substring,
          new_memory_substring = new_memory_substring,
          expires_at_timestamp = expires_at_timestamp,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are cleared, which also discards any unrecognised operation number that
      // decode kept; the text fragments stay.
      override fun redact(`value`: MemoryV2UpdateResult): MemoryV2UpdateResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed, so Java serialization uses this class id rather than computing one.
    private const val serialVersionUID: Long = 0L
  }
}
