/*
 * Holds a proto3 request that names a task and a schedule by string id and carries an optional
 * CreateTaskRequest, and converts it to and from the protobuf wire format. The class keeps these
 * values and any unrecognised wire bytes immutable. The companion ADAPTER does all sizing,
 * encoding, decoding and redaction. To change a request, build a new one with copy or the
 * constructor.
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

/**
 * Both ids default to the empty string and are left off the wire when empty, so an empty id and an
 * absent id decode to the same value; updated_task stays null when not sent.
 */
class UpdateTaskRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskId",
        schemaIndex = 0,
    )
    val task_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scheduleId",
        schemaIndex = 1,
    )
    val schedule_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "melbedor.CreateTaskRequest#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "updatedTask",
        schemaIndex = 2,
    )
    val updated_task: CreateTaskRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateTaskRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed request must be made with copy or the constructor.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        task_id: String = this.task_id,
        schedule_id: String = this.schedule_id,
        updated_task: CreateTaskRequest? = this.updated_task,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateTaskRequest = UpdateTaskRequest(task_id, schedule_id, updated_task, unknownFields)

    /**
     * Unknown bytes take part in equality, so two requests with the same ids and task but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateTaskRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (task_id != other.task_id) return false
        if (schedule_id != other.schedule_id) return false
        if (updated_task != other.updated_task) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed, so a hash that
     * works out to exactly 0 is recomputed on every call. Each step multiplies by 37 before adding
     * the next field, and a null updated_task adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_id.hashCode()
            result = result * 37 + schedule_id.hashCode()
            result = result * 37 + (updated_task?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Both ids are always listed, even when empty, while updated_task appears only when set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """task_id=${Internal.sanitize(task_id)}"""
        result += """schedule_id=${Internal.sanitize(schedule_id)}"""
        if (updated_task != null) result += """updated_task=$updated_task"""
        return result.joinToString(prefix = "UpdateTaskRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateTaskRequest> = object : ProtoAdapter<UpdateTaskRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateTaskRequest::class,
            "type.googleapis.com/melbedor.UpdateTaskRequest",
            Syntax.PROTO_3,
            null,
            "tasks.proto"
        ) {
            // Must agree with what encode writes, because this total becomes the length prefix
            // when the request is nested. Example: task_id "abc" adds 5 bytes (one tag byte, one
            // length byte, three data bytes), and a null updated_task adds 0.
            override fun encodedSize(value: UpdateTaskRequest): Int {
                var size = value.unknownFields.size
                if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
                if (value.schedule_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.schedule_id)
                size += CreateTaskRequest.ADAPTER.encodedSizeWithTag(3, value.updated_task)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UpdateTaskRequest) {
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schedule_id)
                CreateTaskRequest.ADAPTER.encodeWithTag(writer, 3, value.updated_task)
                // Bytes not recognised on decode are appended after the known fields, so they pass
                // through unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so writing unknown bytes first and
            // tags 3 down to 1 gives the same final order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UpdateTaskRequest) {
                writer.writeBytes(value.unknownFields)
                CreateTaskRequest.ADAPTER.encodeWithTag(writer, 3, value.updated_task)
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schedule_id)
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
            }

            override fun decode(reader: ProtoReader): UpdateTaskRequest {
                var task_id: String = ""
                var schedule_id: String = ""
                var updated_task: CreateTaskRequest? = null
                // forEachTag runs the block once per field on the wire and returns the bytes kept
                // by readUnknownField. A tag seen twice overwrites the earlier value, so the last
                // occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> task_id = ProtoAdapter.STRING.decode(reader)
                        2 -> schedule_id = ProtoAdapter.STRING.decode(reader)
                        3 -> updated_task = CreateTaskRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateTaskRequest(
                    task_id = task_id,
                    schedule_id = schedule_id,
                    updated_task = updated_task,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and passes updated_task through CreateTaskRequest's own
            // redaction; both ids are kept as they are.
            override fun redact(value: UpdateTaskRequest): UpdateTaskRequest = value.copy(
                updated_task = value.updated_task?.let(CreateTaskRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
