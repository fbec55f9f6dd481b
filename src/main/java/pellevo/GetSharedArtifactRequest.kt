/*
 * Defines an immutable proto3 message that carries one string id, along with the Wire ProtoAdapter
 * that sizes, writes, reads and redacts it. Decoding walks the tags through ProtoReader. Tag 1
 * becomes the id, and the bytes of every other tag are kept as unknownFields, which both encoders
 * write back out, so unrecognized data survives a decode and re-encode. The id is skipped on the
 * wire when it equals the empty string, the proto3 default, so an empty id and an absent one give
 * the same bytes. equals and hashCode both cover the id and unknownFields.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The id defaults to the empty string, and the OMIT_IDENTITY label marks that default as not
 * written, which matches the empty-string checks in the adapter.
 */
public class GetSharedArtifactRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sharedArtifactId",
    schemaIndex = 0,
  )
  public val shared_artifact_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSharedArtifactRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so a changed message can only be made through copy or the constructor.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new message. Any argument left out keeps this message's value, unknownFields
   * included.
   */
  public fun copy(shared_artifact_id: String = this.shared_artifact_id, unknownFields: ByteString =
      this.unknownFields): GetSharedArtifactRequest = GetSharedArtifactRequest(shared_artifact_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSharedArtifactRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shared_artifact_id != other.shared_artifact_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode starts at 0 and stores the result after the first call. A computed hash that
    // happens to be 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shared_artifact_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id passes through sanitize before it goes into the text, and it is printed even when
    // empty.
    result += """shared_artifact_id=${sanitize(shared_artifact_id)}"""
    return result.joinToString(prefix = "GetSharedArtifactRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSharedArtifactRequest> = object :
        ProtoAdapter<GetSharedArtifactRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSharedArtifactRequest::class, 
      "type.googleapis.com/pellevo.GetSharedArtifactRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetSharedArtifactRequest): Int {
        // The size starts from the retained unknown bytes so that it matches everything encode
        // writes, not only the known field.
        var size = value.unknownFields.size
        if (value.shared_artifact_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.shared_artifact_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetSharedArtifactRequest) {
        if (value.shared_artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.shared_artifact_id)
        // The forward writer puts unknown fields after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetSharedArtifactRequest) {
        // ReverseProtoWriter fills its output from back to front. Writing unknownFields first here
        // places them last, the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.shared_artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.shared_artifact_id)
      }

      public override fun decode(reader: ProtoReader): GetSharedArtifactRequest {
        var shared_artifact_id: String = ""
        // forEachTag reads until the message ends and returns the bytes of every field handed to
        // readUnknownField. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shared_artifact_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSharedArtifactRequest(
          shared_artifact_id = shared_artifact_id,
          unknownFields = unknownFields
        )
      }

      // Keeps the id and replaces the retained unknown fields with ByteString.EMPTY.
      public override fun redact(`value`: GetSharedArtifactRequest): GetSharedArtifactRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
