/*
 * Describes one web search hit as eight strings split into two kinds. url, title and favicon on
 * tags 1 to 3 are skipped when equal to "". preview, description, site_name, image and citation_id
 * on tags 4 to 8 are nullable and written whenever they are non-null, even when set to "". The
 * split runs through every method: encodedSize and the encoders test != "" for the first three and
 * != null for the rest, and decode starts them at "" and null respectively. toString always lists
 * the first three but the others only when present. encodedSize and the two encoders must keep
 * identical conditions so that the predicted size matches the written bytes.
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
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class WebSearchResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val favicon: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val preview: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  public val description: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "siteName",
    schemaIndex = 5,
  )
  public val site_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
  )
  public val image: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "citationId",
    schemaIndex = 7,
  )
  public val citation_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebSearchResult, Nothing>(ADAPTER, unknownFields) {

  // Hidden from Kotlin and always throws; copy is how a modified result is derived.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // All nine values must match, unknownFields first; for the nullable fields, null and "" count as
  // different values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebSearchResult) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (title != other.title) return false
    if (favicon != other.favicon) return false
    if (preview != other.preview) return false
    if (description != other.description) return false
    if (site_name != other.site_name) return false
    if (image != other.image) return false
    if (citation_id != other.citation_id) return false
    return true
  }

  // Nullable fields each add 0 when null; the combined value is cached in the base class, and a
  // total of 0 is recomputed on each call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + favicon.hashCode()
      result = result * 37 + (preview?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (site_name?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (citation_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Every string passes through sanitize before printing; the five nullable fields are omitted
  // entirely when null, so an absent preview and a preview set to "" print differently.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """title=${sanitize(title)}"""
    result += """favicon=${sanitize(favicon)}"""
    if (preview != null) result += """preview=${sanitize(preview)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    if (site_name != null) result += """site_name=${sanitize(site_name)}"""
    if (image != null) result += """image=${sanitize(image)}"""
    if (citation_id != null) result += """citation_id=${sanitize(citation_id)}"""
    return result.joinToString(prefix = "WebSearchResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    url: String = this.url,
    title: String = this.title,
    favicon: String = this.favicon,
    preview: String? = this.preview,
    description: String? = this.description,
    site_name: String? = this.site_name,
    image: String? = this.image,
    citation_id: String? = this.citation_id,
    unknownFields: ByteString = this.unknownFields,
  ): WebSearchResult = WebSearchResult(url, title, favicon, preview, description, site_name, image, citation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebSearchResult> = object : ProtoAdapter<WebSearchResult>(
      FieldEncoding.LENGTH_DELIMITED,
      WebSearchResult::class,
      "type.googleapis.com/pellevo.WebSearchResult",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Example: preview set to "" still adds 2 bytes here (one tag byte and one zero length
      // byte), while url set to "" adds nothing; the two encoders must make the same choice for
      // each field.
      override fun encodedSize(`value`: WebSearchResult): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.favicon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.favicon)
        if (value.preview != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.preview)
        if (value.description != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.description)
        if (value.site_name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.site_name)
        if (value.image != null) size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.image)
        if (value.citation_id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.citation_id)
        return size
      }

      // Writes tags in ascending order and appends the unrecognised bytes last; each condition is
      // the same as in encodedSize.
      override fun encode(writer: ProtoWriter, `value`: WebSearchResult) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.favicon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.favicon)
        if (value.preview != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.preview)
        if (value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description)
        if (value.site_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.site_name)
        if (value.image != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.image)
        if (value.citation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.citation_id)
        writer.writeBytes(value.unknownFields)
      }

      // Same fields in descending tag order after the unrecognised bytes, because the reverse
      // writer builds its output from the end and the result must match the forward encoder byte
      // for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: WebSearchResult) {
        writer.writeBytes(value.unknownFields)
        if (value.citation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.citation_id)
        if (value.image != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.image)
        if (value.site_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.site_name)
        if (value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description)
        if (value.preview != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.preview)
        if (value.favicon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.favicon)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      // Starting the nullable fields at null means a record without tag 4 yields preview null,
      // while one carrying tag 4 with zero length yields "". That distinction survives a decode
      // and re-encode round trip.
      override fun decode(reader: ProtoReader): WebSearchResult {
        var url: String = ""
        var title: String = ""
        var favicon: String = ""
        var preview: String? = null
        var description: String? = null
        var site_name: String? = null
        var image: String? = null
        var citation_id: String? = null
        // Each tag from 1 to 8 overwrites on repeat, so only the last occurrence of a tag is kept;
        // any other tag is preserved as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> favicon = ProtoAdapter.STRING.decode(reader)
            4 -> preview = ProtoAdapter.STRING.decode(reader)
            5 -> description = ProtoAdapter.STRING.decode(reader)
            6 -> site_name = ProtoAdapter.STRING.decode(reader)
            7 -> image = ProtoAdapter.STRING.decode(reader)
            8 -> citation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebSearchResult(
          url = url,
          title = title,
          favicon = favicon,
          preview = preview,
          description = description,
          site_name = site_name,
          image = image,
          citation_id = citation_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unrecognised bytes; all eight strings, including url and
      // citation_id, are kept as they are.
      override fun redact(`value`: WebSearchResult): WebSearchResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
