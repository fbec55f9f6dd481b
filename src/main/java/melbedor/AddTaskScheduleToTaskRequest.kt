/*
 * Holds a proto3 request that attaches an optional CreateTaskScheduleRequest to a task id, and
 * serialises it through the companion ADAPTER. The task id follows proto3 string rules: it is
 * skipped when empty and read back as empty when absent. The schedule is nullable and is written
 * only when present, as a length-delimited nested message encoded by
 * CreateTaskScheduleRequest.ADAPTER. Size, encode, decode and redact all hand the schedule to that
 * nested adapter. Unknown tags are carried through unknownFields.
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
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class AddTaskScheduleToTaskRequest(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskId",
        schemaIndex = 0,
    )
    val task_id: String = "",
    @WireField(
        tag = 2,
        adapter = "melbedor.CreateTaskScheduleRequest#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val schedule: CreateTaskScheduleRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddTaskScheduleToTaskRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; construct directly or via copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The schedule is compared with its own equals, and unknown bytes must also match for two
   * requests to be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is AddTaskScheduleToTaskRequest &&
        unknownFields == other.unknownFields &&
        task_id == other.task_id &&
        schedule == other.schedule
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + task_id.hashCode()
    // A null schedule contributes 0, so the hash is still defined when no schedule is attached.
    result = result * 37 + (schedule?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """task_id=${sanitize(task_id)}"""
    // The schedule entry is left out entirely when null. Otherwise it is rendered with the nested
    // message's own toString.
    if (schedule != null) result += """schedule=$schedule"""
    return result.joinToString(prefix = "AddTaskScheduleToTaskRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Gives a new wrapper that shares the same schedule object when schedule is not passed.
   */
  fun copy(
    task_id: String = this.task_id,
    schedule: CreateTaskScheduleRequest? = this.schedule,
    unknownFields: ByteString = this.unknownFields,
  ): AddTaskScheduleToTaskRequest = AddTaskScheduleToTaskRequest(task_id, schedule, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AddTaskScheduleToTaskRequest> = object :
        ProtoAdapter<AddTaskScheduleToTaskRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddTaskScheduleToTaskRequest::class, 
      "type.googleapis.com/melbedor.AddTaskScheduleToTaskRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      override fun encodedSize(value: AddTaskScheduleToTaskRequest): Int {
        var size = value.unknownFields.size
        if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
        // A present schedule costs one key byte, a varint of its encoded length and that length.
        // For example, a schedule encoding to 10 bytes adds 1 + 1 + 10 = 12.
        if (value.schedule != null) size += CreateTaskScheduleRequest.ADAPTER.encodedSizeWithTag(2, value.schedule)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddTaskScheduleToTaskRequest) {
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        if (value.schedule != null) CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer, 2, value.schedule)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse because the writer prepends, giving forward order task_id, schedule,
      // unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: AddTaskScheduleToTaskRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.schedule != null) CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer, 2, value.schedule)
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
      }

      override fun decode(reader: ProtoReader): AddTaskScheduleToTaskRequest {
        var task_id: String = ""
        var schedule: CreateTaskScheduleRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> task_id = ProtoAdapter.STRING.decode(reader)
            // Each tag 2 decodes a whole schedule and replaces any earlier one instead of merging
            // with it.
            2 -> schedule = CreateTaskScheduleRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // schedule stays null when tag 2 never appeared.
        return AddTaskScheduleToTaskRequest(
          task_id = task_id,
          schedule = schedule,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: a present schedule is passed through its own adapter's redact, a null
      // one stays null, and the unknown bytes here are dropped. task_id is kept.
      override fun redact(value: AddTaskScheduleToTaskRequest): AddTaskScheduleToTaskRequest = value.copy(
        schedule = value.schedule?.let(CreateTaskScheduleRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
