/*
 * One page of system prompts: a repeated SystemPrompt field at tag 1, read and written through
 * SystemPrompt.ADAPTER element by element. An empty list writes nothing and decodes back to an
 * empty list, and the order of the prompts is kept both ways. Equality, hashing and printing take
 * in the whole list, and redaction passes each prompt to SystemPrompt's own redaction.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from system_prompt.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ListSystemPromptsResponse(
  assets: List<SystemPrompt> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSystemPromptsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * REPEATED means each prompt is its own tag-1 record on the wire, not a single packed block.
   */
  @field:WireField(
    tag = 1,
    adapter = "melbedor.SystemPrompt#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Exposed as a read-only List; the list built by the decoder passes through immutableCopyOf
   * before it is stored here.
   */
  public val assets: List<SystemPrompt> = immutableCopyOf("assets", assets)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSystemPromptsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element in order, so the same prompts in a different order
    // are not equal.
    if (assets != other.assets) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list's hash depends on its order and on each prompt's hash; an empty list still adds
      // its own hash after the multiply by 37.
      result = result * 37 + assets.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a response with no prompts prints as
    // ListSystemPromptsResponse{}.
    if (assets.isNotEmpty()) result += """assets=$assets"""
    return result.joinToString(prefix = "ListSystemPromptsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    assets: List<SystemPrompt> = this.assets,
    unknownFields: ByteString = this.unknownFields,
  ): ListSystemPromptsResponse = ListSystemPromptsResponse(assets, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSystemPromptsResponse> = object : ProtoAdapter<ListSystemPromptsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListSystemPromptsResponse::class,
      "type.googleapis.com/melbedor.ListSystemPromptsResponse",
      Syntax.PROTO_3,
      null,
      "system_prompt.proto"
    ) {
      override fun encodedSize(`value`: ListSystemPromptsResponse): Int {
        var size = value.unknownFields.size
        // asRepeated adds a tag, a length prefix and the body for each prompt; an empty list adds
        // 0, so a default response is as large as its unknown bytes.
        size += SystemPrompt.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListSystemPromptsResponse) {
        SystemPrompt.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes go in first because this writer fills back to front; they end up after
      // the prompts, as with the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ListSystemPromptsResponse) {
        writer.writeBytes(value.unknownFields)
        SystemPrompt.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
      }

      override fun decode(reader: ProtoReader): ListSystemPromptsResponse {
        val assets = mutableListOf<SystemPrompt>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one prompt, so the prompts come out in the order they were
            // sent, and a response split over many records still collects them all.
            1 -> assets.add(SystemPrompt.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSystemPromptsResponse(
          assets = assets,
          unknownFields = unknownFields
        )
      }

      // Each prompt is redacted by SystemPrompt.ADAPTER, so what is removed from a prompt is
      // decided there; only the unknown bytes are cleared here.
      override fun redact(`value`: ListSystemPromptsResponse): ListSystemPromptsResponse = value.copy(
        assets = value.assets.redactElements(SystemPrompt.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
