/*
 * Wraps a list of MemoryReference messages and converts it to and from protobuf bytes through the
 * companion ADAPTER, which handles each element with MemoryReference.ADAPTER. With no references
 * and no unknown bytes, the encoding is empty and decodes back to an empty list.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class MemoryReferences(
  references: List<MemoryReference> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemoryReferences, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MemoryReference#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Read-only copy of the argument, so the caller's list can change later without affecting this
   * message.
   */
  public val references: List<MemoryReference> = immutableCopyOf("references", references)

  /**
   * Always throws if reached from Java; use copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * References compare in order, and unknown bytes count too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryReferences) return false
    if (unknownFields != other.unknownFields) return false
    if (references != other.references) return false
    return true
  }

  /**
   * Cached after the first call unless the computed value is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + references.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as MemoryReferences{}.
    if (references.isNotEmpty()) result += """references=$references"""
    return result.joinToString(prefix = "MemoryReferences{", separator = ", ", postfix = "}")
  }

  public fun copy(
    references: List<MemoryReference> = this.references,
    unknownFields: ByteString = this.unknownFields,
  ): MemoryReferences = MemoryReferences(references, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MemoryReferences> = object : ProtoAdapter<MemoryReferences>(
      FieldEncoding.LENGTH_DELIMITED,
      MemoryReferences::class,
      "type.googleapis.com/pellevo.MemoryReferences",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: MemoryReferences): Int {
        var size = value.unknownFields.size
        // An empty list adds 0. Each reference adds a key byte, a length varint and its own
        // encoded size.
        size += MemoryReference.ADAPTER.asRepeated().encodedSizeWithTag(1, value.references)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MemoryReferences) {
        MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.references)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the references end up before the unknown bytes, as in the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: MemoryReferences) {
        writer.writeBytes(value.unknownFields)
        MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.references)
      }

      override fun decode(reader: ProtoReader): MemoryReferences {
        val references = mutableListOf<MemoryReference>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag 1 entry appends one decoded reference, keeping wire order and duplicates.
            1 -> references.add(MemoryReference.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryReferences(
          references = references,
          unknownFields = unknownFields
        )
      }

      // Each reference is redacted by MemoryReference.ADAPTER, and this message's unknown bytes
      // are dropped.
      override fun redact(`value`: MemoryReferences): MemoryReferences = value.copy(
        references = value.references.redactElements(MemoryReference.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed, so Java serialization uses this class id rather than computing one.
    private const val serialVersionUID: Long = 0L
  }
}
