/*
 * Carries a protobuf message with 21 declared fields, tags 1 through 21, plus the bytes of any
 * fields it does not recognise. The constructor stores strings, the boolean and nullable values
 * directly, while each list parameter is passed through immutableCopyOf to form its public
 * property. The companion ADAPTER's decode fills local variables and mutable lists, then hands
 * them to that constructor. encodedSize and the forward and reverse encode methods must test
 * exactly the same presence condition for each field, or the size reported would differ from the
 * bytes written. Nested values are delegated to the XPost, FileMetadata, WebSearchResult, UiLayout
 * and ResponseStep adapters.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class Response(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val sender: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    schemaIndex = 3,
  )
  public val create_time: Instant? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val parent_response_id: String = "",
  file_attachments: List<String> = emptyList(),
  generated_image_urls: List<String> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "thinkingTrace",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val thinking_trace: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "thinkingStartTime",
    schemaIndex = 8,
  )
  public val thinking_start_time: Instant? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "thinkingEndTime",
    schemaIndex = 9,
  )
  public val thinking_end_time: Instant? = null,
  card_attachments_json: List<String> = emptyList(),
  xposts: List<XPost> = emptyList(),
  attachment_ids: List<String> = emptyList(),
  file_attachments_metadata: List<FileMetadata> = emptyList(),
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "generatedImageWidth",
    schemaIndex = 14,
  )
  public val generated_image_width: Int? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "generatedImageHeight",
    schemaIndex = 15,
  )
  public val generated_image_height: Int? = null,
  web_search_results: List<WebSearchResult> = emptyList(),
  cited_web_search_results: List<WebSearchResult> = emptyList(),
  @field:WireField(
    tag = 19,
    adapter = "pellevo.UiLayout#ADAPTER",
    jsonName = "uiLayout",
    schemaIndex = 18,
  )
  public val ui_layout: UiLayout? = null,
  steps: List<ResponseStep> = emptyList(),
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 20,
  )
  public val partial: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Response, Nothing>(ADAPTER, unknownFields) {
  // Tag 6 is repeated, so each element is written as its own tag-6 string and an empty list writes
  // nothing. The constructor parameter has no val and reaches callers only through this property.
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  // immutableCopyOf takes the field name and the caller's list, and the property holds what it
  // returns rather than the raw parameter.
  public val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

  // schemaIndex is always one less than the tag in this class, so a new field must keep both
  // numbers in step.
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "generatedImageUrls",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  public val generated_image_urls: List<String> = immutableCopyOf("generated_image_urls", generated_image_urls)

  // jsonName gives the camel-case spelling used for JSON, while the property keeps its underscored
  // name.
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cardAttachmentsJson",
    label = WireField.Label.REPEATED,
    schemaIndex = 10,
  )
  public val card_attachments_json: List<String> = immutableCopyOf("card_attachments_json", card_attachments_json)

  // No jsonName is set here because the name contains no underscore to convert; steps, message,
  // sender and partial follow the same rule.
  @field:WireField(
    tag = 12,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 11,
  )
  // Each XPost element is written by XPost.ADAPTER under tag 12 as a length-delimited nested
  // message.
  public val xposts: List<XPost> = immutableCopyOf("xposts", xposts)

  // attachment_ids is kept apart from file_attachments only by its tag, 13 against 6, since both
  // are repeated strings.
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "attachmentIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 12,
  )
  public val attachment_ids: List<String> = immutableCopyOf("attachment_ids", attachment_ids)

  @field:WireField(
    tag = 14,
    adapter = "pellevo.FileMetadata#ADAPTER",
    jsonName = "fileAttachmentsMetadata",
    label = WireField.Label.REPEATED,
    schemaIndex = 13,
  )
  // Elements are coded by FileMetadata.ADAPTER, and redact passes each one through that adapter's
  // redact.
  public val file_attachments_metadata: List<FileMetadata> = immutableCopyOf("file_attachments_metadata", file_attachments_metadata)

  // web_search_results and cited_web_search_results share WebSearchResult.ADAPTER and differ only
  // in tag, 17 against 18. Decode sorts incoming elements into them by tag alone.
  @field:WireField(
    tag = 17,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    jsonName = "webSearchResults",
    label = WireField.Label.REPEATED,
    schemaIndex = 16,
  )
  public val web_search_results: List<WebSearchResult> = immutableCopyOf("web_search_results", web_search_results)

  @field:WireField(
    tag = 18,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    jsonName = "citedWebSearchResults",
    label = WireField.Label.REPEATED,
    schemaIndex = 17,
  )
  public val cited_web_search_results: List<WebSearchResult> = immutableCopyOf("cited_web_search_results", cited_web_search_results)

  // Steps keep wire order: decode appends each tag-20 element as it arrives, and both encode
  // methods emit the list in index order.
  @field:WireField(
    tag = 20,
    adapter = "pellevo.ResponseStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 19,
  )
  public val steps: List<ResponseStep> = immutableCopyOf("steps", steps)

  // Always throws; Response values are built with the constructor or copy.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Equality covers unknownFields and every declared field. Two responses decoded from bytes that
  // differ only in unrecognised fields are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Response) return false
    if (unknownFields != other.unknownFields) return false
    // Lists compare element by element with their own equals, so order matters: a list [a, b] does
    // not equal [b, a].
    if (response_id != other.response_id) return false
    if (message != other.message) return false
    if (sender != other.sender) return false
    if (create_time != other.create_time) return false
    if (parent_response_id != other.parent_response_id) return false
    if (file_attachments != other.file_attachments) return false
    if (generated_image_urls != other.generated_image_urls) return false
    if (thinking_trace != other.thinking_trace) return false
    if (thinking_start_time != other.thinking_start_time) return false
    if (thinking_end_time != other.thinking_end_time) return false
    if (card_attachments_json != other.card_attachments_json) return false
    if (xposts != other.xposts) return false
    if (attachment_ids != other.attachment_ids) return false
    if (file_attachments_metadata != other.file_attachments_metadata) return false
    if (generated_image_width != other.generated_image_width) return false
    if (generated_image_height != other.generated_image_height) return false
    if (web_search_results != other.web_search_results) return false
    if (cited_web_search_results != other.cited_web_search_results) return false
    if (ui_layout != other.ui_layout) return false
    if (steps != other.steps) return false
    if (partial != other.partial) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the result in the base class. Zero means not yet computed, so a
    // response whose hash really is 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, wrapping silently on Int
      // overflow. For example, starting from 1 and adding hashes 2 and 3 gives (1*37+2)*37+3 =
      // 1446.
      result = result * 37 + response_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + sender.hashCode()
      // A null optional field adds 0, the same as a present value whose own hash is 0.
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + parent_response_id.hashCode()
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + generated_image_urls.hashCode()
      result = result * 37 + thinking_trace.hashCode()
      result = result * 37 + (thinking_start_time?.hashCode() ?: 0)
      result = result * 37 + (thinking_end_time?.hashCode() ?: 0)
      result = result * 37 + card_attachments_json.hashCode()
      result = result * 37 + xposts.hashCode()
      result = result * 37 + attachment_ids.hashCode()
      result = result * 37 + file_attachments_metadata.hashCode()
      result = result * 37 + (generated_image_width?.hashCode() ?: 0)
      result = result * 37 + (generated_image_height?.hashCode() ?: 0)
      result = result * 37 + web_search_results.hashCode()
      result = result * 37 + cited_web_search_results.hashCode()
      result = result * 37 + (ui_layout?.hashCode() ?: 0)
      result = result * 37 + steps.hashCode()
      // Boolean.hashCode gives 1231 for true and 1237 for false, so partial always shifts the
      // result.
      result = result * 37 + partial.hashCode()
      // Caching is sound only because every property is a val and so cannot change after
      // construction.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Plain string fields are always printed, even when empty, and go through sanitize. Optional
    // Instant and Int fields appear only when non-null, and lists appear only when non-empty.
    result += """response_id=${sanitize(response_id)}"""
    result += """message=${sanitize(message)}"""
    result += """sender=${sanitize(sender)}"""
    if (create_time != null) result += """create_time=$create_time"""
    result += """parent_response_id=${sanitize(parent_response_id)}"""
    if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
    if (generated_image_urls.isNotEmpty()) result += """generated_image_urls=${sanitize(generated_image_urls)}"""
    result += """thinking_trace=${sanitize(thinking_trace)}"""
    if (thinking_start_time != null) result += """thinking_start_time=$thinking_start_time"""
    if (thinking_end_time != null) result += """thinking_end_time=$thinking_end_time"""
    if (card_attachments_json.isNotEmpty()) result += """card_attachments_json=${sanitize(card_attachments_json)}"""
    // Lists of nested messages are printed with their own toString, not sanitize.
    if (xposts.isNotEmpty()) result += """xposts=$xposts"""
    if (attachment_ids.isNotEmpty()) result += """attachment_ids=${sanitize(attachment_ids)}"""
    if (file_attachments_metadata.isNotEmpty()) result += """file_attachments_metadata=$file_attachments_metadata"""
    if (generated_image_width != null) result += """generated_image_width=$generated_image_width"""
    if (generated_image_height != null) result += """generated_image_height=$generated_image_height"""
    if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
    if (cited_web_search_results.isNotEmpty()) result += """cited_web_search_results=$cited_web_search_results"""
    if (ui_layout != null) result += """ui_layout=$ui_layout"""
    if (steps.isNotEmpty()) result += """steps=$steps"""
    // partial is always printed, so a default Response shows the five string fields and
    // partial=false.
    result += """partial=$partial"""
    return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
  }

  // copy goes back through the primary constructor, so every list, changed or not, passes through
  // immutableCopyOf again. The positional arguments must keep the constructor's parameter order
  // exactly.
  public fun copy(
    response_id: String = this.response_id,
    message: String = this.message,
    sender: String = this.sender,
    create_time: Instant? = this.create_time,
    parent_response_id: String = this.parent_response_id,
    file_attachments: List<String> = this.file_attachments,
    generated_image_urls: List<String> = this.generated_image_urls,
    thinking_trace: String = this.thinking_trace,
    thinking_start_time: Instant? = this.thinking_start_time,
    thinking_end_time: Instant? = this.thinking_end_time,
    card_attachments_json: List<String> = this.card_attachments_json,
    xposts: List<XPost> = this.xposts,
    attachment_ids: List<String> = this.attachment_ids,
    file_attachments_metadata: List<FileMetadata> = this.file_attachments_metadata,
    generated_image_width: Int? = this.generated_image_width,
    generated_image_height: Int? = this.generated_image_height,
    web_search_results: List<WebSearchResult> = this.web_search_results,
    cited_web_search_results: List<WebSearchResult> = this.cited_web_search_results,
    ui_layout: UiLayout? = this.ui_layout,
    steps: List<ResponseStep> = this.steps,
    partial: Boolean = this.partial,
    unknownFields: ByteString = this.unknownFields,
  ): Response = Response(response_id, message, sender, create_time, parent_response_id, file_attachments, generated_image_urls, thinking_trace, thinking_start_time, thinking_end_time, card_attachments_json, xposts, attachment_ids, file_attachments_metadata, generated_image_width, generated_image_height, web_search_results, cited_web_search_results, ui_layout, steps, partial, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field, the form named by WireField adapter strings
    // such as those for XPost and UiLayout.
    @JvmField
    public val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
      FieldEncoding.LENGTH_DELIMITED,
      Response::class,
      "type.googleapis.com/pellevo.Response",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Each field's condition here must match the one in both encode methods. Strings and partial
      // count only when not at their default, Instant and Int fields only when non-null, and lists
      // always, since an empty list adds 0.
      override fun encodedSize(`value`: Response): Int {
        var size = value.unknownFields.size
        // An empty response_id adds nothing. A two-character ASCII value adds one key byte, one
        // length byte and two data bytes, 4 in total.
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        if (value.sender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sender)
        // INSTANT is written as a nested timestamp message under its tag whenever the value is
        // non-null, including the epoch instant.
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.create_time)
        if (value.parent_response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.parent_response_id)
        // Repeated strings are not packed, so each element adds its own key and length prefix;
        // three elements cost three keys.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.file_attachments)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.generated_image_urls)
        if (value.thinking_trace != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.thinking_trace)
        if (value.thinking_start_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(9, value.thinking_start_time)
        if (value.thinking_end_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(10, value.thinking_end_time)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.card_attachments_json)
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(12, value.xposts)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.attachment_ids)
        size += FileMetadata.ADAPTER.asRepeated().encodedSizeWithTag(14, value.file_attachments_metadata)
        // generated_image_width is counted whenever it is non-null, so an explicit 0 still costs
        // its tag and one value byte while null adds nothing.
        if (value.generated_image_width != null) size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.generated_image_width)
        if (value.generated_image_height != null) size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.generated_image_height)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(17, value.web_search_results)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(18, value.cited_web_search_results)
        // ui_layout adds its nested size plus key and length prefix only when present; redact and
        // decode treat it the same single-valued way.
        if (value.ui_layout != null) size += UiLayout.ADAPTER.encodedSizeWithTag(19, value.ui_layout)
        size += ResponseStep.ADAPTER.asRepeated().encodedSizeWithTag(20, value.steps)
        // partial adds bytes only when true; false is the default and is left off the wire.
        if (value.partial) size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.partial)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last, so unrecognised
      // fields follow all known ones in the output.
      override fun encode(writer: ProtoWriter, `value`: Response) {
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_response_id)
        // Lists are written without a presence check because the repeated adapter writes nothing
        // for an empty list.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.file_attachments)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.generated_image_urls)
        if (value.thinking_trace != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.thinking_trace)
        if (value.thinking_start_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.thinking_start_time)
        if (value.thinking_end_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 10, value.thinking_end_time)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.card_attachments_json)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.xposts)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.attachment_ids)
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.file_attachments_metadata)
        if (value.generated_image_width != null) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.generated_image_width)
        if (value.generated_image_height != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.generated_image_height)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.web_search_results)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.cited_web_search_results)
        if (value.ui_layout != null) UiLayout.ADAPTER.encodeWithTag(writer, 19, value.ui_layout)
        ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.steps)
        if (value.partial) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.partial)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front, so these calls run from unknownFields
      // down to tag 1 to produce the same byte order as the forward encode. A new field must be
      // added at the mirrored position in both methods.
      override fun encode(writer: ReverseProtoWriter, `value`: Response) {
        writer.writeBytes(value.unknownFields)
        if (value.partial) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.partial)
        ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.steps)
        if (value.ui_layout != null) UiLayout.ADAPTER.encodeWithTag(writer, 19, value.ui_layout)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.cited_web_search_results)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.web_search_results)
        if (value.generated_image_height != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.generated_image_height)
        if (value.generated_image_width != null) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.generated_image_width)
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.file_attachments_metadata)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.attachment_ids)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.xposts)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.card_attachments_json)
        if (value.thinking_end_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 10, value.thinking_end_time)
        if (value.thinking_start_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.thinking_start_time)
        if (value.thinking_trace != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.thinking_trace)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.generated_image_urls)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.file_attachments)
        if (value.parent_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_response_id)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
      }

      // Each local starts at the value a missing tag implies: empty string, null, empty list or
      // false.
      override fun decode(reader: ProtoReader): Response {
        var response_id: String = ""
        var message: String = ""
        var sender: String = ""
        var create_time: Instant? = null
        var parent_response_id: String = ""
        val file_attachments = mutableListOf<String>()
        val generated_image_urls = mutableListOf<String>()
        var thinking_trace: String = ""
        var thinking_start_time: Instant? = null
        var thinking_end_time: Instant? = null
        val card_attachments_json = mutableListOf<String>()
        val xposts = mutableListOf<XPost>()
        val attachment_ids = mutableListOf<String>()
        val file_attachments_metadata = mutableListOf<FileMetadata>()
        var generated_image_width: Int? = null
        var generated_image_height: Int? = null
        val web_search_results = mutableListOf<WebSearchResult>()
        val cited_web_search_results = mutableListOf<WebSearchResult>()
        var ui_layout: UiLayout? = null
        val steps = mutableListOf<ResponseStep>()
        var partial: Boolean = false
        // forEachTag loops over tags until the message ends. It returns the bytes that
        // readUnknownField kept for every tag this when does not match.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a single-valued field, a repeated tag overwrites the earlier value, so the last
            // occurrence wins.
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> sender = ProtoAdapter.STRING.decode(reader)
            4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            5 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            // Repeated fields append once per tag occurrence. For example, tags 6, 7, 6 give
            // file_attachments two elements and generated_image_urls one.
            6 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
            7 -> generated_image_urls.add(ProtoAdapter.STRING.decode(reader))
            8 -> thinking_trace = ProtoAdapter.STRING.decode(reader)
            9 -> thinking_start_time = ProtoAdapter.INSTANT.decode(reader)
            10 -> thinking_end_time = ProtoAdapter.INSTANT.decode(reader)
            11 -> card_attachments_json.add(ProtoAdapter.STRING.decode(reader))
            12 -> xposts.add(XPost.ADAPTER.decode(reader))
            13 -> attachment_ids.add(ProtoAdapter.STRING.decode(reader))
            14 -> file_attachments_metadata.add(FileMetadata.ADAPTER.decode(reader))
            // Reading tag 15 makes the width non-null even when the value is 0, so a later encode
            // writes it again.
            15 -> generated_image_width = ProtoAdapter.INT32.decode(reader)
            16 -> generated_image_height = ProtoAdapter.INT32.decode(reader)
            17 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            18 -> cited_web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            // A second tag 19 replaces the earlier UiLayout rather than merging with it.
            19 -> ui_layout = UiLayout.ADAPTER.decode(reader)
            20 -> steps.add(ResponseStep.ADAPTER.decode(reader))
            // partial takes whatever boolean the wire holds, so an explicit false on the wire
            // still decodes to false and will not be re-encoded.
            21 -> partial = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists go to the constructor, whose immutableCopyOf calls produce the public
        // list properties.
        return Response(
          response_id = response_id,
          message = message,
          sender = sender,
          create_time = create_time,
          parent_response_id = parent_response_id,
          file_attachments = file_attachments,
          generated_image_urls = generated_image_urls,
          thinking_trace = thinking_trace,
          thinking_start_time = thinking_start_time,
          thinking_end_time = thinking_end_time,
          card_attachments_json = card_attachments_json,
          xposts = xposts,
          attachment_ids = attachment_ids,
          file_attachments_metadata = file_attachments_metadata,
          generated_image_width = generated_image_width,
          generated_image_height = generated_image_height,
          web_search_results = web_search_results,
          cited_web_search_results = cited_web_search_results,
          ui_layout = ui_layout,
          steps = steps,
          partial = partial,
          unknownFields = unknownFields
        )
      }

      // Only nested-message fields and unknownFields change. Each list element and ui_layout go
      // through their own adapter's redact, unknownFields is cleared, and all string, time, number
      // and boolean fields are copied unchanged.
      override fun redact(`value`: Response): Response = value.copy(
        xposts = value.xposts.redactElements(XPost.ADAPTER),
        file_attachments_metadata = value.file_attachments_metadata.redactElements(FileMetadata.ADAPTER),
        web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
        cited_web_search_results = value.cited_web_search_results.redactElements(WebSearchResult.ADAPTER),
        ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
        steps = value.steps.redactElements(ResponseStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of Response.
    private const val serialVersionUID: Long = 0L
  }
}
