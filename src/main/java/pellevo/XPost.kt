/*
 * Represents a post together with optional nested posts in parent and quote (tags 11 and 12), each
 * written by this same adapter, so posts can nest to any depth. post_id, username, name and text
 * are skipped when equal to "". create_time, profile_image_url, verified_type, view_count,
 * public_metrics, entities, parent and quote are nullable and written whenever they are set.
 * create_time goes through ProtoAdapter.INSTANT, the Timestamp adapter. encodedSize, both
 * encoders, decode, equals, hashCode, toString and redact all recurse into the nested posts, so
 * their cost grows with how deep the parent and quote chain is.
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
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    schemaIndex = 4,
  )
  public val create_time: Instant? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "profileImageUrl",
    schemaIndex = 5,
  )
  public val profile_image_url: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "verifiedType",
    schemaIndex = 6,
  )
  public val verified_type: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "viewCount",
    schemaIndex = 7,
  )
  public val view_count: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "pellevo.XPostPublicMetrics#ADAPTER",
    jsonName = "publicMetrics",
    schemaIndex = 8,
  )
  public val public_metrics: XPostPublicMetrics? = null,
  @field:WireField(
    tag = 10,
    adapter = "pellevo.XPostEntities#ADAPTER",
    schemaIndex = 9,
  )
  public val entities: XPostEntities? = null,
  @field:WireField(
    tag = 11,
    adapter = "pellevo.XPost#ADAPTER",
    schemaIndex = 10,
  )
  public val parent: XPost? = null,
  @field:WireField(
    tag = 12,
    adapter = "pellevo.XPost#ADAPTER",
    schemaIndex = 11,
  )
  public val quote: XPost? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPost, Nothing>(ADAPTER, unknownFields) {

  // Hidden from Kotlin and always throws; copy, with named arguments, is how a changed post is
  // built.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // parent and quote are compared through XPost.equals, so two posts are equal only if their
  // entire nested chains also match.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPost) return false
    if (unknownFields != other.unknownFields) return false
    if (post_id != other.post_id) return false
    if (username != other.username) return false
    if (name != other.name) return false
    if (text != other.text) return false
    if (create_time != other.create_time) return false
    if (profile_image_url != other.profile_image_url) return false
    if (verified_type != other.verified_type) return false
    if (view_count != other.view_count) return false
    if (public_metrics != other.public_metrics) return false
    if (entities != other.entities) return false
    if (parent != other.parent) return false
    if (quote != other.quote) return false
    return true
  }

  // Each null field adds 0. parent and quote contribute through their own cached hashCode, so
  // rehashing a post reuses nested hashes that were already computed.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + post_id.hashCode()
      result = result * 37 + username.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (profile_image_url?.hashCode() ?: 0)
      result = result * 37 + (verified_type?.hashCode() ?: 0)
      result = result * 37 + (view_count?.hashCode() ?: 0)
      result = result * 37 + (public_metrics?.hashCode() ?: 0)
      result = result * 37 + (entities?.hashCode() ?: 0)
      result = result * 37 + (parent?.hashCode() ?: 0)
      result = result * 37 + (quote?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Strings go through sanitize, while create_time, view_count and the nested messages print
  // through their own toString. A post with a parent therefore prints that parent's full text
  // inside its own braces.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """post_id=${sanitize(post_id)}"""
    result += """username=${sanitize(username)}"""
    result += """name=${sanitize(name)}"""
    result += """text=${sanitize(text)}"""
    if (create_time != null) result += """create_time=$create_time"""
    if (profile_image_url != null) result += """profile_image_url=${sanitize(profile_image_url)}"""
    if (verified_type != null) result += """verified_type=${sanitize(verified_type)}"""
    if (view_count != null) result += """view_count=$view_count"""
    if (public_metrics != null) result += """public_metrics=$public_metrics"""
    if (entities != null) result += """entities=$entities"""
    if (parent != null) result += """parent=$parent"""
    if (quote != null) result += """quote=$quote"""
    return result.joinToString(prefix = "XPost{", separator = ", ", postfix = "}")
  }

  public fun copy(
    post_id: String = this.post_id,
    username: String = this.username,
    name: String = this.name,
    text: String = this.text,
    create_time: Instant? = this.create_time,
    profile_image_url: String? = this.profile_image_url,
    verified_type: String? = this.verified_type,
    view_count: Long? = this.view_count,
    public_metrics: XPostPublicMetrics? = this.public_metrics,
    entities: XPostEntities? = this.entities,
    parent: XPost? = this.parent,
    quote: XPost? = this.quote,
    unknownFields: ByteString = this.unknownFields,
  ): XPost = XPost(post_id, username, name, text, create_time, profile_image_url, verified_type, view_count, public_metrics, entities, parent, quote, unknownFields)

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
      // view_count is counted whenever it is non-null, even at 0, which adds 2 bytes (one tag
      // byte, one varint byte); a null view_count adds nothing.
      override fun encodedSize(`value`: XPost): Int {
        var size = value.unknownFields.size
        if (value.post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.post_id)
        if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.username)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.text)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.create_time)
        if (value.profile_image_url != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.profile_image_url)
        if (value.verified_type != null) size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.verified_type)
        if (value.view_count != null) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.view_count)
        if (value.public_metrics != null) size += XPostPublicMetrics.ADAPTER.encodedSizeWithTag(9, value.public_metrics)
        if (value.entities != null) size += XPostEntities.ADAPTER.encodedSizeWithTag(10, value.entities)
        // Sizing a nested post calls this same adapter recursively, which counts tag 11 or 12, the
        // length prefix and every field of the nested post.
        if (value.parent != null) size += XPost.ADAPTER.encodedSizeWithTag(11, value.parent)
        if (value.quote != null) size += XPost.ADAPTER.encodedSizeWithTag(12, value.quote)
        return size
      }

      // Writes tags 1 to 12 in ascending order, then the unrecognised bytes. Each condition
      // mirrors encodedSize, so the length prefix that an enclosing post writes for this one
      // matches its bytes.
      override fun encode(writer: ProtoWriter, `value`: XPost) {
        if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
        if (value.profile_image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.profile_image_url)
        if (value.verified_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.verified_type)
        if (value.view_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.view_count)
        if (value.public_metrics != null) XPostPublicMetrics.ADAPTER.encodeWithTag(writer, 9, value.public_metrics)
        if (value.entities != null) XPostEntities.ADAPTER.encodeWithTag(writer, 10, value.entities)
        if (value.parent != null) XPost.ADAPTER.encodeWithTag(writer, 11, value.parent)
        if (value.quote != null) XPost.ADAPTER.encodeWithTag(writer, 12, value.quote)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encoder in reverse call order, writing unknown bytes first and then
      // tags 12 down to 1, because the reverse writer fills the buffer from the end.
      override fun encode(writer: ReverseProtoWriter, `value`: XPost) {
        writer.writeBytes(value.unknownFields)
        if (value.quote != null) XPost.ADAPTER.encodeWithTag(writer, 12, value.quote)
        if (value.parent != null) XPost.ADAPTER.encodeWithTag(writer, 11, value.parent)
        if (value.entities != null) XPostEntities.ADAPTER.encodeWithTag(writer, 10, value.entities)
        if (value.public_metrics != null) XPostPublicMetrics.ADAPTER.encodeWithTag(writer, 9, value.public_metrics)
        if (value.view_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.view_count)
        if (value.verified_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.verified_type)
        if (value.profile_image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.profile_image_url)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username)
        if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
      }

      // The locals start at each field's default, so a field missing on the wire takes "" for the
      // four plain strings and null for all the others.
      override fun decode(reader: ProtoReader): XPost {
        var post_id: String = ""
        var username: String = ""
        var name: String = ""
        var text: String = ""
        var create_time: Instant? = null
        var profile_image_url: String? = null
        var verified_type: String? = null
        var view_count: Long? = null
        var public_metrics: XPostPublicMetrics? = null
        var entities: XPostEntities? = null
        var parent: XPost? = null
        var quote: XPost? = null
        // A repeated tag, including 11 or 12, replaces the earlier value, so a second parent
        // record does not merge into the first; unlisted tags are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> post_id = ProtoAdapter.STRING.decode(reader)
            2 -> username = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> text = ProtoAdapter.STRING.decode(reader)
            5 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            6 -> profile_image_url = ProtoAdapter.STRING.decode(reader)
            7 -> verified_type = ProtoAdapter.STRING.decode(reader)
            8 -> view_count = ProtoAdapter.INT64.decode(reader)
            9 -> public_metrics = XPostPublicMetrics.ADAPTER.decode(reader)
            10 -> entities = XPostEntities.ADAPTER.decode(reader)
            // Nested posts are decoded by this same adapter, recursing once for each level of
            // nesting in the input.
            11 -> parent = XPost.ADAPTER.decode(reader)
            12 -> quote = XPost.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return XPost(
          post_id = post_id,
          username = username,
          name = name,
          text = text,
          create_time = create_time,
          profile_image_url = profile_image_url,
          verified_type = verified_type,
          view_count = view_count,
          public_metrics = public_metrics,
          entities = entities,
          parent = parent,
          quote = quote,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into public_metrics, entities, parent and quote through their own
      // adapters, so every post in the chain loses its unrecognised bytes. The top-level strings,
      // create_time and view_count are kept unchanged.
      override fun redact(`value`: XPost): XPost = value.copy(
        public_metrics = value.public_metrics?.let(XPostPublicMetrics.ADAPTER::redact),
        entities = value.entities?.let(XPostEntities.ADAPTER::redact),
        parent = value.parent?.let(XPost.ADAPTER::redact),
        quote = value.quote?.let(XPost.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
