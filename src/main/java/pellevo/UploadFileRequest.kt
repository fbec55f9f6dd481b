/*
 * Carries one file upload: a name, a content type, the raw bytes and a source value of type
 * UploadedFileSourceType, plus unknown bytes. ADAPTER skips each field at its default, and the
 * default for source is SELF_UPLOAD_FILE_SOURCE. decode starts from the same defaults, so an
 * omitted field reads back as its default. When decoding source, an unrecognized enum number is
 * caught and stored as an unknown varint field instead of failing, so that number survives a
 * re-encode.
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
import melbedor.UploadedFileSourceType
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class UploadFileRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val file_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "contentType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "fileContent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val file_content: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 4,
    adapter = "melbedor.UploadedFileSourceType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadFileRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadFileRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (file_name != other.file_name) return false
    if (content_type != other.content_type) return false
    // file_content is compared with ByteString equality, which checks the bytes, so two requests
    // with equal content in separate buffers are equal.
    if (file_content != other.file_content) return false
    if (source != other.source) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_name.hashCode()
      result = result * 37 + content_type.hashCode()
      // Hashes the full file_content. The combined result is cached, so large content is hashed
      // once per instance unless the total comes out 0.
      result = result * 37 + file_content.hashCode()
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_name=${sanitize(file_name)}"""
    result += """content_type=${sanitize(content_type)}"""
    // file_content is inserted by ByteString's own toString; only the two string fields pass
    // through sanitize.
    result += """file_content=$file_content"""
    result += """source=$source"""
    return result.joinToString(prefix = "UploadFileRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    file_name: String = this.file_name,
    content_type: String = this.content_type,
    file_content: ByteString = this.file_content,
    source: UploadedFileSourceType = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): UploadFileRequest = UploadFileRequest(file_name, content_type, file_content, source, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadFileRequest> = object : ProtoAdapter<UploadFileRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UploadFileRequest::class,
      "type.googleapis.com/pellevo.UploadFileRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: UploadFileRequest): Int {
        var size = value.unknownFields.size
        if (value.file_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_name)
        if (value.content_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_type)
        // Compared against ByteString.EMPTY by content. 300 bytes of content cost 303: one key
        // byte for tag 3, two length bytes because 300 exceeds 127, then the 300 bytes.
        if (value.file_content != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.file_content)
        // source is omitted whenever it equals SELF_UPLOAD_FILE_SOURCE, the same value decode
        // starts from, so that value round-trips through absence.
        if (value.source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) size += UploadedFileSourceType.ADAPTER.encodedSizeWithTag(4, value.source)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UploadFileRequest) {
        if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_name)
        if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_type)
        if (value.file_content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.file_content)
        // An unrecognized source number kept by decode is written back here under tag 4. source
        // itself, left at the default, was skipped above.
        if (value.source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 4, value.source)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse tag order, since the reverse writer prepends each
      // field.
      override fun encode(writer: ReverseProtoWriter, `value`: UploadFileRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 4, value.source)
        if (value.file_content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.file_content)
        if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_type)
        if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_name)
      }

      override fun decode(reader: ProtoReader): UploadFileRequest {
        var file_name: String = ""
        var content_type: String = ""
        var file_content: ByteString = ByteString.EMPTY
        // Each variable starts at its field default, so tags missing from the input leave the
        // default in place.
        var source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_name = ProtoAdapter.STRING.decode(reader)
            2 -> content_type = ProtoAdapter.STRING.decode(reader)
            3 -> file_content = ProtoAdapter.BYTES.decode(reader)
            // An enum number with no UploadedFileSourceType constant makes the adapter throw
            // EnumConstantNotFoundException. The catch keeps decoding instead of failing the whole
            // message.
            4 -> try {
              source = UploadedFileSourceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Records the raw number as a varint under tag 4 in unknownFields. source keeps
              // whatever it held before: the default, unless an earlier tag 4 set it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UploadFileRequest(
          file_name = file_name,
          content_type = content_type,
          file_content = file_content,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, which also drops any preserved unknown source number. The file
      // name, content type, content and source are kept.
      override fun redact(`value`: UploadFileRequest): UploadFileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
