/*
 * Wraps a single answer string at tag 1 and moves it between objects and protobuf bytes through
 * the companion ADAPTER. decode starts from an empty answer and only replaces it when tag 1
 * appears. Every other tag is saved in unknownFields and appended after the answer when encoding.
 * Because an empty answer is skipped on write, an empty answer and an absent one decode alike.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class GetQuickAnswerResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val answer: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetQuickAnswerResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin and always throws AssertionError; copy builds changed instances.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetQuickAnswerResponse) return false
    // Equality needs both the answer and the saved unknown bytes to match.
    if (unknownFields != other.unknownFields) return false
    if (answer != other.answer) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A zero in the base-class cache slot triggers the computation unknownHash*37 + answerHash,
    // which is then stored for later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + answer.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The answer is shown through sanitize and appears even when it is empty.
    result += """answer=${sanitize(answer)}"""
    return result.joinToString(prefix = "GetQuickAnswerResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Either value can be overridden; the other is carried over from this instance.
   */
  public fun copy(
    answer: String = this.answer,
    unknownFields: ByteString = this.unknownFields,
  ): GetQuickAnswerResponse = GetQuickAnswerResponse(answer, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetQuickAnswerResponse> = object : ProtoAdapter<GetQuickAnswerResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetQuickAnswerResponse::class,
      "type.googleapis.com/pellevo.GetQuickAnswerResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetQuickAnswerResponse): Int {
        var size = value.unknownFields.size
        // A non-empty answer costs one key byte, a varint length and its UTF-8 bytes. For example,
        // a 130-byte answer needs a two-byte length, giving 1+2+130 = 133.
        if (value.answer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.answer)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetQuickAnswerResponse) {
        // Forward writer: the field is written first, then the saved bytes.
        if (value.answer != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.answer)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the field written after the saved bytes ends up in front
      // of them.
      override fun encode(writer: ReverseProtoWriter, `value`: GetQuickAnswerResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.answer != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.answer)
      }

      override fun decode(reader: ProtoReader): GetQuickAnswerResponse {
        var answer: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value, so only the final occurrence is kept.
            1 -> answer = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetQuickAnswerResponse(
          answer = answer,
          unknownFields = unknownFields
        )
      }

      // The answer stays readable; only unknown bytes are cleared.
      override fun redact(`value`: GetQuickAnswerResponse): GetQuickAnswerResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
