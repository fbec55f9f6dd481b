/*
 * Holds two strings, action and taskId, as an immutable Wire message, and converts it to and from
 * protobuf bytes through the ADAPTER in its companion. encodedSize must match, byte for byte, what
 * both encode methods write. decode fills local variables tag by tag and builds one instance at
 * the end. equals and hashCode include the unrecognised bytes as well as the two strings, and
 * redact keeps both strings and drops only those bytes.
 */
package auth_mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from auth_mgmt.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class GetAuthUrlResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val action: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val taskId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAuthUrlResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Kotlin callers build instances with the constructor or copy instead. Calling this always
   * throws AssertionError, and the hidden level keeps it out of Kotlin sources.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAuthUrlResponse) return false
    // Unknown bytes are compared first, so a response relayed with extra fields is not equal to
    // one built locally with the same two strings.
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (taskId != other.taskId) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result and 0 means not computed yet. A hash that really works out
    // to 0 is therefore recomputed on every call, with the same answer.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + its hash. For example, an unknown-bytes hash of 0 and
      // an action hash of 5 give 5, and a taskId hash of 2 then gives 5 * 37 + 2 = 187.
      result = result * 37 + action.hashCode()
      result = result * 37 + taskId.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings are listed even when empty. The unknown bytes are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=${action}"""
    result += """taskId=${taskId}"""
    return result.joinToString(prefix = "GetAuthUrlResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance. Any argument left out keeps this object's value, including its unknown
   * bytes.
   */
  public fun copy(
    action: String = this.action,
    taskId: String = this.taskId,
    unknownFields: ByteString = this.unknownFields,
  ): GetAuthUrlResponse = GetAuthUrlResponse(action, taskId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAuthUrlResponse> = object : ProtoAdapter<GetAuthUrlResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetAuthUrlResponse::class,
      "type.googleapis.com/auth_mgmt.GetAuthUrlResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // The sum must equal what encode writes: the unknown bytes plus tag, length prefix and UTF-8
      // bytes for each non-empty string.
      override fun encodedSize(`value`: GetAuthUrlResponse): Int {
        var size = value.unknownFields.size
        if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action)
        if (value.taskId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.taskId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetAuthUrlResponse) {
        if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.taskId)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse. The finished
      // bytes still read tag 1, tag 2, then the unknown bytes, as in the forward path.
      override fun encode(writer: ReverseProtoWriter, `value`: GetAuthUrlResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.taskId)
        if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
      }

      // A field missing from the input stays "". A tag that appears twice keeps the last value
      // read.
      override fun decode(reader: ProtoReader): GetAuthUrlResponse {
        var action: String = ""
        var taskId: String = ""
        // forEachTag reads to the end of the message and returns the bytes that readUnknownField
        // kept for tags other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> action = ProtoAdapter.STRING.decode(reader)
            2 -> taskId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAuthUrlResponse(
          action = action,
          taskId = taskId,
          unknownFields = unknownFields
        )
      }

      // Both strings pass through unchanged, and only the unknown bytes are cleared.
      override fun redact(`value`: GetAuthUrlResponse): GetAuthUrlResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of these messages.
    private const val serialVersionUID: Long = 0L
  }
}
