/*
 * Holds an immutable request record of an optional model string, mode and effort, and turns it
 * into protobuf bytes and back through the companion ADAPTER. decode builds a new instance tag by
 * tag and keeps any bytes it does not recognise in unknownFields. Both encode paths write those
 * bytes back out, so unrecognised data survives a round trip.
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
import pellevo.Internal

import ei.ModelMode

import kotlin.jvm.JvmField

import okio.ByteString

class RequestMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val model: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "ei.ModelMode#ADAPTER",
    schemaIndex = 1,
  )
  val mode: ModelMode? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.UiLayout${'$'}Effort#ADAPTER",
    schemaIndex = 2,
  )
  val effort: UiLayout.Effort? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestMetadata, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must be made with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    model: String? = this.model,
    mode: ModelMode? = this.mode,
    effort: UiLayout.Effort? = this.effort,
    unknownFields: ByteString = this.unknownFields,
  ): RequestMetadata = RequestMetadata(model, mode, effort, unknownFields)

  /**
   * Unknown bytes take part in equality. A message decoded with an unrecognised enum value
   * therefore differs from one built with that field left null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (model != other.model) return false
    if (mode != other.mode) return false
    if (effort != other.effort) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // result that happens to be 0 is worked out again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (model?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (effort?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty instance prints as RequestMetadata{}. The model value
    // goes through Internal.sanitize before it is printed.
    if (model != null) result += """model=${Internal.sanitize(model)}"""
    if (mode != null) result += """mode=$mode"""
    if (effort != null) result += """effort=$effort"""
    return result.joinToString(prefix = "RequestMetadata{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestMetadata> = object : ProtoAdapter<RequestMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestMetadata::class, 
      "type.googleapis.com/pellevo.RequestMetadata", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: RequestMetadata): Int {
        var size = value.unknownFields.size
        // A null field adds nothing to the size, and in encode it writes nothing, so absent fields
        // take no bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model)
        size += ModelMode.ADAPTER.encodedSizeWithTag(2, value.mode)
        size += UiLayout.Effort.ADAPTER.encodedSizeWithTag(3, value.effort)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RequestMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model)
        ModelMode.ADAPTER.encodeWithTag(writer, 2, value.mode)
        UiLayout.Effort.ADAPTER.encodeWithTag(writer, 3, value.effort)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output back to front. Fields go in descending tag order with
      // the unknown bytes first, so the result has the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RequestMetadata) {
        writer.writeBytes(value.unknownFields)
        UiLayout.Effort.ADAPTER.encodeWithTag(writer, 3, value.effort)
        ModelMode.ADAPTER.encodeWithTag(writer, 2, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model)
      }

      override fun decode(reader: ProtoReader): RequestMetadata {
        var model: String? = null
        var mode: ModelMode? = null
        var effort: UiLayout.Effort? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> model = ProtoAdapter.STRING.decode(reader)
            // A number with no matching ModelMode constant leaves mode null and is stored as a
            // varint unknown field. The decode does not fail, and the value is written back
            // unchanged on re-encode.
            2 -> try {
              mode = ModelMode.ADAPTER.decode(reader)
            // Handle unknown enums gracefully
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              effort = UiLayout.Effort.ADAPTER.decode(reader)
            // Handle unknown enums gracefully
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestMetadata(
          model = model,
          mode = mode,
          effort = effort,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; model, mode and effort are kept as they are.
      override fun redact(value: RequestMetadata): RequestMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
