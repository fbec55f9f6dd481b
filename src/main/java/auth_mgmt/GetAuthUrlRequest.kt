/*
 * Requests an authorization URL for an AuthProvider value at tag 1 and a domain string at tag 2.
 * Both fields are non-null and start at their defaults. The companion ADAPTER writes each one only
 * when it differs from that default, so a default request encodes to its unknown bytes alone. On
 * decode, enum numbers that match no AuthProvider constant are kept as unknown varint fields
 * instead of failing the read.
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
public class GetAuthUrlRequest(
  @field:WireField(
    tag = 1,
    adapter = "auth_mgmt.AuthProvider#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val provider: AuthProvider = AuthProvider.AUTH_PROVIDER_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val domain: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAuthUrlRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when unknownFields, provider and domain all match; a request with the same fields
   * but different retained unknown bytes is not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAuthUrlRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    if (domain != other.domain) return false
    return true
  }

  /**
   * Both fields are non-null, so they are hashed directly: result = (u*37 + p)*37 + d, where u, p
   * and d are the hashes of unknownFields, provider and domain. The value is cached in the base
   * field, with 0 meaning not computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + provider.hashCode()
      result = result * 37 + domain.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are always listed, even when they hold their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """provider=${provider}"""
    result += """domain=${domain}"""
    return result.joinToString(prefix = "GetAuthUrlRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    provider: AuthProvider = this.provider,
    domain: String = this.domain,
    unknownFields: ByteString = this.unknownFields,
  ): GetAuthUrlRequest = GetAuthUrlRequest(provider, domain, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAuthUrlRequest> = object : ProtoAdapter<GetAuthUrlRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetAuthUrlRequest::class,
      "type.googleapis.com/auth_mgmt.GetAuthUrlRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // The default checks here mirror those in encode exactly; if they differed, the length
      // prefix written for an enclosing message would not match the bytes that follow.
      override fun encodedSize(`value`: GetAuthUrlRequest): Int {
        var size = value.unknownFields.size
        if (value.provider != AuthProvider.AUTH_PROVIDER_UNSPECIFIED) size += AuthProvider.ADAPTER.encodedSizeWithTag(1, value.provider)
        if (value.domain != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetAuthUrlRequest) {
        if (value.provider != AuthProvider.AUTH_PROVIDER_UNSPECIFIED) AuthProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
        if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        writer.writeBytes(value.unknownFields)
      }

      // This writer prepends, so it writes unknown bytes, then domain, then provider. The result
      // matches the forward encoder's order of tag 1, tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: GetAuthUrlRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        if (value.provider != AuthProvider.AUTH_PROVIDER_UNSPECIFIED) AuthProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
      }

      override fun decode(reader: ProtoReader): GetAuthUrlRequest {
        var provider: AuthProvider = AuthProvider.AUTH_PROVIDER_UNSPECIFIED
        var domain: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no AuthProvider constant raises EnumConstantNotFoundException.
            // The number is stored as an unknown varint field under tag 1, so re-encoding
            // preserves it, and provider keeps whatever value it held before.
            1 -> try {
              provider = AuthProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier domain, so the last one read wins.
            2 -> domain = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAuthUrlRequest(
          provider = provider,
          domain = domain,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, so a provider number kept from decoding is removed by
      // redaction, while provider and domain stay as they were.
      override fun redact(`value`: GetAuthUrlRequest): GetAuthUrlRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
