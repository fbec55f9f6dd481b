/*
 * Represents a request to update an asset as an immutable protobuf message with four proto3 fields
 * (id, new-version flag, name, raw bytes) plus any unrecognised fields kept as opaque bytes. The
 * companion ADAPTER does all wire conversion: encodedSize and the two encode overloads skip any
 * field still at its default, and decode rebuilds an instance from tagged input. equals, hashCode
 * and copy all take unknownFields into account, so decoded bytes from unknown tags survive a round
 * trip through decode, copy and encode.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * Every field defaults to its proto3 identity value (empty string, false, empty bytes), and
 * OMIT_IDENTITY means those values are never written to the wire, so a decoded message cannot tell
 * "unset" from "set to default".
 */
class UpdateAssetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetId",
    schemaIndex = 0
  )
  val asset_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "makeNewVersion",
    schemaIndex = 1
  )
  val make_new_version: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val content: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateAssetRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws; build modified instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only when every declared field and the raw unknownFields bytes match,
   * so messages that decoded extra unknown tags differ from ones that did not.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAssetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    if (make_new_version != other.make_new_version) return false
    if (name != other.name) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and cached in the inherited hashCode field; a result that happens
    // to be 0 is indistinguishable from "not yet computed" and is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      result = result * 37 + make_new_version.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Strings go through sanitize and content prints via ByteString's own toString; all four
    // fields appear even when at their defaults.
    val result = mutableListOf<String>()
    result += """asset_id=${sanitize(asset_id)}"""
    result += """make_new_version=$make_new_version"""
    result += """name=${sanitize(name)}"""
    result += """content=$content"""
    return result.joinToString(prefix = "UpdateAssetRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance with the chosen fields replaced; unknownFields carry over unless
   * overridden, which redact relies on.
   */
  fun copy(
    asset_id: String = this.asset_id,
    make_new_version: Boolean = this.make_new_version,
    name: String = this.name,
    content: ByteString = this.content,
    unknownFields: ByteString = this.unknownFields
  ): UpdateAssetRequest = UpdateAssetRequest(asset_id, make_new_version, name, content,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAssetRequest> = object : ProtoAdapter<UpdateAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAssetRequest::class, 
      "type.googleapis.com/melbedor.UpdateAssetRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      // Adds tag, length and payload bytes for each non-default field to the unknown bytes, e.g.
      // asset_id "abc" costs 1 tag byte + 1 length byte + 3 = 5, and make_new_version true costs 1
      // + 1 = 2.
      override fun encodedSize(value: UpdateAssetRequest): Int {
        var size = value.unknownFields.size
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        if (value.make_new_version != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.make_new_version)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.content != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4,
            value.content)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last, using the same skip
      // rules as encodedSize so the two stay consistent.
      override fun encode(writer: ProtoWriter, value: UpdateAssetRequest) {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        if (value.make_new_version != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.make_new_version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4,
            value.content)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds output back to front, so steps run in reverse tag order with
      // unknownFields first to yield the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: UpdateAssetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4,
            value.content)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.make_new_version != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.make_new_version)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      // Locals start at the defaults, so any tag absent from the input leaves the field at its
      // identity value.
      override fun decode(reader: ProtoReader): UpdateAssetRequest {
        var asset_id: String = ""
        var make_new_version: Boolean = false
        var name: String = ""
        var content: ByteString = ByteString.EMPTY
        // A repeated tag simply overwrites the local, so the last occurrence wins; unrecognised
        // tags are captured by readUnknownField and returned by forEachTag as the unknownFields
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            2 -> make_new_version = ProtoAdapter.BOOL.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> content = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAssetRequest(
          asset_id = asset_id,
          make_new_version = make_new_version,
          name = name,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all four declared fields, including content, are kept
      // unchanged.
      override fun redact(value: UpdateAssetRequest): UpdateAssetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
