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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class XPost(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "postId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val post_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val username: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val text: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "profileImageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val profile_image_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    schemaIndex = 5,
  )
  public val create_time: Instant? = null,
  media: List<XPostMedia> = emptyList(),
  urls: List<XPostUrl> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPost, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 7,
    adapter = "pellevo.XPostMedia#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  public val media: List<XPostMedia> = immutableCopyOf("media", media)

  @field:WireField(
    tag = 8,
    adapter = "pellevo.XPostUrl#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  public val urls: List<XPostUrl> = immutableCopyOf("urls", urls)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPost) return false
    if (unknownFields != other.unknownFields) return false
    if (post_id != other.post_id) return false
    if (username != other.username) return false
    if (name != other.name) return false
    if (text != other.text) return false
    if (profile_image_url != other.profile_image_url) return false
    if (create_time != other.create_time) return false
    if (media != other.media) return false
    if (urls != other.urls) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + post_id.hashCode()
      result = result * 37 + username.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + profile_image_url.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + media.hashCode()
      result = result * 37 + urls.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """post_id=${sanitize(post_id)}"""
    result += """username=${sanitize(username)}"""
    result += """name=${sanitize(name)}"""
    result += """text=${sanitize(text)}"""
    result += """profile_image_url=${sanitize(profile_image_url)}"""
    if (create_time != null) result += """create_time=$create_time"""
    if (media.isNotEmpty()) result += """media=$media"""
    if (urls.isNotEmpty()) result += """urls=$urls"""
    return result.joinToString(prefix = "XPost{", separator = ", ", postfix = "}")
  }

  public fun copy(
    post_id: String = this.post_id,
    username: String = this.username,
    name: String = this.name,
    text: String = this.text,
    profile_image_url: String = this.profile_image_url,
    create_time: Instant? = this.create_time,
    media: List<XPostMedia> = this.media,
    urls: List<XPostUrl> = this.urls,
    unknownFields: ByteString = this.unknownFields,
  ): XPost = XPost(post_id, username, name, text, profile_image_url, create_time, media, urls, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XPost> = object : ProtoAdapter<XPost>(
      FieldEncoding.LENGTH_DELIMITED,
      XPost::class,
      "type.googleapis.com/pellevo.XPost",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: XPost): Int {
        var size = value.unknownFields.size
        if (value.post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.post_id)
        if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.username)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.text)
        if (value.profile_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.profile_image_url)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.create_time)
        size += XPostMedia.ADAPTER.asRepeated().encodedSizeWithTag(7, value.media)
        size += XPostUrl.ADAPTER.asRepeated().encodedSizeWithTag(8, value.urls)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: XPost) {
        if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
        if (value.profile_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.profile_image_url)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.create_time)
        XPostMedia.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.media)
        XPostUrl.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.urls)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: XPost) {
        writer.writeBytes(value.unknownFields)
        XPostUrl.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.urls)
        XPostMedia.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.media)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.create_time)
        if (value.profile_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.profile_image_url)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username)
        if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
      }

      override fun decode(reader: ProtoReader): XPost {
        var post_id: String = ""
        var username: String = ""
        var name: String = ""
        var text: String = ""
        var profile_image_url: String = ""
        var create_time: Instant? = null
        val media = mutableListOf<XPostMedia>()
        val urls = mutableListOf<XPostUrl>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> post_id = ProtoAdapter.STRING.decode(reader)
            2 -> username = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> text = ProtoAdapter.STRING.decode(reader)
            5 -> profile_image_url = ProtoAdapter.STRING.decode(reader)
            6 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            7 -> media.add(XPostMedia.ADAPTER.decode(reader))
            8 -> urls.add(XPostUrl.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return XPost(
          post_id = post_id,
          username = username,
          name = name,
          text = text,
          profile_image_url = profile_image_url,
          create_time = create_time,
          media = media,
          urls = urls,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: XPost): XPost = value.copy(
        media = value.media.redactElements(XPostMedia.ADAPTER),
        urls = value.urls.redactElements(XPostUrl.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
