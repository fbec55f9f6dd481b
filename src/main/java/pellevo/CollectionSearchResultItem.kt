/*
 * Holds one search result row as an immutable protobuf (proto3) message and converts it to and
 * from bytes with the Wire library. The class keeps fourteen tagged fields plus any unrecognised
 * bytes. The nested ADAPTER does all reading, writing, sizing and redaction, and it is passed to
 * the Message base class so that callers can encode an instance directly. Every path treats a
 * field that equals its default ("", 0L or null) as absent: it is not written, and it is rebuilt
 * as that default when missing on input. The ordering and skip conditions of encodedSize, both
 * encode methods and decode must change together.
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
import java.time.Instant
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Tag numbers (1 to 14) fix the wire format, so changing one breaks compatibility with data
 * already written. A field left at "", 0L or null cannot be told apart from one that was never
 * set, because the adapter skips defaults on encode. unknownFields holds bytes for tags this class
 * does not recognise, so that re-encoding keeps them.
 */
class CollectionSearchResultItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "fileId", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY)
    val file_id: String = "",

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    val name: String = "",

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "sizeBytes", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY)
    val size_bytes: Long = 0L,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "contentType", schemaIndex = 3, label = WireField.Label.OMIT_IDENTITY)
    val content_type: String = "",

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "createdAt", schemaIndex = 4, label = WireField.Label.OMIT_IDENTITY)
    val created_at: Instant? = null,

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "expiresAt", schemaIndex = 5, label = WireField.Label.OMIT_IDENTITY)
    val expires_at: Instant? = null,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "uploadStatus", schemaIndex = 6, label = WireField.Label.OMIT_IDENTITY)
    val upload_status: String = "",

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "uploadErrorMessage", schemaIndex = 7, label = WireField.Label.OMIT_IDENTITY)
    val upload_error_message: String = "",

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "processingStatus", schemaIndex = 8, label = WireField.Label.OMIT_IDENTITY)
    val processing_status: String = "",

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "filePath", schemaIndex = 9, label = WireField.Label.OMIT_IDENTITY)
    val file_path: String = "",

    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 10, label = WireField.Label.OMIT_IDENTITY)
    val url: String = "",

    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 11, label = WireField.Label.OMIT_IDENTITY)
    val query: String = "",

    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "chunkContent", schemaIndex = 12, label = WireField.Label.OMIT_IDENTITY)
    val chunk_content: String = "",

    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "chunkId", schemaIndex = 13, label = WireField.Label.OMIT_IDENTITY)
    val chunk_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CollectionSearchResultItem, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so any code calling newBuilder fails at runtime; build new values with the
    // constructor or copy instead.
    @Deprecated("Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only if all fourteen fields and the retained unknown bytes match.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, so an instance compared with itself returns true without comparing
        // any field.
        if (other === this) return true
        // Rejects null and every other type, so equals returns false for them rather than
        // throwing.
        if (other !is CollectionSearchResultItem) return false
        // unknownFields is part of equality, so two items with identical known fields but
        // different unrecognised bytes are not equal.
        return unknownFields == other.unknownFields &&
                file_id == other.file_id &&
                name == other.name &&
                size_bytes == other.size_bytes &&
                content_type == other.content_type &&
                created_at == other.created_at &&
                expires_at == other.expires_at &&
                upload_status == other.upload_status &&
                upload_error_message == other.upload_error_message &&
                processing_status == other.processing_status &&
                file_path == other.file_path &&
                url == other.url &&
                query == other.query &&
                chunk_content == other.chunk_content &&
                chunk_id == other.chunk_id
    }

    // Combines the unknown bytes and each field in declaration order with multiplier 37, and
    // stores the result in the base class's hashCode field on the first call.
    override fun hashCode(): Int {
        // A stored value of 0 means no hash has been cached yet.
        var result = hashCode
        // If the combined result itself works out to 0, nothing is effectively cached and the hash
        // is recomputed on every call; the value returned is still the same.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + file_id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + size_bytes.hashCode()
            result = result * 37 + content_type.hashCode()
            // A null timestamp contributes 0, which keeps the hash consistent with equals treating
            // two nulls as equal.
            result = result * 37 + (created_at?.hashCode() ?: 0)
            result = result * 37 + (expires_at?.hashCode() ?: 0)
            result = result * 37 + upload_status.hashCode()
            result = result * 37 + upload_error_message.hashCode()
            result = result * 37 + processing_status.hashCode()
            result = result * 37 + file_path.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + query.hashCode()
            result = result * 37 + chunk_content.hashCode()
            result = result * 37 + chunk_id.hashCode()
            // Caching is valid only because every field is a val, so the hash cannot change after
            // construction.
            hashCode = result
        }
        return result
    }

    // Lists every field as name=value inside "CollectionSearchResultItem{...}" and passes the
    // string fields through Internal.sanitize first.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """file_id=${Internal.sanitize(file_id)}"""
        result += """name=${Internal.sanitize(name)}"""
        result += """size_bytes=$size_bytes"""
        result += """content_type=${Internal.sanitize(content_type)}"""
        // The two timestamps are the only fields left out when unset; empty strings and a zero
        // size still appear, e.g. "size_bytes=0".
        if (created_at != null) result += """created_at=$created_at"""
        if (expires_at != null) result += """expires_at=$expires_at"""
        result += """upload_status=${Internal.sanitize(upload_status)}"""
        result += """upload_error_message=${Internal.sanitize(upload_error_message)}"""
        result += """processing_status=${Internal.sanitize(processing_status)}"""
        result += """file_path=${Internal.sanitize(file_path)}"""
        result += """url=${Internal.sanitize(url)}"""
        result += """query=${Internal.sanitize(query)}"""
        result += """chunk_content=${Internal.sanitize(chunk_content)}"""
        result += """chunk_id=${Internal.sanitize(chunk_id)}"""
        // Entries are joined with ", ", and unknownFields never appears in the output.
        return result.joinToString(prefix = "CollectionSearchResultItem{", separator = ", ", postfix = "}")
    }

    // Returns a new instance with the chosen fields replaced, and it keeps the current
    // unknownFields unless another value is passed; redact relies on this to drop them.
    fun copy(
        file_id: String = this.file_id,
        name: String = this.name,
        size_bytes: Long = this.size_bytes,
        content_type: String = this.content_type,
        created_at: Instant? = this.created_at,
        expires_at: Instant? = this.expires_at,
        upload_status: String = this.upload_status,
        upload_error_message: String = this.upload_error_message,
        processing_status: String = this.processing_status,
        file_path: String = this.file_path,
        url: String = this.url,
        query: String = this.query,
        chunk_content: String = this.chunk_content,
        chunk_id: String = this.chunk_id,
        unknownFields: ByteString = this.unknownFields,
    ): CollectionSearchResultItem = CollectionSearchResultItem(file_id, name, size_bytes, content_type, created_at, expires_at, upload_status, upload_error_message, processing_status, file_path, url, query, chunk_content, chunk_id, unknownFields)

    companion object {
        // Exposes ADAPTER as a static field to Java callers, and the constructor passes it to the
        // Message base class.
        @JvmField
        val ADAPTER: ProtoAdapter<CollectionSearchResultItem> = object : ProtoAdapter<CollectionSearchResultItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            CollectionSearchResultItem::class, 
            "type.googleapis.com/pellevo.CollectionSearchResultItem", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must return exactly the number of bytes encode writes, so it skips the same default
            // values.
            override fun encodedSize(value: CollectionSearchResultItem): Int {
                var size = value.unknownFields.size
                // Example: file_id "abc" costs 1 key byte, 1 length byte and 3 content bytes, 5 in
                // all; "" adds nothing.
                if (value.file_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                // INT64 is a plain varint: 300 takes 1 key byte plus 2 value bytes, while any
                // negative value takes 10 value bytes plus the key.
                if (value.size_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.size_bytes)
                if (value.content_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_type)
                // Timestamps are nested messages, so a present Instant adds its tag, a length
                // prefix and its body, even when its value is the epoch.
                if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.created_at)
                if (value.expires_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.expires_at)
                if (value.upload_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.upload_status)
                if (value.upload_error_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.upload_error_message)
                if (value.processing_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.processing_status)
                if (value.file_path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.file_path)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.url)
                if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.query)
                if (value.chunk_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.chunk_content)
                if (value.chunk_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.chunk_id)
                return size
            }

            // Writes the fields in ascending tag order, omitting defaults, and writes the retained
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, value: CollectionSearchResultItem) {
                if (value.file_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.size_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size_bytes)
                if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_type)
                if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created_at)
                if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.expires_at)
                if (value.upload_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.upload_status)
                if (value.upload_error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.upload_error_message)
                if (value.processing_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.processing_status)
                if (value.file_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.file_path)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.url)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.query)
                if (value.chunk_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.chunk_content)
                if (value.chunk_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.chunk_id)
                // Appending the unknown bytes after the known fields keeps fields from newer
                // schemas intact on a round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Writes the same bytes as the forward encoder, but in reverse order, because the
            // reverse writer fills its buffer from the end.
            override fun encode(writer: ReverseProtoWriter, value: CollectionSearchResultItem) {
                // The unknown bytes come first here so that they end up last in the output,
                // matching the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.chunk_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.chunk_id)
                if (value.chunk_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.chunk_content)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.query)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.url)
                if (value.file_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.file_path)
                if (value.processing_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.processing_status)
                if (value.upload_error_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.upload_error_message)
                if (value.upload_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.upload_status)
                if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.expires_at)
                if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created_at)
                if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_type)
                if (value.size_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size_bytes)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.file_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_id)
            }

            // Starts every field at its default, then overwrites it for each tag found in the
            // input. Fields missing from the input therefore keep their defaults.
            override fun decode(reader: ProtoReader): CollectionSearchResultItem {
                var file_id = ""
                var name = ""
                var size_bytes = 0L
                var content_type = ""
                var created_at: Instant? = null
                var expires_at: Instant? = null
                var upload_status = ""
                var upload_error_message = ""
                var processing_status = ""
                var file_path = ""
                var url = ""
                var query = ""
                var chunk_content = ""
                var chunk_id = ""
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField stored for unrecognised tags. Those bytes become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        1 -> file_id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> size_bytes = ProtoAdapter.INT64.decode(reader)
                        4 -> content_type = ProtoAdapter.STRING.decode(reader)
                        // The timestamp stays null unless tag 5 is present, and an explicit epoch
                        // value decodes as a non-null Instant.
                        5 -> created_at = ProtoAdapter.INSTANT.decode(reader)
                        6 -> expires_at = ProtoAdapter.INSTANT.decode(reader)
                        7 -> upload_status = ProtoAdapter.STRING.decode(reader)
                        8 -> upload_error_message = ProtoAdapter.STRING.decode(reader)
                        9 -> processing_status = ProtoAdapter.STRING.decode(reader)
                        10 -> file_path = ProtoAdapter.STRING.decode(reader)
                        11 -> url = ProtoAdapter.STRING.decode(reader)
                        12 -> query = ProtoAdapter.STRING.decode(reader)
                        13 -> chunk_content = ProtoAdapter.STRING.decode(reader)
                        14 -> chunk_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the result once, after the whole input is read, so partly decoded data is
                // never exposed.
                return CollectionSearchResultItem(
                    file_id = file_id,
                    name = name,
                    size_bytes = size_bytes,
                    content_type = content_type,
                    created_at = created_at,
                    expires_at = expires_at,
                    upload_status = upload_status,
                    upload_error_message = upload_error_message,
                    processing_status = processing_status,
                    file_path = file_path,
                    url = url,
                    query = query,
                    chunk_content = chunk_content,
                    chunk_id = chunk_id,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with both timestamps passed through INSTANT.redact (a null stays
            // null) and all unknown bytes dropped. The string fields and size_bytes are copied
            // unchanged.
            override fun redact(value: CollectionSearchResultItem): CollectionSearchResultItem = value.copy(
                created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
                expires_at = value.expires_at?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed identifier for Java serialization of this class.
        private const val serialVersionUID: Long = 0L
    }
}
