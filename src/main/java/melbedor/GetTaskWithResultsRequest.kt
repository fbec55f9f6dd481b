/*
 * Defines a proto3 message holding one string task identifier, with an ADAPTER that sizes,
 * encodes, decodes and redacts it. Callers make instances with the constructor or copy, and
 * ADAPTER turns them into protobuf bytes and back. Fields the adapter does not recognise are kept
 * in unknownFields and written out again, so they survive a decode followed by a re-encode.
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
import okio.ByteString

/**
 * Tag 1 is left off the wire when it holds the empty string, which is the proto3 default, so an
 * empty id and a missing id decode to the same value.
 */
public class GetTaskWithResultsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val task_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTaskWithResultsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so make changed values with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTaskWithResultsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (task_id != other.task_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed; a hash that
    // really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """task_id=${sanitize(task_id)}"""
    return result.joinToString(prefix = "GetTaskWithResultsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(task_id: String = this.task_id, unknownFields: ByteString = this.unknownFields):
      GetTaskWithResultsRequest = GetTaskWithResultsRequest(task_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTaskWithResultsRequest> = object :
        ProtoAdapter<GetTaskWithResultsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTaskWithResultsRequest::class, 
      "type.googleapis.com/melbedor.GetTaskWithResultsRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: GetTaskWithResultsRequest): Int {
        var size = value.unknownFields.size
        // This must match the bytes that encode writes. For task_id "abc" that is one key byte,
        // one length byte and three UTF-8 bytes, 5 in all, plus the unknown bytes.
        if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetTaskWithResultsRequest): Unit {
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in reverse order to produce
      // the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetTaskWithResultsRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
      }

      public override fun decode(reader: ProtoReader): GetTaskWithResultsRequest {
        var task_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins; every other tag is stored as
            // an unknown field.
            1 -> task_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTaskWithResultsRequest(task_id, unknownFields)
      }

      // Only the unknown fields are dropped; task_id is kept.
      public override fun redact(`value`: GetTaskWithResultsRequest): GetTaskWithResultsRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
