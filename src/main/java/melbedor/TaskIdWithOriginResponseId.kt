/*
 * Pairs a task id with an origin response id in an immutable proto3 message, and holds the adapter
 * that sizes, writes, reads and redacts it. Empty strings are the defaults and are never written,
 * so a decoded message with absent fields equals one built with defaults. Tags the decoder does
 * not know are kept in unknownFields, compared in equals and written back out on encode.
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
import pellevo.Internal
import okio.ByteString

public class TaskIdWithOriginResponseId(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 0,
  )
  public val task_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "originResponseId",
    schemaIndex = 1,
  )
  public val origin_response_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskIdWithOriginResponseId, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed values come from copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskIdWithOriginResponseId) return false
    // Unknown fields count toward equality, so two messages with the same ids but different unread
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (task_id != other.task_id) return false
    if (origin_response_id != other.origin_response_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with zero meaning not yet computed, so a message whose
    // hash works out to 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id.hashCode()
      result = result * 37 + origin_response_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """task_id=${Internal.sanitize(task_id)}"""
    result += """origin_response_id=${Internal.sanitize(origin_response_id)}"""
    return result.joinToString(prefix = "TaskIdWithOriginResponseId{", separator = ", ", postfix =
        "}")
  }

  /**
   * Builds a new message, and any argument left out keeps this message's value.
   */
  public fun copy(
    task_id: String = this.task_id,
    origin_response_id: String = this.origin_response_id,
    unknownFields: ByteString = this.unknownFields,
  ): TaskIdWithOriginResponseId = TaskIdWithOriginResponseId(task_id, origin_response_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskIdWithOriginResponseId> = object :
        ProtoAdapter<TaskIdWithOriginResponseId>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskIdWithOriginResponseId::class, 
      "type.googleapis.com/melbedor.TaskIdWithOriginResponseId", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // The size is the unknown bytes plus each non-empty field with its tag and length; e.g. an
      // empty task_id and origin_response_id "ab" give 0 + 1 tag byte + 1 length byte + 2 = 4.
      public override fun encodedSize(`value`: TaskIdWithOriginResponseId): Int {
        var size = value.unknownFields.size
        if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
        if (value.origin_response_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.origin_response_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TaskIdWithOriginResponseId): Unit {
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        if (value.origin_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.origin_response_id)
        // Unknown fields go after the known ones, so they come last in the output.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TaskIdWithOriginResponseId):
          Unit {
        // The reverse writer fills its buffer from the end, so these steps run backwards to give
        // the same bytes as the forward encode: tag 1, tag 2, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.origin_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.origin_response_id)
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
      }

      public override fun decode(reader: ProtoReader): TaskIdWithOriginResponseId {
        var task_id: String = ""
        var origin_response_id: String = ""
        // Tags may arrive in any order, and if a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> task_id = ProtoAdapter.STRING.decode(reader)
            2 -> origin_response_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskIdWithOriginResponseId(
          task_id = task_id,
          origin_response_id = origin_response_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields and keeps both ids as they are.
      public override fun redact(`value`: TaskIdWithOriginResponseId): TaskIdWithOriginResponseId =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
