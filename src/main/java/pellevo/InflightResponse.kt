/*
 * Holds one proto3 message of five fields and converts it to and from wire bytes through the
 * companion ADAPTER. Decoding reads tags in any order into locals and keeps unrecognized tags as
 * raw unknownFields, then builds an immutable instance. Encoding writes the same fields back,
 * either forward or reversed. Empty strings, RESPONSE_STATUS_UNKNOWN and a null create_time count
 * as defaults and are left off the wire. thread_parent_id is nullable, so an explicitly set empty
 * string stays distinct from an absent one. equals, hashCode and toString all cover the same field
 * set plus unknownFields.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are skipped when they hold their default value. thread_parent_id
 * has no such label, so its presence is carried by null instead of by comparison with an empty
 * string.
 */
class InflightResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val response_id: String = "",

  @field:WireField(
    tag = 2,
    adapter = "pellevo.ResponseStatus#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val status: ResponseStatus = ResponseStatus.RESPONSE_STATUS_UNKNOWN,

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val create_time: Instant? = null,

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val parent_response_id: String = "",

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "threadParentId",
    schemaIndex = 4,
  )
  val thread_parent_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InflightResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin callers, so changing a value means building a new
   * instance, normally through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs every field and the preserved unknown bytes to match. A decoded message that
   * carried extra unrecognized tags therefore differs from one built with the same known fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InflightResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    if (status != other.status) return false
    if (create_time != other.create_time) return false
    if (parent_response_id != other.parent_response_id) return false
    if (thread_parent_id != other.thread_parent_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". If
   * the real hash is 0, it is recomputed on each call and gives the same value, since every field
   * is immutable.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // order of the fields affects the result.
      result = result * 37 + response_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + parent_response_id.hashCode()
      result = result * 37 + (thread_parent_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values go through sanitize so that their content cannot be confused with the
    // comma-separated, braced layout.
    result += """response_id=${sanitize(response_id)}"""
    result += """status=$status"""
    // Null optional fields are left out of the text entirely instead of printed as null.
    if (create_time != null) result += """create_time=$create_time"""
    result += """parent_response_id=${sanitize(parent_response_id)}"""
    if (thread_parent_id != null) result += """thread_parent_id=${sanitize(thread_parent_id)}"""
    return result.joinToString(prefix = "InflightResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so callers name only what changes;
   * unknownFields carry over unless they are replaced.
   */
  fun copy(
    response_id: String = this.response_id,
    status: ResponseStatus = this.status,
    create_time: Instant? = this.create_time,
    parent_response_id: String = this.parent_response_id,
    thread_parent_id: String? = this.thread_parent_id,
    unknownFields: ByteString = this.unknownFields,
  ): InflightResponse = InflightResponse(response_id, status, create_time, parent_response_id, thread_parent_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InflightResponse> = object : ProtoAdapter<InflightResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      InflightResponse::class, 
      "type.googleapis.com/pellevo.InflightResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must equal the byte count the encode methods produce, because callers that length-prefix
      // this message depend on it. Each skipped default adds zero.
      override fun encodedSize(value: InflightResponse): Int {
        var size = value.unknownFields.size
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        if (value.status != ResponseStatus.RESPONSE_STATUS_UNKNOWN) size += ResponseStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.create_time)
        if (value.parent_response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.parent_response_id)
        // A null thread_parent_id adds nothing, since the tagged helpers skip null. An empty
        // string still costs 2 bytes: one key byte (5 shl 3 or 2 = 42) plus one zero length byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.thread_parent_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InflightResponse) {
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        if (value.status != ResponseStatus.RESPONSE_STATUS_UNKNOWN) ResponseStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
        if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parent_response_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.thread_parent_id)
        // In forward order, the preserved unknown bytes go after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run opposite to the forward
      // encode. This yields the same byte layout: field 1 first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: InflightResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.thread_parent_id)
        if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parent_response_id)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
        if (value.status != ResponseStatus.RESPONSE_STATUS_UNKNOWN) ResponseStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
      }

      override fun decode(reader: ProtoReader): InflightResponse {
        var response_id: String = ""
        var status: ResponseStatus = ResponseStatus.RESPONSE_STATUS_UNKNOWN
        var create_time: Instant? = null
        var parent_response_id: String = ""
        var thread_parent_id: String? = null
        // forEachTag runs until the message ends and returns the bytes recorded as unknown. If a
        // tag repeats, the later value overwrites the earlier one, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            // A status number with no matching constant is not dropped. It is stored as an unknown
            // varint under tag 2 while status stays RESPONSE_STATUS_UNKNOWN, so re-encoding still
            // emits the original number.
            2 -> try {
              status = ResponseStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            4 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            5 -> thread_parent_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InflightResponse(
          response_id = response_id,
          status = status,
          create_time = create_time,
          parent_response_id = parent_response_id,
          thread_parent_id = thread_parent_id,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and passes create_time through the instant adapter's redaction.
      // Both ids, thread_parent_id and status are kept unchanged.
      override fun redact(value: InflightResponse): InflightResponse = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
