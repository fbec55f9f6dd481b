/*
 * Holds one streamed update about a video generation job as a proto3 message from chat.proto and
 * moves it to and from the protobuf wire format through the Wire runtime. The class keeps the
 * decoded values: a required video_id, list fields for audio URLs and transcripts, nullable fields
 * for the rest, and any unrecognised bytes in unknownFields. The companion ADAPTER does all
 * encoding, size counting and decoding, and the Message base class calls it. The decoder builds
 * each field locally, then calls the constructor once, so an instance is never changed after it is
 * built.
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
import okio.ByteString

/**
 * Streaming video generation response
 */
class StreamingVideoGenerationResponse(
    @field:WireField(
            tag = 1,
            label = WireField.Label.OMIT_IDENTITY,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "videoId",
            schemaIndex = 0
    )
    val video_id: String = "",
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 1
    )
    val progress: Int? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "assetId",
            schemaIndex = 2
    )
    val asset_id: String? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "videoUrl",
            schemaIndex = 3
    )
    val video_url: String? = null,
    audio_urls: List<String> = emptyList(),
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "videoPrompt",
            schemaIndex = 5
    )
    val video_prompt: String? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "imageReference",
            schemaIndex = 6
    )
    val image_reference: String? = null,
    audio_transcripts: List<String> = emptyList(),
    @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 8
    )
    val moderated: Boolean? = null,
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 9
    )
    val mode: String? = null,
    @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "modelName",
            schemaIndex = 10
    )
    val model_name: String? = null,
    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "thumbnailImageUrl",
            schemaIndex = 11
    )
    val thumbnail_image_url: String? = null,
    @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "parentPostId",
            schemaIndex = 12
    )
    val parent_post_id: String? = null,
    @field:WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "videoPostId",
            schemaIndex = 13
    )
    val video_post_id: String? = null,
    @field:WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            jsonName = "sideBySideIndex",
            schemaIndex = 14
    )
    val side_by_side_index: Int? = null,
    @field:WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            jsonName = "rRated",
            schemaIndex = 15
    )
    val r_rated: Boolean? = null,
    @field:WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            jsonName = "videoStreamingIndex",
            schemaIndex = 16
    )
    val video_streaming_index: Int? = null,
    @field:WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 17
    )
    val height: Int? = null,
    @field:WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 18
    )
    val width: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StreamingVideoGenerationResponse, Nothing>(ADAPTER, unknownFields) {
    // Tag 5 is REPEATED and has no presence, so an empty list and an absent field look the same on
    // the wire and in equals.
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            jsonName = "audioUrls",
            schemaIndex = 4
    )
    // The constructor's audio_urls parameter is not a property itself; this property holds what
    // Internal.immutableCopyOf returns for it, and the field name is passed along with the list.
    val audio_urls: List<String> = Internal.immutableCopyOf("audio_urls", audio_urls)

    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            jsonName = "audioTranscripts",
            schemaIndex = 7
    )
    // Built the same way as audio_urls, so copy() and the decoder both pass their lists through
    // this call as well.
    val audio_transcripts: List<String> = Internal.immutableCopyOf("audio_transcripts", audio_transcripts)

    // Compares every field and the unknown bytes, so two responses that differ only in fields this
    // class does not know are still unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StreamingVideoGenerationResponse) return false
        // Unknown fields are checked first, so a message that was round-tripped from a newer
        // schema never equals one built by hand with the same known values.
        if (unknownFields != other.unknownFields) return false
        if (video_id != other.video_id) return false
        if (progress != other.progress) return false
        if (asset_id != other.asset_id) return false
        if (video_url != other.video_url) return false
        if (audio_urls != other.audio_urls) return false
        if (video_prompt != other.video_prompt) return false
        if (image_reference != other.image_reference) return false
        if (audio_transcripts != other.audio_transcripts) return false
        if (moderated != other.moderated) return false
        if (mode != other.mode) return false
        if (model_name != other.model_name) return false
        if (thumbnail_image_url != other.thumbnail_image_url) return false
        if (parent_post_id != other.parent_post_id) return false
        if (video_post_id != other.video_post_id) return false
        if (side_by_side_index != other.side_by_side_index) return false
        if (r_rated != other.r_rated) return false
        if (video_streaming_index != other.video_streaming_index) return false
        if (height != other.height) return false
        if (width != other.width) return false
        return true
    }

    // The hash is cached in the base class's hashCode slot, which is safe only because every field
    // is a read-only val.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash is not yet computed; a message whose real hash is zero gets the same
        // value but recomputes it on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + fieldHash, with null counting as 0; for example, if
            // unknownFields hashes to 0 and video_id to 5, the result after this line is 5.
            result = result * 37 + video_id.hashCode()
            result = result * 37 + (progress?.hashCode() ?: 0)
            result = result * 37 + (asset_id?.hashCode() ?: 0)
            result = result * 37 + (video_url?.hashCode() ?: 0)
            result = result * 37 + audio_urls.hashCode()
            result = result * 37 + (video_prompt?.hashCode() ?: 0)
            result = result * 37 + (image_reference?.hashCode() ?: 0)
            result = result * 37 + audio_transcripts.hashCode()
            result = result * 37 + (moderated?.hashCode() ?: 0)
            result = result * 37 + (mode?.hashCode() ?: 0)
            result = result * 37 + (model_name?.hashCode() ?: 0)
            result = result * 37 + (thumbnail_image_url?.hashCode() ?: 0)
            result = result * 37 + (parent_post_id?.hashCode() ?: 0)
            result = result * 37 + (video_post_id?.hashCode() ?: 0)
            result = result * 37 + (side_by_side_index?.hashCode() ?: 0)
            result = result * 37 + (r_rated?.hashCode() ?: 0)
            result = result * 37 + (video_streaming_index?.hashCode() ?: 0)
            result = result * 37 + (height?.hashCode() ?: 0)
            result = result * 37 + (width?.hashCode() ?: 0)
            // Stored only after the full fold, so a caller on another thread either sees 0 and
            // recomputes or sees the finished value.
            super.hashCode = result
        }
        return result
    }

    // This message type has no builder, so calling this method always throws instead of returning.
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Lists video_id every time, even when it is empty, but lists other fields only when they are
    // non-null or non-empty.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """video_id=${Internal.sanitize(video_id)}"""
        // Numbers and booleans are printed directly, while strings and lists go through
        // Internal.sanitize first.
        progress?.let { result += """progress=$it""" }
        asset_id?.let { result += """asset_id=${Internal.sanitize(it)}""" }
        video_url?.let { result += """video_url=${Internal.sanitize(it)}""" }
        if (audio_urls.isNotEmpty()) result += """audio_urls=${Internal.sanitize(audio_urls)}"""
        video_prompt?.let { result += """video_prompt=${Internal.sanitize(it)}""" }
        image_reference?.let { result += """image_reference=${Internal.sanitize(it)}""" }
        if (audio_transcripts.isNotEmpty()) result += """audio_transcripts=${Internal.sanitize(audio_transcripts)}"""
        moderated?.let { result += """moderated=$it""" }
        mode?.let { result += """mode=${Internal.sanitize(it)}""" }
        model_name?.let { result += """model_name=${Internal.sanitize(it)}""" }
        thumbnail_image_url?.let { result += """thumbnail_image_url=${Internal.sanitize(it)}""" }
        parent_post_id?.let { result += """parent_post_id=${Internal.sanitize(it)}""" }
        video_post_id?.let { result += """video_post_id=${Internal.sanitize(it)}""" }
        side_by_side_index?.let { result += """side_by_side_index=$it""" }
        r_rated?.let { result += """r_rated=$it""" }
        video_streaming_index?.let { result += """video_streaming_index=$it""" }
        height?.let { result += """height=$it""" }
        width?.let { result += """width=$it""" }
        // For example, video_id "v1" and progress 40 with nothing else set print as
        // StreamingVideoGenerationResponse{video_id=v1, progress=40}.
        return result.joinToString(prefix = "StreamingVideoGenerationResponse{", separator =
                ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, and the call runs the constructor again, so
    // replacement lists also pass through immutableCopyOf.
    fun copy(
        video_id: String = this.video_id,
        progress: Int? = this.progress,
        asset_id: String? = this.asset_id,
        video_url: String? = this.video_url,
        audio_urls: List<String> = this.audio_urls,
        video_prompt: String? = this.video_prompt,
        image_reference: String? = this.image_reference,
        audio_transcripts: List<String> = this.audio_transcripts,
        moderated: Boolean? = this.moderated,
        mode: String? = this.mode,
        model_name: String? = this.model_name,
        thumbnail_image_url: String? = this.thumbnail_image_url,
        parent_post_id: String? = this.parent_post_id,
        video_post_id: String? = this.video_post_id,
        side_by_side_index: Int? = this.side_by_side_index,
        r_rated: Boolean? = this.r_rated,
        video_streaming_index: Int? = this.video_streaming_index,
        height: Int? = this.height,
        width: Int? = this.width,
        unknownFields: ByteString = this.unknownFields
    ): StreamingVideoGenerationResponse = StreamingVideoGenerationResponse(video_id, progress, asset_id,
            video_url, audio_urls, video_prompt, image_reference, audio_transcripts, moderated, mode, model_name,
            thumbnail_image_url, parent_post_id, video_post_id, side_by_side_index, r_rated,
            video_streaming_index, height, width, unknownFields)

    companion object {
        // Fixed value for Java serialization of the message.
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED because the message is carried as a length-prefixed byte block when
        // nested. The type URL names it in Any fields, PROTO_3 picks proto3 rules, and the null
        // argument means the message has no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<StreamingVideoGenerationResponse> = object :
                ProtoAdapter<StreamingVideoGenerationResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            StreamingVideoGenerationResponse::class, 
            "type.googleapis.com/pellevo.StreamingVideoGenerationResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must count exactly the bytes that encode writes, because a parent message writes
            // this number as the length prefix before the body.
            override fun encodedSize(value: StreamingVideoGenerationResponse): Int {
                var size = value.unknownFields.size
                // video_id uses proto3 identity omission: the empty string writes no bytes, so the
                // size grows only for a non-empty id.
                if (value.video_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_id)
                // Nullable fields have explicit presence; Wire counts no bytes for null, but a set
                // value of 0 or false is still counted and written.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.progress)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.asset_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.video_url)
                // Each list entry is a separate tag 5 record, so a list of three URLs adds three
                // tag-and-length headers.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.audio_urls)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.video_prompt)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.image_reference)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.audio_transcripts)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.moderated)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.mode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.model_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.thumbnail_image_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.parent_post_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.video_post_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.side_by_side_index)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.r_rated)
                size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.video_streaming_index)
                size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.height)
                size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.width)
                return size
            }

            // Forward writer: fields go out in ascending tag order, and the same identity and null
            // rules apply as in encodedSize.
            override fun encode(writer: ProtoWriter, value: StreamingVideoGenerationResponse) {
                // Must keep the same condition as encodedSize, or the length a parent writes would
                // not match the bytes written here.
                if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.progress)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.asset_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.audio_urls)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.video_prompt)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.image_reference)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.audio_transcripts)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.moderated)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.mode)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.thumbnail_image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.parent_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.video_post_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 15, value.side_by_side_index)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.r_rated)
                ProtoAdapter.INT32.encodeWithTag(writer, 17, value.video_streaming_index)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.height)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.width)
                // Unknown bytes are written last, so fields kept from a newer schema follow the
                // known ones.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from back to front, so this method writes fields
            // in the reverse order of the forward encode to give the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: StreamingVideoGenerationResponse) {
                // Written first here so that the unknown bytes end up last, the same as in the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.width)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.height)
                ProtoAdapter.INT32.encodeWithTag(writer, 17, value.video_streaming_index)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.r_rated)
                ProtoAdapter.INT32.encodeWithTag(writer, 15, value.side_by_side_index)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.video_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.parent_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.thumbnail_image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.mode)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.moderated)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.audio_transcripts)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.image_reference)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.video_prompt)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.audio_urls)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.asset_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.progress)
                // Written last here so that tag 1 comes first in the output, the same as in the
                // forward encode.
                if (value.video_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
            }

            // Starts from proto3 defaults: an empty video_id, null for the other scalars and empty
            // lists. Each tag read then overwrites or appends.
            override fun decode(reader: ProtoReader): StreamingVideoGenerationResponse {
                // Repeated fields collect into local mutable lists; the constructor then passes
                // them through immutableCopyOf.
                val audio_urls = mutableListOf<String>()
                val audio_transcripts = mutableListOf<String>()
                var video_id: String = ""
                var progress: Int? = null
                var asset_id: String? = null
                var video_url: String? = null
                var video_prompt: String? = null
                var image_reference: String? = null
                var moderated: Boolean? = null
                var mode: String? = null
                var model_name: String? = null
                var thumbnail_image_url: String? = null
                var parent_post_id: String? = null
                var video_post_id: String? = null
                var side_by_side_index: Int? = null
                var r_rated: Boolean? = null
                var video_streaming_index: Int? = null
                var height: Int? = null
                var width: Int? = null
                // forEachTag runs the lambda once for each field on the wire and returns the bytes
                // kept by readUnknownField. An unknown tag is therefore kept and written back out
                // on re-encode.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // If a singular tag appears more than once, each read overwrites the last, so
                    // the final value wins. For example, two tag 2 records with 10 and then 60
                    // decode as progress 60.
                    1 -> video_id = ProtoAdapter.STRING.decode(reader)
                    2 -> progress = ProtoAdapter.INT32.decode(reader)
                    3 -> asset_id = ProtoAdapter.STRING.decode(reader)
                    4 -> video_url = ProtoAdapter.STRING.decode(reader)
                    // Each tag 5 record appends one entry, so list order follows the order of the
                    // records on the wire.
                    5 -> audio_urls.add(ProtoAdapter.STRING.decode(reader))
                    6 -> video_prompt = ProtoAdapter.STRING.decode(reader)
                    7 -> image_reference = ProtoAdapter.STRING.decode(reader)
                    8 -> audio_transcripts.add(ProtoAdapter.STRING.decode(reader))
                    9 -> moderated = ProtoAdapter.BOOL.decode(reader)
                    10 -> mode = ProtoAdapter.STRING.decode(reader)
                    11 -> model_name = ProtoAdapter.STRING.decode(reader)
                    12 -> thumbnail_image_url = ProtoAdapter.STRING.decode(reader)
                    13 -> parent_post_id = ProtoAdapter.STRING.decode(reader)
                    14 -> video_post_id = ProtoAdapter.STRING.decode(reader)
                    15 -> side_by_side_index = ProtoAdapter.INT32.decode(reader)
                    16 -> r_rated = ProtoAdapter.BOOL.decode(reader)
                    17 -> video_streaming_index = ProtoAdapter.INT32.decode(reader)
                    18 -> height = ProtoAdapter.INT32.decode(reader)
                    19 -> width = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                // One constructor call after the whole input is read, so a partly decoded message
                // never reaches a caller.
                return StreamingVideoGenerationResponse(
                    video_id,
                    progress,
                    asset_id,
                    video_url,
                    audio_urls,
                    video_prompt,
                    image_reference,
                    audio_transcripts,
                    moderated,
                    mode,
                    model_name,
                    thumbnail_image_url,
                    parent_post_id,
                    video_post_id,
                    side_by_side_index,
                    r_rated,
                    video_streaming_index,
                    height,
                    width,
                    unknownFields
                )
            }

            // Keeps every known field and drops only the unknown bytes, so the redacted copy still
            // holds the ids, URLs and prompts.
            override fun redact(value: StreamingVideoGenerationResponse): StreamingVideoGenerationResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

    }
}
