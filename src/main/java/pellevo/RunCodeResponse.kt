/*
 * Holds an immutable proto3 message with a success flag, stdout and stderr text and a
 * string-to-string map of output files, along with the Wire ProtoAdapter that converts it to and
 * from bytes. Decoding reads tags into local defaults and then builds one instance. Encoding skips
 * scalars that hold their default, always hands the map to a map adapter, and carries unrecognised
 * bytes through unchanged. equals and hashCode include those unknown bytes, so two responses that
 * differ only there are unequal.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class RunCodeResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val success: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val stdout: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val stderr: String = "",
  output_files: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RunCodeResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "outputFiles",
    schemaIndex = 3,
  )
  /**
   * The map is declared in the body rather than the constructor because it is stored through
   * immutableCopyOf instead of being assigned directly.
   */
  val output_files: Map<String, String> = immutableCopyOf("output_files", output_files)

  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RunCodeResponse) return false
    // Unknown bytes take part in equality, so a decoded message carrying extra tags never equals
    // one built locally with the same fields.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (stdout != other.stdout) return false
    if (stderr != other.stderr) return false
    if (output_files != other.output_files) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed", so a
    // result that is truly 0 is recomputed on every call. Each field is folded in as result * 37 +
    // fieldHash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + stdout.hashCode()
      result = result * 37 + stderr.hashCode()
      result = result * 37 + output_files.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    result += """stdout=${sanitize(stdout)}"""
    result += """stderr=${sanitize(stderr)}"""
    // Scalars are always printed, even at their defaults, but the map appears only when it has
    // entries. Both strings pass through sanitize first.
    if (output_files.isNotEmpty()) result += """output_files=$output_files"""
    return result.joinToString(prefix = "RunCodeResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Passing a map here builds a new instance, so the map is stored through immutableCopyOf again.
   */
  fun copy(
    success: Boolean = this.success,
    stdout: String = this.stdout,
    stderr: String = this.stderr,
    output_files: Map<String, String> = this.output_files,
    unknownFields: ByteString = this.unknownFields,
  ): RunCodeResponse = RunCodeResponse(success, stdout, stderr, output_files, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RunCodeResponse> = object : ProtoAdapter<RunCodeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RunCodeResponse::class, 
      "type.googleapis.com/pellevo.RunCodeResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The string-to-string map adapter is built lazily on first use and reused for size, encode
      // and decode.
      private val output_filesAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(`value`: RunCodeResponse): Int {
        var size = value.unknownFields.size
        // The skip conditions must match encode exactly, otherwise the computed size disagrees
        // with the bytes actually written.
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        if (value.stdout != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.stdout)
        if (value.stderr != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.stderr)
        // There is no emptiness guard here, because the map adapter writes each entry as its own
        // tag-4 record, so an empty map adds nothing.
        size += output_filesAdapter.encodedSizeWithTag(4, value.output_files)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RunCodeResponse) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        if (value.stdout != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stdout)
        if (value.stderr != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stderr)
        output_filesAdapter.encodeWithTag(writer, 4, value.output_files)
        // Unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the steps run in the opposite order
      // to produce the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RunCodeResponse) {
        writer.writeBytes(value.unknownFields)
        output_filesAdapter.encodeWithTag(writer, 4, value.output_files)
        if (value.stderr != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stderr)
        if (value.stdout != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stdout)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      override fun decode(reader: ProtoReader): RunCodeResponse {
        var success: Boolean = false
        var stdout: String = ""
        var stderr: String = ""
        val output_files = mutableMapOf<String, String>()
        // forEachTag returns the bytes gathered by readUnknownField, so tags other than 1 to 4
        // survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag repeats, the last value read wins. Map records accumulate through
            // putAll, with a later duplicate key replacing the earlier value.
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            2 -> stdout = ProtoAdapter.STRING.decode(reader)
            3 -> stderr = ProtoAdapter.STRING.decode(reader)
            4 -> output_files.putAll(output_filesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RunCodeResponse(
          success = success,
          stdout = stdout,
          stderr = stderr,
          output_files = output_files,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; stdout, stderr and the file map are kept as they
      // are.
      override fun redact(`value`: RunCodeResponse): RunCodeResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
