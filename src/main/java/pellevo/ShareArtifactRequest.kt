/*
 * Defines a proto3 request message with four string identifiers: conversation, response, artifact
 * and artifact version. It also defines the companion `ProtoAdapter` that sizes, encodes, decodes
 * and redacts the message. Each field defaults to the empty string, and the adapter skips empty
 * strings on the wire, so an omitted field and an empty one decode to the same value. Tags the
 * decoder does not recognise are kept in `unknownFields` and written back out on encode, so bytes
 * from newer senders survive a decode and re-encode round trip.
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
 * Each id is a read-only `val`, and the `Message` base receives `ADAPTER`, so serialization of an
 * instance always goes through the companion adapter below.
 */
class ShareArtifactRequest(
   /**
    * Conversation ID
    */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val conversation_id: String = "",
   /**
    * Response ID
    */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val response_id: String = "",
   /**
    * Artifact ID
    */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "artifactId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val artifact_id: String = "",
   /**
    * Artifact version ID
    */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "artifactVersionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val artifact_version_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareArtifactRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws `AssertionError`; use `copy` to derive a changed instance instead.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance where only the arguments passed differ; `unknownFields` is carried over
   * unless replaced, so copies keep unrecognised wire data.
   */
  fun copy(
    conversation_id: String = this.conversation_id,
    response_id: String = this.response_id,
    artifact_id: String = this.artifact_id,
    artifact_version_id: String = this.artifact_version_id,
    unknownFields: ByteString = this.unknownFields,
  ): ShareArtifactRequest = ShareArtifactRequest(conversation_id, response_id, artifact_id,
      artifact_version_id, unknownFields)

  /**
   * `unknownFields` takes part in equality, so two requests with the same four ids but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareArtifactRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (response_id != other.response_id) return false
    if (artifact_id != other.artifact_id) return false
    if (artifact_version_id != other.artifact_version_id) return false
    return true
  }

  /**
   * The result is cached in the inherited `hashCode` field, with 0 meaning not yet computed, so a
   * combination that really hashes to 0 is recomputed on every call. Each step multiplies by 37
   * before adding the next field, so swapping two ids changes the hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + artifact_id.hashCode()
      result = result * 37 + artifact_version_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists the four ids through `Internal.sanitize` in declaration order; `unknownFields` is not
   * printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${Internal.sanitize(conversation_id)}"""
    result += """response_id=${Internal.sanitize(response_id)}"""
    result += """artifact_id=${Internal.sanitize(artifact_id)}"""
    result += """artifact_version_id=${Internal.sanitize(artifact_version_id)}"""
    return result.joinToString(prefix = "ShareArtifactRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * The adapter uses length-delimited encoding, the
     * `type.googleapis.com/pellevo.ShareArtifactRequest` type URL, proto3 syntax and source file
     * `chat.proto`.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ShareArtifactRequest> = object : ProtoAdapter<ShareArtifactRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareArtifactRequest::class, 
      "type.googleapis.com/pellevo.ShareArtifactRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Starts from the raw unknown byte count and adds each non-empty field's tagged size,
      // mirroring exactly the conditions in `encode` so a precomputed length matches the bytes
      // written.
      override fun encodedSize(value: ShareArtifactRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.response_id)
        if (value.artifact_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.artifact_id)
        if (value.artifact_version_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.artifact_version_id)
        return size
      }

      // Writes fields in ascending tag order, then appends the preserved unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: ShareArtifactRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.response_id)
        if (value.artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.artifact_id)
        if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.artifact_version_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run backwards (unknown bytes
      // first, then tags 4 down to 1) to yield the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ShareArtifactRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.artifact_version_id)
        if (value.artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.artifact_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.response_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      // Each field starts empty and is overwritten whenever its tag appears, so if tag 3 arrives
      // twice, say "a" then "b", `artifact_id` ends as "b". Unrecognised tags are read raw, and
      // `forEachTag` returns them as the `unknownFields` bytes.
      override fun decode(reader: ProtoReader): ShareArtifactRequest {
        var conversation_id: String = ""
        var response_id: String = ""
        var artifact_id: String = ""
        var artifact_version_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> response_id = ProtoAdapter.STRING.decode(reader)
            3 -> artifact_id = ProtoAdapter.STRING.decode(reader)
            4 -> artifact_version_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareArtifactRequest(
          conversation_id = conversation_id,
          response_id = response_id,
          artifact_id = artifact_id,
          artifact_version_id = artifact_version_id,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognised bytes are dropped; all four ids are returned as they were.
      override fun redact(value: ShareArtifactRequest): ShareArtifactRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
