/*
 * Defines HighlightsStory as an immutable proto3 message and its ProtoAdapter, which turns it into
 * wire bytes and back. Callers build or change an instance with the constructor or copy, then
 * encode, decode or redact it through ADAPTER. encodedSize, encode and the reverse encode must
 * agree field for field, because sizes from encodedSize frame the bytes that encode writes. Fields
 * that decode does not recognise, and enum numbers it cannot map, are kept in unknownFields, which
 * is written back after the known fields. That lets a read-then-write round trip keep data this
 * class does not model.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Each field has a declared default. story_id, title, create_time, update_time and source are
 * marked OMIT_IDENTITY, so the adapter skips them when they hold that default. The nullable
 * strings and article are written whenever they are non-null.
 */
class HighlightsStory(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "storyId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val story_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val title: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val summary: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "createTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val create_time: Instant? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "updateTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val update_time: Instant? = null,
    followups: List<HighlightsStoryFollowup> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "grokAnalysis",
        schemaIndex = 6,
    )
    val grok_analysis: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "pellevo.HighlightsStorySource#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val source: HighlightsStorySource = HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thumbnailImageUrl",
        schemaIndex = 8,
    )
    val thumbnail_image_url: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "coverImageUrl",
        schemaIndex = 9,
    )
    val cover_image_url: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "pellevo.HighlightsArticle#ADAPTER",
        schemaIndex = 10,
    )
    val article: HighlightsArticle? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HighlightsStory, Nothing>(ADAPTER, unknownFields) {
    // Repeated field under tag 7, although the field before it uses tag 5 and the one after uses
    // tag 10. Input under tags 6, 8 or 9 has no case in decode, so it falls into unknownFields.
    @field:WireField(
        tag = 7,
        adapter = "pellevo.HighlightsStoryFollowup#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
    )
    // The public property is built by passing the constructor parameter of the same name through
    // immutableCopyOf, rather than storing the parameter itself.
    val followups: List<HighlightsStoryFollowup> = immutableCopyOf("followups", followups)

    // Always throws, so callers must change a message with copy instead.
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so copy(title = "x") changes only title and
    // keeps unknownFields. redact relies on this to replace a few fields and leave the rest as
    // they are.
    fun copy(
        story_id: String = this.story_id,
        title: String = this.title,
        summary: String? = this.summary,
        create_time: Instant? = this.create_time,
        update_time: Instant? = this.update_time,
        followups: List<HighlightsStoryFollowup> = this.followups,
        grok_analysis: String? = this.grok_analysis,
        source: HighlightsStorySource = this.source,
        thumbnail_image_url: String? = this.thumbnail_image_url,
        cover_image_url: String? = this.cover_image_url,
        article: HighlightsArticle? = this.article,
        unknownFields: ByteString = this.unknownFields,
    ): HighlightsStory = HighlightsStory(story_id, title, summary, create_time, update_time, followups,
            grok_analysis, source, thumbnail_image_url, cover_image_url, article, unknownFields)

    // Checks identity and type first, then unknownFields, then every declared field in schema
    // order. Two stories with equal fields but different unknown bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HighlightsStory) return false
        if (unknownFields != other.unknownFields) return false
        if (story_id != other.story_id) return false
        if (title != other.title) return false
        if (summary != other.summary) return false
        if (create_time != other.create_time) return false
        if (update_time != other.update_time) return false
        if (followups != other.followups) return false
        if (grok_analysis != other.grok_analysis) return false
        if (source != other.source) return false
        if (thumbnail_image_url != other.thumbnail_image_url) return false
        if (cover_image_url != other.cover_image_url) return false
        if (article != other.article) return false
        return true
    }

    // The result is cached in the base class's hashCode slot, and 0 means "not computed yet". A
    // combined value that happens to be 0 is recomputed on every call, which gives the same answer
    // but costs the work again.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. With a running value of 2 and a story_id hash of 5, the result
            // becomes 2 * 37 + 5 = 79.
            result = result * 37 + story_id.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (summary?.hashCode() ?: 0)
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (update_time?.hashCode() ?: 0)
            result = result * 37 + followups.hashCode()
            result = result * 37 + (grok_analysis?.hashCode() ?: 0)
            result = result * 37 + source.hashCode()
            result = result * 37 + (thumbnail_image_url?.hashCode() ?: 0)
            result = result * 37 + (cover_image_url?.hashCode() ?: 0)
            result = result * 37 + (article?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // story_id, title and source always appear. Nullable fields appear only when they are
    // non-null, and followups only when the list has elements. String values pass through
    // sanitize, while instants, the list and article use their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """story_id=${sanitize(story_id)}"""
        result += """title=${sanitize(title)}"""
        summary?.let { result += """summary=${sanitize(it)}""" }
        create_time?.let { result += """create_time=$it""" }
        update_time?.let { result += """update_time=$it""" }
        if (followups.isNotEmpty()) result += """followups=$followups"""
        grok_analysis?.let { result += """grok_analysis=${sanitize(it)}""" }
        // source is added even when it is HIGHLIGHTS_SOURCE_UNSPECIFIED, unlike encode, which
        // leaves that value off the wire.
        result += """source=$source"""
        thumbnail_image_url?.let { result += """thumbnail_image_url=${sanitize(it)}""" }
        cover_image_url?.let { result += """cover_image_url=${sanitize(it)}""" }
        article?.let { result += """article=$it""" }
        return result.joinToString(prefix = "HighlightsStory{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The value is fixed, so serialised forms of this class are matched under that constant.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * One adapter instance serves all HighlightsStory encoding, decoding and redaction. It is
         * declared length-delimited and proto3, with the type URL and source file name given here.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HighlightsStory> = object : ProtoAdapter<HighlightsStory>(
            FieldEncoding.LENGTH_DELIMITED, 
            HighlightsStory::class, 
            "type.googleapis.com/pellevo.HighlightsStory", 
            Syntax.PROTO_3, 
            null, 
            "highlights.proto"
        ) {
            // Must count exactly the bytes that encode(ProtoWriter) emits, under the same skip
            // rules, or a parent message would write a wrong length prefix. Unknown bytes are
            // added as they are, with no tag overhead of their own.
            override fun encodedSize(`value`: HighlightsStory): Int {
                var size = `value`.unknownFields.size
                if (`value`.story_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.story_id)
                if (`value`.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.title)
                // Unlike story_id and title, summary has no empty-string check, so an empty but
                // non-null summary is still counted and written.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.summary)
                if (`value`.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, `value`.create_time)
                if (`value`.update_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, `value`.update_time)
                // The repeated adapter sums one tagged entry per element, so an empty list adds
                // nothing.
                size += HighlightsStoryFollowup.ADAPTER.asRepeated().encodedSizeWithTag(7, `value`.followups)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, `value`.grok_analysis)
                if (`value`.source != HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED) {
                    size += HighlightsStorySource.ADAPTER.encodedSizeWithTag(11, `value`.source)
                }
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, `value`.thumbnail_image_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, `value`.cover_image_url)
                size += HighlightsArticle.ADAPTER.encodedSizeWithTag(14, `value`.article)
                return size
            }

            // Writes the fields in ascending tag order and appends unknownFields last. The
            // conditions here must stay identical to those in encodedSize.
            override fun encode(writer: ProtoWriter, `value`: HighlightsStory): Unit {
                if (`value`.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.story_id)
                if (`value`.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.summary)
                if (`value`.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, `value`.create_time)
                if (`value`.update_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, `value`.update_time)
                HighlightsStoryFollowup.ADAPTER.asRepeated().encodeWithTag(writer, 7, `value`.followups)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, `value`.grok_analysis)
                // A source equal to HIGHLIGHTS_SOURCE_UNSPECIFIED is not written, so decode
                // restores it as the default.
                if (`value`.source != HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED) HighlightsStorySource.ADAPTER.encodeWithTag(writer, 11, `value`.source)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, `value`.thumbnail_image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, `value`.cover_image_url)
                HighlightsArticle.ADAPTER.encodeWithTag(writer, 14, `value`.article)
                writer.writeBytes(`value`.unknownFields)
            }

            // A reverse writer builds its output from the end backwards, so steps run in the
            // opposite order to the forward encode. Writing unknownFields first and tag 1 last
            // yields the same byte layout as encode(ProtoWriter).
            override fun encode(writer: ReverseProtoWriter, `value`: HighlightsStory): Unit {
                writer.writeBytes(`value`.unknownFields)
                HighlightsArticle.ADAPTER.encodeWithTag(writer, 14, `value`.article)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, `value`.cover_image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, `value`.thumbnail_image_url)
                if (`value`.source != HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED) HighlightsStorySource.ADAPTER.encodeWithTag(writer, 11, `value`.source)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, `value`.grok_analysis)
                HighlightsStoryFollowup.ADAPTER.asRepeated().encodeWithTag(writer, 7, `value`.followups)
                if (`value`.update_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, `value`.update_time)
                if (`value`.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, `value`.create_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.summary)
                if (`value`.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.title)
                if (`value`.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.story_id)
            }

            // Every local starts at the same default the constructor uses, so tags that are absent
            // from the input leave those defaults in place. forEachTag walks each tag once and
            // returns the bytes gathered for tags that were not handled. For a singular field seen
            // twice the later value wins, while followups appends every occurrence.
            override fun decode(reader: ProtoReader): HighlightsStory {
                var story_id: String = ""
                var title: String = ""
                var summary: String? = null
                var create_time: Instant? = null
                var update_time: Instant? = null
                val followups = mutableListOf<HighlightsStoryFollowup>()
                var grok_analysis: String? = null
                var source: HighlightsStorySource = HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED
                var thumbnail_image_url: String? = null
                var cover_image_url: String? = null
                var article: HighlightsArticle? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> story_id = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> summary = ProtoAdapter.STRING.decode(reader)
                        4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        5 -> update_time = ProtoAdapter.INSTANT.decode(reader)
                        7 -> followups.add(HighlightsStoryFollowup.ADAPTER.decode(reader))
                        10 -> grok_analysis = ProtoAdapter.STRING.decode(reader)
                        // If the number on the wire has no HighlightsStorySource constant,
                        // decoding it fails with EnumConstantNotFoundException. The catch stores
                        // the raw number in unknownFields as a varint and leaves source at the
                        // default. For example, an unmapped number 99 under tag 11 yields source
                        // HIGHLIGHTS_SOURCE_UNSPECIFIED and is written back under tag 11 on the
                        // next encode.
                        11 -> try {
                            source = HighlightsStorySource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        12 -> thumbnail_image_url = ProtoAdapter.STRING.decode(reader)
                        13 -> cover_image_url = ProtoAdapter.STRING.decode(reader)
                        14 -> article = HighlightsArticle.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable followups list is passed to the constructor, which stores the result
                // of immutableCopyOf rather than this list.
                return HighlightsStory(
                    story_id = story_id,
                    title = title,
                    summary = summary,
                    create_time = create_time,
                    update_time = update_time,
                    followups = followups,
                    grok_analysis = grok_analysis,
                    source = source,
                    thumbnail_image_url = thumbnail_image_url,
                    cover_image_url = cover_image_url,
                    article = article,
                    unknownFields = unknownFields
                )
            }

            // Uses copy to pass create_time, update_time, each followup and article through their
            // adapters' redact, and to clear unknownFields. All string fields and source are kept
            // unchanged by this method.
            override fun redact(`value`: HighlightsStory): HighlightsStory = `value`.copy(
                create_time = `value`.create_time?.let(ProtoAdapter.INSTANT::redact),
                update_time = `value`.update_time?.let(ProtoAdapter.INSTANT::redact),
                followups = `value`.followups.redactElements(HighlightsStoryFollowup.ADAPTER),
                article = `value`.article?.let(HighlightsArticle.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
