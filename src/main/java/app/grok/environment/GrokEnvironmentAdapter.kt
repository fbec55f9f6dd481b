/*
 * Converts GrokEnvironment to and from the protobuf wire format. decode starts each field at its
 * proto3 default and overwrites it when that field's tag appears. Unrecognized tags, and mode
 * numbers that the enum does not know, are gathered as unknown fields and passed to the
 * constructor. Both encoders skip any field equal to its default and write the same fields in
 * opposite call orders. encodedSize uses the same skip rules, so the length it reports matches
 * what the encoders emit.
 */
package app.grok.environment

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

class GrokEnvironmentAdapter(
  encoding: FieldEncoding,
  type: KClass<GrokEnvironment>,
  type_url: String?,
  syntax: Syntax,
  identity: GrokEnvironment?,
  schema: String,
) : ProtoAdapter<GrokEnvironment>(encoding, type, type_url, syntax, identity, schema) {
  override fun decode(reader: ProtoReader): GrokEnvironment {
    // These starting values match the constructor defaults, so an input with no tags decodes to a
    // value equal to GrokEnvironment().
    var mode: GrokEnvironmentMode = GrokEnvironmentMode.PROD
    var customHost: String = ""
    var customLivekitServerUrl: String = ""
    var customLivekitTokenApiUrl: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An enum value this build does not know is kept as an unknown varint field.
        1 -> try {
          mode = GrokEnvironmentMode.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // When a tag repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        2 -> customHost = ProtoAdapter.STRING.decode(reader)
        3 -> customLivekitServerUrl = ProtoAdapter.STRING.decode(reader)
        4 -> customLivekitTokenApiUrl = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GrokEnvironment(mode, customHost, customLivekitServerUrl, customLivekitTokenApiUrl,
        unknownFields)
  }

  override fun encode(writer: ProtoWriter, `value`: GrokEnvironment) {
    // Fields at their default are left out. For example, a message with mode PROD, all strings
    // empty and no unknown fields encodes to zero bytes.
    if (value.mode != GrokEnvironmentMode.PROD) GrokEnvironmentMode.ADAPTER.encodeWithTag(writer, 1,
        value.mode)
    if (value.custom_host != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.custom_host)
    if (value.custom_livekit_server_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
        value.custom_livekit_server_url)
    if (value.custom_livekit_token_api_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
        value.custom_livekit_token_api_url)
    // Unknown bytes are written after the known fields, so they survive a decode and re-encode,
    // though not always at their original position.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: GrokEnvironment) {
    // ReverseProtoWriter fills its output from the end, so writing the unknown bytes first and tag
    // 1 last gives the same byte order as the forward encoder.
    writer.writeBytes(value.unknownFields)
    if (value.custom_livekit_token_api_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
        value.custom_livekit_token_api_url)
    if (value.custom_livekit_server_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
        value.custom_livekit_server_url)
    if (value.custom_host != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.custom_host)
    if (value.mode != GrokEnvironmentMode.PROD) GrokEnvironmentMode.ADAPTER.encodeWithTag(writer, 1,
        value.mode)
  }

  override fun encodedSize(`value`: GrokEnvironment): Int {
    // This must stay in step with both encode methods; if a field is written there but not counted
    // here, the length prefix is wrong whenever this message is nested.
    var size = value.unknownFields.size
    if (value.mode != GrokEnvironmentMode.PROD) size += GrokEnvironmentMode.ADAPTER.encodedSizeWithTag(1,
        value.mode)
    if (value.custom_host != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
        value.custom_host)
    if (value.custom_livekit_server_url != "") size +=
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.custom_livekit_server_url)
    if (value.custom_livekit_token_api_url != "") size +=
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.custom_livekit_token_api_url)
    return size
  }

  /**
   * All four known fields are kept unchanged; only the unknown bytes are dropped.
   */
  override fun redact(`value`: GrokEnvironment): GrokEnvironment = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
