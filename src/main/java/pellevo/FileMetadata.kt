/*
 * Defines an immutable protobuf message for one file's metadata, with a companion adapter that
 * sizes, encodes, decodes and redacts it. Encoding writes fields 1 to 7 only when they differ from
 * their defaults, and fields 8 and 9 whenever they are non-null. Decoding starts from those same
 * defaults, so a value that was left off the wire comes back equal to the value that was dropped.
 * Unrecognized tags and unknown enum numbers are kept as unknownFields bytes, so re-encoding
 * preserves them. Those bytes also take part in equals, hashCode and copy.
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
import melbedor.UploadedFileSourceType
import java.time.Instant
import okio.ByteString

/**
 * One file's metadata in the pellevo chat schema. Fields 1 to 7 use proto3 implicit presence,
 * while 8 and 9 are nullable with explicit presence.
 */
class FileMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileMetadataId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val file_metadata_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileMimeType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val file_mime_type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val file_name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileUri",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val file_uri: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "parsedFileUri",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val parsed_file_uri: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "createTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val create_time: Instant? = null,
    @field:WireField(
        tag = 7,
        adapter = "melbedor.UploadedFileSourceType#ADAPTER",
        jsonName = "fileSource",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val file_source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thirdPartyFileId",
        schemaIndex = 7,
    )
    val third_party_file_id: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thirdPartyFileMimeType",
        schemaIndex = 8,
    )
    val third_party_file_mime_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileMetadata, Nothing>(ADAPTER, unknownFields) {
    // Calling this always throws an AssertionError, so new values must be made with the
    // constructor or copy.
    @Deprecated(message = "Builders are not available")
    override
    fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override
    // unknownFields is compared first, so two messages with equal known fields but different
    // preserved unknown bytes are not equal.
    fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (file_metadata_id != other.file_metadata_id) return false
        if (file_mime_type != other.file_mime_type) return false
        if (file_name != other.file_name) return false
        if (file_uri != other.file_uri) return false
        if (parsed_file_uri != other.parsed_file_uri) return false
        if (create_time != other.create_time) return false
        if (file_source != other.file_source) return false
        if (third_party_file_id != other.third_party_file_id) return false
        if (third_party_file_mime_type != other.third_party_file_mime_type) return false
        return true
    }

    override
    fun hashCode(): Int {
        // hashCode is a cache field held by the Message base class, and 0 means the hash has not
        // been computed yet; a hash that really comes out as 0 is recomputed on every call, but
        // the result is the same.
        var result = hashCode
        if (result == 0) {
            // The hash is folded in field order as result*37 plus the next field's hash, with Int
            // overflow wrapping. For null create_time or null third-party fields, Kotlin's
            // nullable hashCode contributes 0.
            result = unknownFields.hashCode()
            result = result * 37 + file_metadata_id.hashCode()
            result = result * 37 + file_mime_type.hashCode()
            result = result * 37 + file_name.hashCode()
            result = result * 37 + file_uri.hashCode()
            result = result * 37 + parsed_file_uri.hashCode()
            result = result * 37 + create_time.hashCode()
            result = result * 37 + file_source.hashCode()
            result = result * 37 + third_party_file_id.hashCode()
            result = result * 37 + third_party_file_mime_type.hashCode()
            hashCode = result
        }
        return result
    }

    override
    // Each string passes through sanitize. The five string fields and file_source are always
    // listed, even at their defaults, while create_time and the two third-party fields appear only
    // when non-null.
    fun toString(): String = buildList {
        add("file_metadata_id=${sanitize(file_metadata_id)}")
        add("file_mime_type=${sanitize(file_mime_type)}")
        add("file_name=${sanitize(file_name)}")
        add("file_uri=${sanitize(file_uri)}")
        add("parsed_file_uri=${sanitize(parsed_file_uri)}")
        create_time?.let { add("create_time=${(it)}") }
        add("file_source=${(file_source)}")
        third_party_file_id?.let { add("third_party_file_id=${sanitize(it)}") }
        third_party_file_mime_type?.let { add("third_party_file_mime_type=${sanitize(it)}") }
    }.joinToString(separator = ", ", prefix = "FileMetadata{", postfix = "}")

    // Parameters default to the current values, so a caller names only the fields to change.
    // unknownFields is carried over unless it is replaced, which redact relies on to clear it.
    fun copy(
        file_metadata_id: String = this.file_metadata_id,
        file_mime_type: String = this.file_mime_type,
        file_name: String = this.file_name,
        file_uri: String = this.file_uri,
        parsed_file_uri: String = this.parsed_file_uri,
        create_time: Instant? = this.create_time,
        file_source: UploadedFileSourceType = this.file_source,
        third_party_file_id: String? = this.third_party_file_id,
        third_party_file_mime_type: String? = this.third_party_file_mime_type,
        unknownFields: ByteString = this.unknownFields,
    ): FileMetadata = FileMetadata(file_metadata_id, file_mime_type, file_name, file_uri,
            parsed_file_uri, create_time, file_source, third_party_file_id,
            third_party_file_mime_type, unknownFields)

    companion object {
        // JvmField exposes ADAPTER as a static field for Java callers, and the constructor's
        // superclass call passes this same instance.
        @JvmField
        val ADAPTER: ProtoAdapter<FileMetadata> = object :
                ProtoAdapter<FileMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            FileMetadata::class, 
            "type.googleapis.com/pellevo.FileMetadata", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override
            // This must count exactly the fields that both encode overloads write, because the
            // total is the length prefix when this message is nested. For example, a message with
            // only file_name set adds just tag 3's size to the unknown-byte count.
            fun encodedSize(value: FileMetadata): Int {
                var size = value.unknownFields.size
                if (value.file_metadata_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_metadata_id)
                if (value.file_mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_mime_type)
                if (value.file_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_name)
                if (value.file_uri != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.file_uri)
                if (value.parsed_file_uri != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.parsed_file_uri)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.create_time)
                // SELF_UPLOAD_FILE_SOURCE is the implicit default, so it adds nothing, and the
                // decoder restores it when tag 7 is absent.
                if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) size += UploadedFileSourceType.ADAPTER.encodedSizeWithTag(7, value.file_source)
                // No check is made on fields 8 and 9: a null adds no size, but an empty string is
                // still counted because these fields have explicit presence.
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.third_party_file_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.third_party_file_mime_type)
                return size
            }

            override
            // Fields are written in ascending tag order, with the preserved unknown bytes appended
            // after the known fields.
            fun encode(writer: ProtoWriter, value: FileMetadata) {
                if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
                if (value.file_mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_mime_type)
                if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_name)
                if (value.file_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.file_uri)
                if (value.parsed_file_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parsed_file_uri)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.create_time)
                if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 7, value.file_source)
                // Null leaves the field off the wire. An empty string is written, so it decodes
                // back as an empty string rather than null.
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.third_party_file_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.third_party_file_mime_type)
                writer.writeBytes(value.unknownFields)
            }

            override
            // A ReverseProtoWriter fills its output from the end backwards, so the steps run in
            // reverse tag order. The finished bytes then match the forward encode: tags 1 to 9
            // followed by the unknown bytes.
            fun encode(writer: ReverseProtoWriter, value: FileMetadata) {
                // Written first so that it lands last in the output, after field 1.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.third_party_file_mime_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.third_party_file_id)
                if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 7, value.file_source)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.create_time)
                if (value.parsed_file_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parsed_file_uri)
                if (value.file_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.file_uri)
                if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_name)
                if (value.file_mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_mime_type)
                if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
            }

            override
            // Each local starts at the constructor's default, so a tag missing from the input
            // yields the same value a default-valued field was encoded from. If a tag repeats, the
            // later assignment replaces the earlier one.
            fun decode(reader: ProtoReader): FileMetadata {
                var file_metadata_id: String = ""
                var file_mime_type: String = ""
                var file_name: String = ""
                var file_uri: String = ""
                var parsed_file_uri: String = ""
                var create_time: Instant? = null
                var file_source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE
                var third_party_file_id: String? = null
                var third_party_file_mime_type: String? = null
                // forEachTag runs the block once per field in the input and returns the bytes
                // gathered by readUnknownField and addUnknownField as the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> file_metadata_id = ProtoAdapter.STRING.decode(reader)
                        2 -> file_mime_type = ProtoAdapter.STRING.decode(reader)
                        3 -> file_name = ProtoAdapter.STRING.decode(reader)
                        4 -> file_uri = ProtoAdapter.STRING.decode(reader)
                        5 -> parsed_file_uri = ProtoAdapter.STRING.decode(reader)
                        6 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        // An enum number this build does not know is stored back as a varint
                        // unknown field under tag 7 instead of failing the decode, so re-encoding
                        // keeps it. file_source then keeps its default or an earlier decoded
                        // value.
                        7 -> try { file_source = UploadedFileSourceType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        8 -> third_party_file_id = ProtoAdapter.STRING.decode(reader)
                        9 -> third_party_file_mime_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Positional arguments must stay in constructor order, and several neighbours
                // share the String type, so a swap would still compile.
                return FileMetadata(file_metadata_id, file_mime_type, file_name, file_uri, parsed_file_uri, create_time, file_source, third_party_file_id, third_party_file_mime_type, unknownFields)
            }

            override
            // Only create_time is passed through a redacting adapter and the unknown bytes are
            // dropped; every string and file_source is kept unchanged in the redacted copy.
            fun redact(value: FileMetadata): FileMetadata = value.copy(
            create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
            unknownFields = ByteString.EMPTY
            )
        }

        private
        // Fixed Java serialization version id for this class.
        const val serialVersionUID: Long = 0L
    }
}
