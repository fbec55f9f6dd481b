/*
 * Holds a single string, file_metadata_id, in an immutable protobuf message and converts it to and
 * from bytes through the ADAPTER in its companion. Writing a message runs encodedSize and then one
 * of the two encode overloads, and reading runs decode. On every path, the raw bytes of
 * unrecognised tags travel in unknownFields, so equals, hashCode and copy take them into account.
 * An instance with an empty id and no unknown bytes encodes to zero bytes.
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
public class MigrateFileRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileMetadataId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val file_metadata_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MigrateFileRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Any call throws AssertionError, so instances come from the constructor or from copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigrateFileRequest) return false
    // Unknown bytes are compared before the id, so two requests with the same id but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (file_metadata_id != other.file_metadata_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A zero in the inherited hashCode slot means the hash has not been computed yet. If the hash
    // itself works out to zero, it is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // With h as the hash of unknownFields and f as the hash of the id, the cached result is h *
      // 37 + f, using Int arithmetic that wraps on overflow.
      result = result * 37 + file_metadata_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is always listed, even when it is empty, and unknownFields never appear in the text.
    result += """file_metadata_id=${sanitize(file_metadata_id)}"""
    return result.joinToString(prefix = "MigrateFileRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values, so copy(file_metadata_id = x) carries the
   * unknown bytes over unchanged.
   */
  public fun copy(
    file_metadata_id: String = this.file_metadata_id,
    unknownFields: ByteString = this.unknownFields,
  ): MigrateFileRequest = MigrateFileRequest(file_metadata_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MigrateFileRequest> = object : ProtoAdapter<MigrateFileRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      MigrateFileRequest::class,
      "type.googleapis.com/pellevo.MigrateFileRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: MigrateFileRequest): Int {
        var size = value.unknownFields.size
        // For the id "abc" this adds 5: one key byte for tag 1, one length byte and three UTF-8
        // bytes. The condition must match the one in both encode overloads.
        if (value.file_metadata_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_metadata_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MigrateFileRequest) {
        // The known field goes first and the unknown bytes follow, so a re-encoded message can
        // order its tags differently from the bytes it was decoded from.
        if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MigrateFileRequest) {
        // This writer fills its buffer from the end, so the steps run in reverse to produce the
        // same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
      }

      override fun decode(reader: ProtoReader): MigrateFileRequest {
        var file_metadata_id: String = ""
        // forEachTag reads to the end of the message and returns the bytes gathered by
        // readUnknownField. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_metadata_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MigrateFileRequest(
          file_metadata_id = file_metadata_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, and the id is kept as it is.
      override fun redact(`value`: MigrateFileRequest): MigrateFileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
