/*
 * Wraps a list of Response messages and converts it to and from protobuf bytes through the
 * companion ADAPTER, handing each element to Response.ADAPTER. The list is the only known field,
 * so an empty list with no unknown bytes encodes to zero bytes and decodes back to an empty
 * instance.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class LoadResponsesResponse(
  responses: List<Response> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoadResponsesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Read-only copy of the argument; decode passes in its own list, filled in wire order.
   */
  public val responses: List<Response> = immutableCopyOf("responses", responses)

  /**
   * Always throws if reached from Java; copy is the way to change a value.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Order-sensitive list comparison plus the unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoadResponsesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    return true
  }

  /**
   * Cached after the first call unless the computed value is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list prints as LoadResponsesResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "LoadResponsesResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    responses: List<Response> = this.responses,
    unknownFields: ByteString = this.unknownFields,
  ): LoadResponsesResponse = LoadResponsesResponse(responses, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LoadResponsesResponse> = object : ProtoAdapter<LoadResponsesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      LoadResponsesResponse::class,
      "type.googleapis.com/pellevo.LoadResponsesResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: LoadResponsesResponse): Int {
        var size = value.unknownFields.size
        // An empty list adds 0. Each element adds a key byte, a length varint and
        // Response.ADAPTER's size for it.
        size += Response.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LoadResponsesResponse) {
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
        writer.writeBytes(value.unknownFields)
      }

      // With a single field, writing the unknown bytes first into the reverse writer still leaves
      // them after the responses in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: LoadResponsesResponse) {
        writer.writeBytes(value.unknownFields)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
      }

      override fun decode(reader: ProtoReader): LoadResponsesResponse {
        val responses = mutableListOf<Response>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag 1 entry appends one Response, so repeats accumulate rather than replace.
            1 -> responses.add(Response.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LoadResponsesResponse(
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // Each response goes through Response.ADAPTER's redact, and this message's unknown bytes are
      // cleared.
      override fun redact(`value`: LoadResponsesResponse): LoadResponsesResponse = value.copy(
        responses = value.responses.redactElements(Response.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed, so Java serialization uses this class id rather than computing one.
    private const val serialVersionUID: Long = 0L
  }
}
