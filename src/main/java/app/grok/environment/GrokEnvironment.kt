/*
 * Holds one environment setting as an immutable protobuf message: a mode that defaults to PROD,
 * three custom strings that default to empty, and any unrecognized wire fields kept as raw bytes.
 * Changes go through copy, which builds a new instance and by default carries the unknown bytes
 * over. Reading and writing the wire format is handed to the companion ADAPTER, a
 * GrokEnvironmentAdapter set up for proto3 with length-delimited encoding. equals, hashCode and
 * toString all cover the same values, and the first two also include the unknown fields, so two
 * messages that differ only in unknown fields are unequal.
 */
package app.grok.environment

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GrokEnvironment(
  @JvmField
  val mode: GrokEnvironmentMode = GrokEnvironmentMode.PROD,
  @JvmField
  val custom_host: String = "",
  @JvmField
  val custom_livekit_server_url: String = "",
  @JvmField
  val custom_livekit_token_api_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GrokEnvironment, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so new values can only come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    mode: GrokEnvironmentMode = this.mode,
    custom_host: String = this.custom_host,
    custom_livekit_server_url: String = this.custom_livekit_server_url,
    custom_livekit_token_api_url: String = this.custom_livekit_token_api_url,
    unknownFields: ByteString = this.unknownFields,
  ): GrokEnvironment = GrokEnvironment(mode, custom_host, custom_livekit_server_url,
      custom_livekit_token_api_url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GrokEnvironment) return false
    // Unknown fields are compared before the known ones, so a decoded message that carried extra
    // tags never equals an otherwise identical message built in code.
    if (unknownFields != other.unknownFields) return false
    if (mode != other.mode) return false
    if (custom_host != other.custom_host) return false
    if (custom_livekit_server_url != other.custom_livekit_server_url) return false
    if (custom_livekit_token_api_url != other.custom_livekit_token_api_url) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means it has not been computed yet.
    var result = super.hashCode
    // A hash that really computes to 0 cannot be told apart from the not-yet-cached marker, so it
    // is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 and then adds the next field's hash, so the
      // order of these lines decides the final value.
      result = result * 37 + mode.hashCode()
      result = result * 37 + custom_host.hashCode()
      result = result * 37 + custom_livekit_server_url.hashCode()
      result = result * 37 + custom_livekit_token_api_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """mode=$mode"""
    // Only the string fields pass through sanitize, while mode is printed by its own toString; the
    // output reads as GrokEnvironmentProto{mode=..., custom_host=..., ...}.
    result += """custom_host=${sanitize(custom_host)}"""
    result += """custom_livekit_server_url=${sanitize(custom_livekit_server_url)}"""
    result += """custom_livekit_token_api_url=${sanitize(custom_livekit_token_api_url)}"""
    return result.joinToString(prefix = "GrokEnvironmentProto{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * The type URL and schema name label the message, for example when it is packed into an Any;
     * the byte layout itself comes entirely from GrokEnvironmentAdapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GrokEnvironment> = GrokEnvironmentAdapter(
        encoding = FieldEncoding.LENGTH_DELIMITED,
        type = GrokEnvironment::class,
        type_url = "type.googleapis.com/ai.x.grom.environment.GrokEnvironmentProto",
        syntax = Syntax.PROTO_3,
        identity = null,
        schema = "grok_environment.proto"
    )
  }
}
