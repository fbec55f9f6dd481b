/*
 * Replies to a reconnect with a oneof named opt, holding either an AddResponseResponse or a
 * GenerateTitleResponse, or neither. The init check enforces that at most one is set, and ADAPTER
 * encodes and decodes both through their own adapters. The message also keeps the raw bytes of
 * unknown fields, which are written back out on encode and cleared by redact.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Reply to a reconnect; carries either a response or a title.
 */
public class ReconnectResponseResponse(
  @field:WireField(
    tag = 1,
    oneofName = "opt",
    adapter = "pellevo.AddResponseResponse#ADAPTER",
    schemaIndex = 0,
  )
  @JvmField
  public val response: AddResponseResponse? = null,
  @field:WireField(
    tag = 2,
    oneofName = "opt",
    adapter = "pellevo.GenerateTitleResponse#ADAPTER",
    schemaIndex = 1,
  )
  @JvmField
  public val title: GenerateTitleResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReconnectResponseResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor check enforces the oneof: setting both fields throws IllegalArgumentException.
   * This also applies to decode when the input carries both tag 1 and tag 2.
   */
  init {
    require(countNonNull(response, title) <= 1) {
      "At most one of response, title may be non-null"
    }
  }

  /**
   * Always throws; use the constructor or copy.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Copying with a new value for one oneof field while the other is still set fails the init
   * check. Pass null for the other field to switch between them.
   */
  public fun copy(
    response: AddResponseResponse? = this.response,
    title: GenerateTitleResponse? = this.title,
    unknownFields: ByteString = this.unknownFields,
  ): ReconnectResponseResponse = ReconnectResponseResponse(response, title, unknownFields)

  /**
   * Nested messages are compared with their own equals, and null matches only null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReconnectResponseResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    if (title != other.title) return false
    return true
  }

  /**
   * A null field adds 0, so a message with only a title hashes as (u * 37 + 0) * 37 + t.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with neither field prints as
   * ReconnectResponseResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (response != null) result += """response=$response"""
    if (title != null) result += """title=$title"""
    return result.joinToString(prefix = "ReconnectResponseResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReconnectResponseResponse> = object :
        ProtoAdapter<ReconnectResponseResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReconnectResponseResponse::class, 
      "type.googleapis.com/pellevo.ReconnectResponseResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The nested adapters add nothing for a null field, so only the set branch and the unknown
      // bytes count toward the size.
      override fun encodedSize(value: ReconnectResponseResponse): Int {
        var size = value.unknownFields.size
        size += AddResponseResponse.ADAPTER.encodedSizeWithTag(1, value.response)
        size += GenerateTitleResponse.ADAPTER.encodedSizeWithTag(2, value.title)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReconnectResponseResponse) {
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 2, value.title)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse, title before response and unknown bytes first, so the
      // finished buffer reads tag 1, tag 2, then the unknown bytes, the same as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: ReconnectResponseResponse) {
        writer.writeBytes(value.unknownFields)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 2, value.title)
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
      }

      // Each tag 1 or tag 2 replaces the earlier value of that field, and any other tag goes into
      // unknownFields.
      override fun decode(reader: ProtoReader): ReconnectResponseResponse {
        var response: AddResponseResponse? = null
        var title: GenerateTitleResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response = AddResponseResponse.ADAPTER.decode(reader)
            2 -> title = GenerateTitleResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReconnectResponseResponse(
          response = response,
          title = title,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever branch is set through its own adapter and drops the
      // unknown bytes.
      override fun redact(value: ReconnectResponseResponse): ReconnectResponseResponse =
          value.copy(
        response = value.response?.let(AddResponseResponse.ADAPTER::redact),
        title = value.title?.let(GenerateTitleResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
