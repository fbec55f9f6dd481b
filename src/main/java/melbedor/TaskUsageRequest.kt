/*
 * Represents a proto3 message with no declared fields, so every byte it carries is kept in
 * unknownFields. The companion ADAPTER reads and writes it through the Wire library. An instance
 * with empty unknownFields encodes to zero bytes.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class TaskUsageRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskUsageRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): TaskUsageRequest =
      TaskUsageRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskUsageRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached and is recomputed from unknownFields on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * With no declared fields the list stays empty, so this always returns TaskUsageRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "TaskUsageRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TaskUsageRequest> = object : ProtoAdapter<TaskUsageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskUsageRequest::class, 
      "type.googleapis.com/melbedor.TaskUsageRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // The size is just the retained unknown bytes, matching what both encode methods write.
      override fun encodedSize(`value`: TaskUsageRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: TaskUsageRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TaskUsageRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TaskUsageRequest {
        // Hands every tag to readUnknownField, so any bytes received are kept and written back
        // unchanged on encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TaskUsageRequest(
          unknownFields = unknownFields
        )
      }

      // Drops all carried bytes, so the result equals a freshly constructed request with no
      // arguments.
      override fun redact(`value`: TaskUsageRequest): TaskUsageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
