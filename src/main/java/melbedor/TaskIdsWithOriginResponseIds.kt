/*
 * Wraps a list of TaskIdWithOriginResponseId entries as a proto3 message whose adapter hands each
 * entry to that type's adapter. Every entry travels as its own length-delimited record under tag
 * 1, so order is kept and duplicates are allowed. Unread tags survive a decode and re-encode
 * through unknownFields.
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
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class TaskIdsWithOriginResponseIds(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.TaskIdWithOriginResponseId#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "taskIdWithResponseIds",
    schemaIndex = 0,
  )
  public val task_id_with_response_ids: List<TaskIdWithOriginResponseId> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskIdsWithOriginResponseIds, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskIdsWithOriginResponseIds) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares entries in order, so the same pairs in a different order are unequal.
    if (task_id_with_response_ids != other.task_id_with_response_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // As with the single pair, a hash of 0 is never cached and is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id_with_response_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as TaskIdsWithOriginResponseIds{} with no field.
    if (task_id_with_response_ids.isNotEmpty()) result +=
        """task_id_with_response_ids=$task_id_with_response_ids"""
    return result.joinToString(prefix = "TaskIdsWithOriginResponseIds{", separator = ", ",
        postfix = "}")
  }

  public fun copy(task_id_with_response_ids: List<TaskIdWithOriginResponseId> =
      this.task_id_with_response_ids, unknownFields: ByteString = this.unknownFields):
      TaskIdsWithOriginResponseIds = TaskIdsWithOriginResponseIds(task_id_with_response_ids,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskIdsWithOriginResponseIds> = object :
        ProtoAdapter<TaskIdsWithOriginResponseIds>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskIdsWithOriginResponseIds::class, 
      "type.googleapis.com/melbedor.TaskIdsWithOriginResponseIds", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: TaskIdsWithOriginResponseIds): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds one tag and length prefix per entry and nothing for an empty
        // list; e.g. two entries of encoded size 4 each give 2 x (1 + 1 + 4) = 12 bytes.
        size += TaskIdWithOriginResponseId.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.task_id_with_response_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TaskIdsWithOriginResponseIds): Unit {
        TaskIdWithOriginResponseId.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.task_id_with_response_ids)
        // Unknown fields follow the list, which matches the reverse encode's output.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: TaskIdsWithOriginResponseIds): Unit {
        // Unknown fields are written first here because the reverse writer prepends, which leaves
        // them after the list in the final bytes.
        writer.writeBytes(value.unknownFields)
        TaskIdWithOriginResponseId.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.task_id_with_response_ids)
      }

      public override fun decode(reader: ProtoReader): TaskIdsWithOriginResponseIds {
        val task_id_with_response_ids = mutableListOf<TaskIdWithOriginResponseId>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record decodes one entry and appends it, so entries are rebuilt in wire
            // order.
            1 -> task_id_with_response_ids.add(TaskIdWithOriginResponseId.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskIdsWithOriginResponseIds(
          task_id_with_response_ids = task_id_with_response_ids,
          unknownFields = unknownFields
        )
      }

      // Runs the entry adapter's redact on each element, which strips their unknown fields, and
      // drops this message's own unknown fields.
      public override fun redact(`value`: TaskIdsWithOriginResponseIds):
          TaskIdsWithOriginResponseIds = value.copy(
        task_id_with_response_ids =
            value.task_id_with_response_ids.redactElements(TaskIdWithOriginResponseId.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
