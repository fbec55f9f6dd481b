/*
 * Holds an immutable protobuf message for a media post, and the ProtoAdapter that converts it to
 * and from proto3 bytes. Values are built through the constructor or copy(). The adapter's decode
 * gathers fields tag by tag into locals and then calls the constructor. The size pass and both
 * encoders must visit the same fields under the same skip rules, so that the computed size matches
 * the bytes written. Posts nest through original_post, child_posts, images and videos, so
 * equality, hashing, printing, encoding, decoding and redaction all recurse into them. Unknown
 * tags and enum numbers that cannot be mapped are kept in unknownFields and written back after the
 * known fields.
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
 * Parameters for tags 1 to 6 carry OMIT_IDENTITY and have non-null defaults: the empty string,
 * MEDIA_POST_TYPE_INVALID, or null for create_time. A value equal to that default is not written,
 * and decode restores the default, so "unset" and "set to the default" cannot be told apart for
 * them. Every other single-valued field is nullable, and null is the only way to say absent. The
 * five list parameters have no val; they are stored by the class-body properties below.
 * Throughout, schemaIndex equals the tag minus one.
 */
class MediaPost(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userId",
        schemaIndex = 1,
    )
    val user_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createTime",
        schemaIndex = 2,
    )
    val create_time: Instant? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val prompt: String = "",
    @field:WireField(
        tag = 5,
        adapter = "pellevo.MediaPostType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mediaType",
        schemaIndex = 4,
    )
    val media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mediaUrl",
        schemaIndex = 5,
    )
    val media_url: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "mimeType",
        schemaIndex = 6,
    )
    val mime_type: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "originalPostId",
        schemaIndex = 7,
    )
    val original_post_id: String? = null,
    audio_urls: List<String> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "pellevo.MediaPost#ADAPTER",
        jsonName = "originalPost",
        schemaIndex = 9,
    )
    val original_post: MediaPost? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        schemaIndex = 10,
    )
    val conversation_id: String? = null,
    child_posts: List<MediaPost> = emptyList(),
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "originalPrompt",
        schemaIndex = 12,
    )
    val original_prompt: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 13,
    )
    val mode: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "pellevo.UserInteractionStatus#ADAPTER",
        jsonName = "userInteractionStatus",
        schemaIndex = 14,
    )
    val user_interaction_status: UserInteractionStatus? = null,
    @field:WireField(
        tag = 16,
        adapter = "pellevo.Resolution#ADAPTER",
        schemaIndex = 15,
    )
    val resolution: Resolution? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "modelName",
        schemaIndex = 16,
    )
    val model_name: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 17,
    )
    val title: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "hdMediaUrl",
        schemaIndex = 18,
    )
    val hd_media_url: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thumbnailImageUrl",
        schemaIndex = 19,
    )
    val thumbnail_image_url: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "pellevo.OriginalRefType#ADAPTER",
        jsonName = "originalRefType",
        schemaIndex = 20,
    )
    val original_ref_type: OriginalRefType? = null,
    @field:WireField(
        tag = 22,
        adapter = "pellevo.MediaPostPlatform#ADAPTER",
        schemaIndex = 21,
    )
    val platform: MediaPostPlatform? = null,
    @field:WireField(
        tag = 23,
        adapter = "pellevo.MediaPostMediaStatus#ADAPTER",
        jsonName = "mediaStatus",
        schemaIndex = 22,
    )
    val media_status: MediaPostMediaStatus? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lastFrameThumbnailImageUrl",
        schemaIndex = 23,
    )
    val last_frame_thumbnail_image_url: String? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "watermarkedMediaUrl",
        schemaIndex = 24,
    )
    val watermarked_media_url: String? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "videoExtensionStartTime",
        schemaIndex = 25,
    )
    val video_extension_start_time: Double? = null,
    available_actions: List<MediaPostActionType> = emptyList(),
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "videoDuration",
        schemaIndex = 27,
    )
    val video_duration: Float? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 28,
    )
    val moderated: Boolean? = null,
    images: List<MediaPost> = emptyList(),
    videos: List<MediaPost> = emptyList(),
    @field:WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "rRated",
        schemaIndex = 31,
    )
    val r_rated: Boolean? = null,
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isHiddenForClient",
        schemaIndex = 32,
    )
    val is_hidden_for_client: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MediaPost, Nothing>(ADAPTER, unknownFields) {
    // Tag 9 is repeated, so each audio URL travels as its own tagged entry. An empty list writes
    // nothing and decodes back to an empty list.
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "audioUrls",
        schemaIndex = 8,
    )
    // The constructor parameter of the same name is not stored directly: the property is
    // initialised from immutableCopyOf. This lets decode pass in its own mutable list, and copy()
    // pass this.audio_urls back in, while the property stays a read-only List for equals and the
    // cached hashCode.
    val audio_urls: List<String> = immutableCopyOf("audio_urls", audio_urls)

    @field:WireField(
        tag = 12,
        adapter = "pellevo.MediaPost#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "childPosts",
        schemaIndex = 11,
    )
    // Each element is a full MediaPost with its own nested posts. Decoding, encoding, equals,
    // hashCode and toString therefore walk every element's tree, and their cost grows with the
    // depth and size of that tree.
    val child_posts: List<MediaPost> = immutableCopyOf("child_posts", child_posts)

    @field:WireField(
        tag = 27,
        adapter = "pellevo.MediaPostActionType#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "availableActions",
        schemaIndex = 26,
    )
    // Holds enum values under tag 27. On decode, a number with no matching constant is not added
    // here; it is kept in unknownFields, so this list can be shorter than what was on the wire
    // while re-encoding still carries every number.
    val available_actions: List<MediaPostActionType> = immutableCopyOf("available_actions", available_actions)

    @field:WireField(
        tag = 30,
        adapter = "pellevo.MediaPost#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 29,
    )
    // Tags 12, 30 and 31 all carry nested MediaPost values. They are kept apart only by tag, and
    // nothing in this class moves a post from one list to another.
    val images: List<MediaPost> = immutableCopyOf("images", images)

    @field:WireField(
        tag = 31,
        adapter = "pellevo.MediaPost#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 30,
    )
    // Initialised from immutableCopyOf in the same way as the other list properties; the same
    // rules apply.
    val videos: List<MediaPost> = immutableCopyOf("videos", videos)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Calling this always throws AssertionError. The HIDDEN deprecation also hides it from Kotlin
    // callers, so changes go through copy() instead.
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Every field takes part in equality, including unknownFields. Two posts that differ only in
    // unrecognised bytes, or in an enum number kept there, are therefore not equal. Nested posts
    // and lists are compared by their own equals, which recurses down the tree.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early, before the field-by-field comparison runs.
        if (other === this) return true
        if (other !is MediaPost) return false
        // unknownFields is compared first, and && stops at the first mismatch. The order of
        // comparisons changes only speed, never the result.
        return unknownFields == other.unknownFields &&
                id == other.id &&
                user_id == other.user_id &&
                create_time == other.create_time &&
                prompt == other.prompt &&
                media_type == other.media_type &&
                media_url == other.media_url &&
                mime_type == other.mime_type &&
                original_post_id == other.original_post_id &&
                audio_urls == other.audio_urls &&
                original_post == other.original_post &&
                conversation_id == other.conversation_id &&
                child_posts == other.child_posts &&
                original_prompt == other.original_prompt &&
                mode == other.mode &&
                user_interaction_status == other.user_interaction_status &&
                resolution == other.resolution &&
                model_name == other.model_name &&
                title == other.title &&
                hd_media_url == other.hd_media_url &&
                thumbnail_image_url == other.thumbnail_image_url &&
                original_ref_type == other.original_ref_type &&
                platform == other.platform &&
                media_status == other.media_status &&
                last_frame_thumbnail_image_url == other.last_frame_thumbnail_image_url &&
                watermarked_media_url == other.watermarked_media_url &&
                video_extension_start_time == other.video_extension_start_time &&
                available_actions == other.available_actions &&
                video_duration == other.video_duration &&
                moderated == other.moderated &&
                images == other.images &&
                videos == other.videos &&
                r_rated == other.r_rated &&
                is_hidden_for_client == other.is_hidden_for_client
    }

    // Builds the hash from unknownFields and then every field in declaration order, and caches it
    // in the base Message's hashCode slot. The cache is sound only because every property is a val
    // and every list is read-only.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks "not yet computed". A post whose hash really comes out as zero is therefore
        // recomputed on every call, though it still returns the same value each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash.
            // Example: with a running value of 2 and a field hash of 5, the result is 2*37+5 = 79.
            // Int overflow wraps around without error.
            result = result * 37 + id.hashCode()
            result = result * 37 + user_id.hashCode()
            // A null field adds 0, so null and a value whose hash is 0 contribute the same amount.
            // equals still separates them.
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + prompt.hashCode()
            result = result * 37 + media_type.hashCode()
            result = result * 37 + media_url.hashCode()
            result = result * 37 + (mime_type?.hashCode() ?: 0)
            result = result * 37 + (original_post_id?.hashCode() ?: 0)
            result = result * 37 + audio_urls.hashCode()
            // A nested post's hashCode is cached in that post, so repeated hashing of a parent
            // does not walk the subtree again once each child's cache is filled.
            result = result * 37 + (original_post?.hashCode() ?: 0)
            result = result * 37 + (conversation_id?.hashCode() ?: 0)
            result = result * 37 + child_posts.hashCode()
            result = result * 37 + (original_prompt?.hashCode() ?: 0)
            result = result * 37 + (mode?.hashCode() ?: 0)
            result = result * 37 + (user_interaction_status?.hashCode() ?: 0)
            result = result * 37 + (resolution?.hashCode() ?: 0)
            result = result * 37 + (model_name?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (hd_media_url?.hashCode() ?: 0)
            result = result * 37 + (thumbnail_image_url?.hashCode() ?: 0)
            result = result * 37 + (original_ref_type?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (media_status?.hashCode() ?: 0)
            result = result * 37 + (last_frame_thumbnail_image_url?.hashCode() ?: 0)
            result = result * 37 + (watermarked_media_url?.hashCode() ?: 0)
            result = result * 37 + (video_extension_start_time?.hashCode() ?: 0)
            result = result * 37 + available_actions.hashCode()
            result = result * 37 + (video_duration?.hashCode() ?: 0)
            result = result * 37 + (moderated?.hashCode() ?: 0)
            result = result * 37 + images.hashCode()
            result = result * 37 + videos.hashCode()
            result = result * 37 + (r_rated?.hashCode() ?: 0)
            result = result * 37 + (is_hidden_for_client?.hashCode() ?: 0)
            // The cache is written only after the whole sum is finished, so an interrupted
            // computation never leaves a partial value stored.
            super.hashCode = result
        }
        return result
    }

    // Builds a "MediaPost{name=value, ...}" string. Null fields and empty lists are left out; the
    // five non-null fields from tags 1, 2, 4, 5 and 6 are always printed. String values go through
    // sanitize.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // id, user_id, prompt, media_type and media_url are added even when they hold their
        // defaults, so a default post still prints these five entries.
        result += """id=${sanitize(id)}"""
        result += """user_id=${sanitize(user_id)}"""
        // Instant and enum values are printed with their own toString, not through sanitize.
        create_time?.let { result += """create_time=$it""" }
        result += """prompt=${sanitize(prompt)}"""
        result += """media_type=$media_type"""
        result += """media_url=${sanitize(media_url)}"""
        mime_type?.let { result += """mime_type=${sanitize(it)}""" }
        original_post_id?.let { result += """original_post_id=${sanitize(it)}""" }
        // The whole URL list is passed to sanitize at once, not each element separately.
        if (audio_urls.isNotEmpty()) result += """audio_urls=${sanitize(audio_urls)}"""
        // Nested posts print through this same method, so a deep tree of posts gives a long,
        // deeply nested string.
        original_post?.let { result += """original_post=$it""" }
        conversation_id?.let { result += """conversation_id=${sanitize(it)}""" }
        // The post lists use the list's default toString, which calls each element's toString in
        // turn.
        if (child_posts.isNotEmpty()) result += """child_posts=$child_posts"""
        original_prompt?.let { result += """original_prompt=${sanitize(it)}""" }
        mode?.let { result += """mode=${sanitize(it)}""" }
        user_interaction_status?.let { result += """user_interaction_status=$it""" }
        resolution?.let { result += """resolution=$it""" }
        model_name?.let { result += """model_name=${sanitize(it)}""" }
        title?.let { result += """title=${sanitize(it)}""" }
        hd_media_url?.let { result += """hd_media_url=${sanitize(it)}""" }
        thumbnail_image_url?.let { result += """thumbnail_image_url=${sanitize(it)}""" }
        original_ref_type?.let { result += """original_ref_type=$it""" }
        platform?.let { result += """platform=$it""" }
        media_status?.let { result += """media_status=$it""" }
        last_frame_thumbnail_image_url?.let {
            result += """last_frame_thumbnail_image_url=${sanitize(it)}"""
        }
        watermarked_media_url?.let { result += """watermarked_media_url=${sanitize(it)}""" }
        video_extension_start_time?.let { result += """video_extension_start_time=$it""" }
        if (available_actions.isNotEmpty()) result += """available_actions=$available_actions"""
        video_duration?.let { result += """video_duration=$it""" }
        moderated?.let { result += """moderated=$it""" }
        if (images.isNotEmpty()) result += """images=$images"""
        if (videos.isNotEmpty()) result += """videos=$videos"""
        r_rated?.let { result += """r_rated=$it""" }
        is_hidden_for_client?.let { result += """is_hidden_for_client=$it""" }
        // Entries are joined in the order they were added, which follows tag order. Unknown fields
        // are never printed.
        return result.joinToString(prefix = "MediaPost{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to this post's current value, so callers name only what changes. The
    // result is a new post built through the constructor, so list arguments again pass through
    // immutableCopyOf and the new post starts with an empty hash cache.
    fun copy(
        id: String = this.id,
        user_id: String = this.user_id,
        create_time: Instant? = this.create_time,
        prompt: String = this.prompt,
        media_type: MediaPostType = this.media_type,
        media_url: String = this.media_url,
        mime_type: String? = this.mime_type,
        original_post_id: String? = this.original_post_id,
        audio_urls: List<String> = this.audio_urls,
        original_post: MediaPost? = this.original_post,
        conversation_id: String? = this.conversation_id,
        child_posts: List<MediaPost> = this.child_posts,
        original_prompt: String? = this.original_prompt,
        mode: String? = this.mode,
        user_interaction_status: UserInteractionStatus? = this.user_interaction_status,
        resolution: Resolution? = this.resolution,
        model_name: String? = this.model_name,
        title: String? = this.title,
        hd_media_url: String? = this.hd_media_url,
        thumbnail_image_url: String? = this.thumbnail_image_url,
        original_ref_type: OriginalRefType? = this.original_ref_type,
        platform: MediaPostPlatform? = this.platform,
        media_status: MediaPostMediaStatus? = this.media_status,
        last_frame_thumbnail_image_url: String? = this.last_frame_thumbnail_image_url,
        watermarked_media_url: String? = this.watermarked_media_url,
        video_extension_start_time: Double? = this.video_extension_start_time,
        available_actions: List<MediaPostActionType> = this.available_actions,
        video_duration: Float? = this.video_duration,
        moderated: Boolean? = this.moderated,
        images: List<MediaPost> = this.images,
        videos: List<MediaPost> = this.videos,
        r_rated: Boolean? = this.r_rated,
        is_hidden_for_client: Boolean? = this.is_hidden_for_client,
        unknownFields: ByteString = this.unknownFields,
    ): MediaPost = MediaPost(
        id = id,
        user_id = user_id,
        create_time = create_time,
        prompt = prompt,
        media_type = media_type,
        media_url = media_url,
        mime_type = mime_type,
        original_post_id = original_post_id,
        audio_urls = audio_urls,
        original_post = original_post,
        conversation_id = conversation_id,
        child_posts = child_posts,
        original_prompt = original_prompt,
        mode = mode,
        user_interaction_status = user_interaction_status,
        resolution = resolution,
        model_name = model_name,
        title = title,
        hd_media_url = hd_media_url,
        thumbnail_image_url = thumbnail_image_url,
        original_ref_type = original_ref_type,
        platform = platform,
        media_status = media_status,
        last_frame_thumbnail_image_url = last_frame_thumbnail_image_url,
        watermarked_media_url = watermarked_media_url,
        video_extension_start_time = video_extension_start_time,
        available_actions = available_actions,
        video_duration = video_duration,
        moderated = moderated,
        images = images,
        videos = videos,
        r_rated = r_rated,
        is_hidden_for_client = is_hidden_for_client,
        unknownFields = unknownFields,
    )

    // Holds the single adapter instance. The constructor, the field annotations and the
    // nested-post adapters all refer to it by name.
    companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field. Its arguments declare
        // length-delimited encoding, the type URL, proto3 syntax, no identity value and the source
        // file name media.proto.
        @JvmField
        val ADAPTER: ProtoAdapter<MediaPost> = object : ProtoAdapter<MediaPost>(
            FieldEncoding.LENGTH_DELIMITED,
            MediaPost::class,
            "type.googleapis.com/pellevo.MediaPost",
            Syntax.PROTO_3,
            null,
            "media.proto",
        ) {
            // Returns the exact byte count that encode(ProtoWriter) will write. ProtoWriter uses
            // this count as the length prefix of a nested post, so any change to the skip rules or
            // tags here must be made the same way in both encoders.
            override fun encodedSize(`value`: MediaPost): Int {
                // Counting starts from the raw size of the kept unknown bytes, because both
                // encoders write them out unchanged.
                var size = value.unknownFields.size
                // Example: id "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in total.
                // An empty id costs 0, because it is skipped.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                // create_time is skipped only when null. Any Instant that is present is counted,
                // even though the field is marked OMIT_IDENTITY.
                if (value.create_time != null) size +=
                        ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.create_time)
                if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
                // The media type is skipped only when it equals MEDIA_POST_TYPE_INVALID, matching
                // the constructor default.
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) size +=
                        MediaPostType.ADAPTER.encodedSizeWithTag(5, value.media_type)
                if (value.media_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.media_url)
                // From tag 7 on there is no identity check. A null field adds 0, but an empty
                // string still costs 2 bytes (key plus a zero length). This is what keeps "" and
                // null apart on the wire.
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.mime_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.original_post_id)
                // The repeated adapter sums one tagged entry per element. An empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.audio_urls)
                // For a nested post, the size includes its key, its length varint and its own
                // encodedSize. Computing it recurses through the whole subtree.
                size += MediaPost.ADAPTER.encodedSizeWithTag(10, value.original_post)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.conversation_id)
                size += MediaPost.ADAPTER.asRepeated().encodedSizeWithTag(12, value.child_posts)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.original_prompt)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.mode)
                size += UserInteractionStatus.ADAPTER.encodedSizeWithTag(15, value.user_interaction_status)
                size += Resolution.ADAPTER.encodedSizeWithTag(16, value.resolution)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.model_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.hd_media_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.thumbnail_image_url)
                size += OriginalRefType.ADAPTER.encodedSizeWithTag(21, value.original_ref_type)
                size += MediaPostPlatform.ADAPTER.encodedSizeWithTag(22, value.platform)
                size += MediaPostMediaStatus.ADAPTER.encodedSizeWithTag(23, value.media_status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.last_frame_thumbnail_image_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.watermarked_media_url)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(26, value.video_extension_start_time)
                size += MediaPostActionType.ADAPTER.asRepeated().encodedSizeWithTag(27, value.available_actions)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(28, value.video_duration)
                // A present false counts as a key byte plus a one-byte varint; only null adds
                // nothing.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(29, value.moderated)
                size += MediaPost.ADAPTER.asRepeated().encodedSizeWithTag(30, value.images)
                size += MediaPost.ADAPTER.asRepeated().encodedSizeWithTag(31, value.videos)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(32, value.r_rated)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(33, value.is_hidden_for_client)
                return size
            }

            // Writes the fields in ascending tag order, using the same skip rules as encodedSize.
            // Nested posts get a length prefix computed from encodedSize before their body is
            // written.
            override fun encode(writer: ProtoWriter, `value`: MediaPost) {
                // Each check here must match its twin in encodedSize. Otherwise a parent's length
                // prefix would disagree with the bytes that follow.
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID)
                    MediaPostType.ADAPTER.encodeWithTag(writer, 5, value.media_type)
                if (value.media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.media_url)
                // No condition here: a null value writes nothing, and an empty string still writes
                // a key and a zero length.
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.original_post_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.audio_urls)
                MediaPost.ADAPTER.encodeWithTag(writer, 10, value.original_post)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.conversation_id)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.child_posts)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.original_prompt)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.mode)
                UserInteractionStatus.ADAPTER.encodeWithTag(writer, 15, value.user_interaction_status)
                Resolution.ADAPTER.encodeWithTag(writer, 16, value.resolution)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.hd_media_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.thumbnail_image_url)
                OriginalRefType.ADAPTER.encodeWithTag(writer, 21, value.original_ref_type)
                MediaPostPlatform.ADAPTER.encodeWithTag(writer, 22, value.platform)
                MediaPostMediaStatus.ADAPTER.encodeWithTag(writer, 23, value.media_status)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.last_frame_thumbnail_image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.watermarked_media_url)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 26, value.video_extension_start_time)
                MediaPostActionType.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.available_actions)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 28, value.video_duration)
                ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.moderated)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.images)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 31, value.videos)
                ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.r_rated)
                ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.is_hidden_for_client)
                // The kept unknown bytes go last, after every known field, whatever their position
                // in the input. A decode followed by an encode can therefore reorder them.
                writer.writeBytes(value.unknownFields)
            }

            // Writes the fields in descending tag order, because ReverseProtoWriter fills its
            // buffer from the end. The finished bytes then read in ascending order, the same
            // layout the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, `value`: MediaPost) {
                // Written first here, so the unknown bytes end up last in the output, as in the
                // forward encoder.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.is_hidden_for_client)
                ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.r_rated)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 31, value.videos)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.images)
                ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.moderated)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 28, value.video_duration)
                MediaPostActionType.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.available_actions)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 26, value.video_extension_start_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.watermarked_media_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.last_frame_thumbnail_image_url)
                MediaPostMediaStatus.ADAPTER.encodeWithTag(writer, 23, value.media_status)
                MediaPostPlatform.ADAPTER.encodeWithTag(writer, 22, value.platform)
                OriginalRefType.ADAPTER.encodeWithTag(writer, 21, value.original_ref_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.thumbnail_image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.hd_media_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.model_name)
                Resolution.ADAPTER.encodeWithTag(writer, 16, value.resolution)
                UserInteractionStatus.ADAPTER.encodeWithTag(writer, 15, value.user_interaction_status)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.mode)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.original_prompt)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.child_posts)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.conversation_id)
                MediaPost.ADAPTER.encodeWithTag(writer, 10, value.original_post)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.audio_urls)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.original_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_type)
                // The OMIT_IDENTITY checks for tags 6 to 1 are the same as in the forward encoder,
                // only visited in reverse.
                if (value.media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.media_url)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID)
                    MediaPostType.ADAPTER.encodeWithTag(writer, 5, value.media_type)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                // Tag 1 is written last, which puts it at the very front of the finished buffer.
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Reads tags until the end of the message. Each known tag updates a local; anything
            // else is kept as unknown bytes. The constructor is called once at the end.
            override fun decode(reader: ProtoReader): MediaPost {
                // Locals start at the same defaults as the constructor, so an omitted
                // OMIT_IDENTITY field comes back as "" or INVALID, and an omitted nullable field
                // comes back as null.
                var id: String = ""
                var user_id: String = ""
                var create_time: Instant? = null
                var prompt: String = ""
                var media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID
                var media_url: String = ""
                var mime_type: String? = null
                var original_post_id: String? = null
                // Repeated fields gather into mutable lists. Every occurrence of their tag adds to
                // the list instead of replacing it.
                val audio_urls = mutableListOf<String>()
                var original_post: MediaPost? = null
                var conversation_id: String? = null
                val child_posts = mutableListOf<MediaPost>()
                var original_prompt: String? = null
                var mode: String? = null
                var user_interaction_status: UserInteractionStatus? = null
                var resolution: Resolution? = null
                var model_name: String? = null
                var title: String? = null
                var hd_media_url: String? = null
                var thumbnail_image_url: String? = null
                var original_ref_type: OriginalRefType? = null
                var platform: MediaPostPlatform? = null
                var media_status: MediaPostMediaStatus? = null
                var last_frame_thumbnail_image_url: String? = null
                var watermarked_media_url: String? = null
                var video_extension_start_time: Double? = null
                val available_actions = mutableListOf<MediaPostActionType>()
                var video_duration: Float? = null
                var moderated: Boolean? = null
                val images = mutableListOf<MediaPost>()
                val videos = mutableListOf<MediaPost>()
                var r_rated: Boolean? = null
                var is_hidden_for_client: Boolean? = null
                // forEachTag calls the block once per field tag and returns the bytes collected
                // through readUnknownField and addUnknownField, which become the post's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For single-valued fields, a later occurrence of the same tag overwrites
                        // the earlier one, so the last value read wins.
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> user_id = ProtoAdapter.STRING.decode(reader)
                        3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        4 -> prompt = ProtoAdapter.STRING.decode(reader)
                        // If the number has no MediaPostType constant, the exception carries it.
                        // It is stored as a varint unknown field under tag 5, and media_type keeps
                        // its previous value (INVALID if none came before), so re-encoding writes
                        // the number back out.
                        5 -> try {
                            media_type = MediaPostType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> media_url = ProtoAdapter.STRING.decode(reader)
                        7 -> mime_type = ProtoAdapter.STRING.decode(reader)
                        8 -> original_post_id = ProtoAdapter.STRING.decode(reader)
                        // Strings cannot be packed, so each tag 9 entry holds exactly one URL and
                        // is appended in the order read.
                        9 -> audio_urls.add(ProtoAdapter.STRING.decode(reader))
                        // A nested post is decoded in full by this same adapter. A second tag 10
                        // replaces the first post rather than merging with it.
                        10 -> original_post = MediaPost.ADAPTER.decode(reader)
                        11 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        12 -> child_posts.add(MediaPost.ADAPTER.decode(reader))
                        13 -> original_prompt = ProtoAdapter.STRING.decode(reader)
                        14 -> mode = ProtoAdapter.STRING.decode(reader)
                        // This field and tag 16 are decoded without the unknown-enum fallback used
                        // for tags 5, 21, 22, 23 and 27.
                        15 -> user_interaction_status = UserInteractionStatus.ADAPTER.decode(reader)
                        16 -> resolution = Resolution.ADAPTER.decode(reader)
                        17 -> model_name = ProtoAdapter.STRING.decode(reader)
                        18 -> title = ProtoAdapter.STRING.decode(reader)
                        19 -> hd_media_url = ProtoAdapter.STRING.decode(reader)
                        20 -> thumbnail_image_url = ProtoAdapter.STRING.decode(reader)
                        // Tags 21, 22 and 23 use the same fallback as tag 5: an unmapped number
                        // goes to unknownFields and the field keeps its previous value, null if
                        // none came before.
                        21 -> try {
                            original_ref_type = OriginalRefType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        22 -> try {
                            platform = MediaPostPlatform.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        23 -> try {
                            media_status = MediaPostMediaStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        24 -> last_frame_thumbnail_image_url = ProtoAdapter.STRING.decode(reader)
                        25 -> watermarked_media_url = ProtoAdapter.STRING.decode(reader)
                        26 -> video_extension_start_time = ProtoAdapter.DOUBLE.decode(reader)
                        27 -> try {
                            // tryDecode appends what it decodes to available_actions. An unmapped
                            // number raises the exception and is kept as a varint unknown field
                            // under tag 27 instead of being added.
                            MediaPostActionType.ADAPTER.tryDecode(reader, available_actions)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        28 -> video_duration = ProtoAdapter.FLOAT.decode(reader)
                        29 -> moderated = ProtoAdapter.BOOL.decode(reader)
                        // Tags 30 and 31 decode nested posts the same way as tag 12, each
                        // occurrence adding one post to its list.
                        30 -> images.add(MediaPost.ADAPTER.decode(reader))
                        31 -> videos.add(MediaPost.ADAPTER.decode(reader))
                        32 -> r_rated = ProtoAdapter.BOOL.decode(reader)
                        33 -> is_hidden_for_client = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are handed to the constructor, which initialises its read-only
                // list properties from them through immutableCopyOf.
                return MediaPost(
                    id = id,
                    user_id = user_id,
                    create_time = create_time,
                    prompt = prompt,
                    media_type = media_type,
                    media_url = media_url,
                    mime_type = mime_type,
                    original_post_id = original_post_id,
                    audio_urls = audio_urls,
                    original_post = original_post,
                    conversation_id = conversation_id,
                    child_posts = child_posts,
                    original_prompt = original_prompt,
                    mode = mode,
                    user_interaction_status = user_interaction_status,
                    resolution = resolution,
                    model_name = model_name,
                    title = title,
                    hd_media_url = hd_media_url,
                    thumbnail_image_url = thumbnail_image_url,
                    original_ref_type = original_ref_type,
                    platform = platform,
                    media_status = media_status,
                    last_frame_thumbnail_image_url = last_frame_thumbnail_image_url,
                    watermarked_media_url = watermarked_media_url,
                    video_extension_start_time = video_extension_start_time,
                    available_actions = available_actions,
                    video_duration = video_duration,
                    moderated = moderated,
                    images = images,
                    videos = videos,
                    r_rated = r_rated,
                    is_hidden_for_client = is_hidden_for_client,
                    unknownFields = unknownFields,
                )
            }

            // Returns a copy in which create_time and the nested values are passed through their
            // own adapters' redact, the nested post lists are redacted element by element, and
            // unknownFields is emptied. Plain strings, numbers, booleans, media_type and the other
            // enum fields are copied as they are.
            override fun redact(`value`: MediaPost): MediaPost = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                original_post = value.original_post?.let(MediaPost.ADAPTER::redact),
                child_posts = value.child_posts.redactElements(MediaPost.ADAPTER),
                user_interaction_status = value.user_interaction_status?.let(UserInteractionStatus.ADAPTER::redact),
                resolution = value.resolution?.let(Resolution.ADAPTER::redact),
                images = value.images.redactElements(MediaPost.ADAPTER),
                videos = value.videos.redactElements(MediaPost.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        // Fixes the Java serialization version number of the type at 0.
        private const val serialVersionUID: Long = 0L
    }
}
