/*
 * Holds a proto3 request made of a schedule id string and an on/off flag, and converts it to and
 * from protobuf binary through the ADAPTER in its companion. Writing calls encodedSize and one of
 * the two encode paths, while reading goes through decode, which builds a new immutable instance.
 * A field at its default (empty string or false) is left out of the bytes and comes back as that
 * default, so a false flag and a missing flag read the same. Bytes under tags other than 1 and 2
 * are kept in unknownFields and written back unchanged.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class PauseTaskScheduleRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scheduleId",
    schemaIndex = 0,
  )
  public val schedule_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabled",
    schemaIndex = 1,
  )
  public val is_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PauseTaskScheduleRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed value has to come from copy or the constructor.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    schedule_id: String = this.schedule_id,
    is_enabled: Boolean = this.is_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): PauseTaskScheduleRequest = PauseTaskScheduleRequest(schedule_id, is_enabled, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // unknownFields takes part in equality, so two requests with the same id and flag but
    // different unknown bytes are not equal.
    return other is PauseTaskScheduleRequest &&
        unknownFields == other.unknownFields &&
        schedule_id == other.schedule_id &&
        is_enabled == other.is_enabled
  }

  override fun hashCode(): Int {
    // The inherited hashCode field starts at 0 and then caches the result; a message whose hash
    // works out to exactly 0 is recomputed on every call, which gives the same answer because
    // nothing here can change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + schedule_id.hashCode()
      result = result * 37 + is_enabled.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string goes through sanitize, while the Boolean is printed as it is.
    result += """schedule_id=${sanitize(schedule_id)}"""
    result += """is_enabled=$is_enabled"""
    return result.joinToString(prefix = "PauseTaskScheduleRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PauseTaskScheduleRequest> = object :
        ProtoAdapter<PauseTaskScheduleRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PauseTaskScheduleRequest::class, 
      "type.googleapis.com/melbedor.PauseTaskScheduleRequest", 
      PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: PauseTaskScheduleRequest): Int {
        var size = value.unknownFields.size
        // Each present field costs a key byte plus its payload: an id of "abc" adds 1 key, 1
        // length and 3 UTF-8 bytes, which makes 5, and a true flag adds 2, so the total is 7 plus
        // any unknown bytes.
        if (value.schedule_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.schedule_id)
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_enabled)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PauseTaskScheduleRequest): Unit {
        // The fields are written in tag order with unknownFields last, and the skipped defaults
        // match the ones encodedSize skips, so the size agrees with the bytes.
        if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PauseTaskScheduleRequest):
          Unit {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // to the forward encode to give the same bytes.
        writer.writeBytes(value.unknownFields)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
      }

      public override fun decode(reader: ProtoReader): PauseTaskScheduleRequest {
        var schedule_id: String = ""
        var is_enabled: Boolean = false
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField; a tag seen twice keeps its last value, and an absent tag leaves the
        // default set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> schedule_id = ProtoAdapter.STRING.decode(reader)
            2 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PauseTaskScheduleRequest(
          schedule_id = schedule_id,
          is_enabled = is_enabled,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields and keeps schedule_id and is_enabled as they are.
      public override fun redact(`value`: PauseTaskScheduleRequest): PauseTaskScheduleRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
