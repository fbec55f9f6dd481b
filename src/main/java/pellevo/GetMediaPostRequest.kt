/*
 * Describes a request for one media post by id, with a kids-mode flag and two optional flags, and
 * converts it to and from protobuf bytes. id and is_kids_mode use implicit presence: their
 * defaults, empty and false, are left out of the encoding and come back as those defaults when the
 * tag is absent. is_nsfw_enabled and with_container_only are nullable, so null means not sent,
 * while false is still written and read back as false. The companion ADAPTER keeps encodedSize and
 * both encode methods in step so the computed size matches the bytes written.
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
import okio.ByteString

class GetMediaPostRequest(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isKidsMode",
      schemaIndex = 1,
  )
  val is_kids_mode: Boolean = false,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isNsfwEnabled",
      schemaIndex = 2,
  )
  val is_nsfw_enabled: Boolean? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "withContainerOnly",
      schemaIndex = 3,
  )
  val with_container_only: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError; instances are built with the constructor or copy
   * instead.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (is_kids_mode != other.is_kids_mode) return false
    if (is_nsfw_enabled != other.is_nsfw_enabled) return false
    if (with_container_only != other.with_container_only) return false
    return true
  }

  /**
   * A null flag contributes 0 while false contributes Boolean's own hash, so null and false hash
   * differently, just as equals tells them apart.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + is_kids_mode.hashCode()
      result = result * 37 + (is_nsfw_enabled?.hashCode() ?: 0)
      result = result * 37 + (with_container_only?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id and is_kids_mode are always listed, even at their defaults, while the nullable flags
    // appear only when set; id goes through sanitize before it is shown.
    result += """id=${sanitize(id)}"""
    result += """is_kids_mode=$is_kids_mode"""
    if (is_nsfw_enabled != null) result += """is_nsfw_enabled=$is_nsfw_enabled"""
    if (with_container_only != null) result += """with_container_only=$with_container_only"""
    return result.joinToString(prefix = "GetMediaPostRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String = this.id,
    is_kids_mode: Boolean = this.is_kids_mode,
    is_nsfw_enabled: Boolean? = this.is_nsfw_enabled,
    with_container_only: Boolean? = this.with_container_only,
    unknownFields: ByteString = this.unknownFields,
  ): GetMediaPostRequest = GetMediaPostRequest(id, is_kids_mode, is_nsfw_enabled, with_container_only, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMediaPostRequest> = object : ProtoAdapter<GetMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMediaPostRequest::class, 
      "type.googleapis.com/pellevo.GetMediaPostRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(value: GetMediaPostRequest): Int {
        var size = value.unknownFields.size
        // Defaults are skipped here and in both encoders, e.g. id "abc" adds 5 bytes (1 key byte,
        // 1 length byte, 3 bytes of text) while an empty id adds 0.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.is_kids_mode != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_kids_mode)
        // No presence check is needed because the adapter gives 0 for null, but false still
        // counts: is_nsfw_enabled = false adds 2 bytes, one key byte for tag 3 plus a one-byte
        // varint.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_nsfw_enabled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.with_container_only)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMediaPostRequest) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.is_kids_mode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_kids_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_nsfw_enabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.with_container_only)
        writer.writeBytes(value.unknownFields)
      }

      // Tags are written in descending order because the reverse writer prepends, which yields the
      // same bytes as the forward encoder: ascending tags, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.with_container_only)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_nsfw_enabled)
        if (value.is_kids_mode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_kids_mode)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): GetMediaPostRequest {
        var id: String = ""
        var is_kids_mode: Boolean = false
        var is_nsfw_enabled: Boolean? = null
        var with_container_only: Boolean? = null
        // Tags that never appear leave the locals at their defaults, so a missing tag 3 or 4
        // decodes to null, not false; a repeated tag keeps its last value, and unknown tags are
        // gathered and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> is_kids_mode = ProtoAdapter.BOOL.decode(reader)
            3 -> is_nsfw_enabled = ProtoAdapter.BOOL.decode(reader)
            4 -> with_container_only = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMediaPostRequest(
          id = id,
          is_kids_mode = is_kids_mode,
          is_nsfw_enabled = is_nsfw_enabled,
          with_container_only = with_container_only,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; every declared field, id included, is kept as it is.
      override fun redact(value: GetMediaPostRequest): GetMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
