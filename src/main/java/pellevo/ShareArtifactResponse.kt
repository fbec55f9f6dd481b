/*
 * Defines a proto3 response message with a single string field, the shared artifact id. It also
 * defines the companion `ProtoAdapter` that sizes, writes, reads and redacts the message. An empty
 * id is the default and is left off the wire, so a missing field decodes as the empty string.
 * Unrecognised tags are captured into `unknownFields` on decode and written back on encode.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * `shared_artifact_id` is read-only and defaults to the empty string.
 */
class ShareArtifactResponse(
   /**
    * The shared artifact ID
    */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sharedArtifactId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val shared_artifact_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareArtifactResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws `AssertionError`; derive changed instances with `copy`.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Keeps the current `unknownFields` unless a replacement is passed.
   */
  fun copy(shared_artifact_id: String = this.shared_artifact_id, unknownFields: ByteString =
      this.unknownFields): ShareArtifactResponse = ShareArtifactResponse(shared_artifact_id,
      unknownFields)

  /**
   * Equality requires both the id and the unrecognised bytes to match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareArtifactResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (shared_artifact_id != other.shared_artifact_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, where 0 means not yet computed, so a true hash of 0
   * is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shared_artifact_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints only the sanitized id and leaves out unknown bytes.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shared_artifact_id=${Internal.sanitize(shared_artifact_id)}"""
    return result.joinToString(prefix = "ShareArtifactResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShareArtifactResponse> = object : ProtoAdapter<ShareArtifactResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareArtifactResponse::class, 
      "type.googleapis.com/pellevo.ShareArtifactResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The size is the unknown byte count plus the tagged id size when the id is non-empty,
      // matching what `encode` emits.
      override fun encodedSize(value: ShareArtifactResponse): Int {
        var size = value.unknownFields.size
        if (value.shared_artifact_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.shared_artifact_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShareArtifactResponse) {
        if (value.shared_artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.shared_artifact_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so unknown bytes go first here and tag 1
      // last, giving the same order as the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, value: ShareArtifactResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.shared_artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.shared_artifact_id)
      }

      // A repeated tag 1 keeps its last value, and any other tag is stored raw and returned by
      // `forEachTag` as `unknownFields`.
      override fun decode(reader: ProtoReader): ShareArtifactResponse {
        var shared_artifact_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shared_artifact_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareArtifactResponse(
          shared_artifact_id = shared_artifact_id,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unrecognised bytes and keeps the id unchanged.
      override fun redact(value: ShareArtifactResponse): ShareArtifactResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
