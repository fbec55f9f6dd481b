/*
 * Models a proto3 message of twenty-two fields, most of them optional nested messages, with a
 * companion ProtoAdapter that sizes, encodes, decodes and redacts it. For nested fields, each step
 * delegates to the ADAPTER of the field's own type, so sizing, writing, reading and redaction all
 * recurse into those types. Three fields, is_thinking, is_soft_stop and response_id, are non-null
 * with defaults and are left off the wire when they equal false or an empty string. Every other
 * field is nullable and is written whenever it is non-null, even when its value is empty or zero.
 * Unknown tags survive a decode-then-encode round trip through unknownFields.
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
public class AddResponseResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Response#ADAPTER",
    jsonName = "userResponse",
    schemaIndex = 0,
  )
  public val user_response: Response? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Response#ADAPTER",
    jsonName = "modelResponse",
    schemaIndex = 1,
  )
  public val model_response: Response? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isThinking",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val is_thinking: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSoftStop",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val is_soft_stop: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "messageTag",
    schemaIndex = 6,
  )
  public val message_tag: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "messageStepId",
    schemaIndex = 7,
  )
  public val message_step_id: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "rolloutId",
    schemaIndex = 8,
  )
  public val rollout_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "pellevo.XSearchResults#ADAPTER",
    jsonName = "xSearchResults",
    schemaIndex = 9,
  )
  public val x_search_results: XSearchResults? = null,
  @field:WireField(
    tag = 11,
    adapter = "pellevo.UiLayout#ADAPTER",
    jsonName = "uiLayout",
    schemaIndex = 10,
  )
  public val ui_layout: UiLayout? = null,
  @field:WireField(
    tag = 12,
    adapter = "pellevo.CardAttachment#ADAPTER",
    jsonName = "cardAttachment",
    schemaIndex = 11,
  )
  public val card_attachment: CardAttachment? = null,
  @field:WireField(
    tag = 13,
    adapter = "pellevo.MemoryReferences#ADAPTER",
    jsonName = "memoryReferences",
    schemaIndex = 12,
  )
  public val memory_references: MemoryReferences? = null,
  @field:WireField(
    tag = 14,
    adapter = "pellevo.FollowUpSuggestions#ADAPTER",
    jsonName = "followUpSuggestions",
    schemaIndex = 13,
  )
  public val follow_up_suggestions: FollowUpSuggestions? = null,
  @field:WireField(
    tag = 15,
    adapter = "pellevo.WebSearchResults#ADAPTER",
    jsonName = "webSearchResults",
    schemaIndex = 14,
  )
  public val web_search_results: WebSearchResults? = null,
  @field:WireField(
    tag = 16,
    adapter = "pellevo.WebSearchResults#ADAPTER",
    jsonName = "citedWebSearchResults",
    schemaIndex = 15,
  )
  public val cited_web_search_results: WebSearchResults? = null,
  @field:WireField(
    tag = 17,
    adapter = "pellevo.StreamingImageGenerationResponse#ADAPTER",
    jsonName = "streamingImageGenerationResponse",
    schemaIndex = 16,
  )
  public val streaming_image_generation_response: StreamingImageGenerationResponse? = null,
  @field:WireField(
    tag = 18,
    adapter = "pellevo.MemoryV2UpdateResult#ADAPTER",
    jsonName = "memoryV2UpdateResult",
    schemaIndex = 17,
  )
  public val memory_v2_update_result: MemoryV2UpdateResult? = null,
  @field:WireField(
    tag = 19,
    adapter = "pellevo.QueryAction#ADAPTER",
    jsonName = "queryAction",
    schemaIndex = 18,
  )
  public val query_action: QueryAction? = null,
  @field:WireField(
    tag = 20,
    adapter = "pellevo.ImageAttachmentInfo#ADAPTER",
    jsonName = "imageAttachmentInfo",
    schemaIndex = 19,
  )
  public val image_attachment_info: ImageAttachmentInfo? = null,
  @field:WireField(
    tag = 21,
    adapter = "pellevo.ImageDimensions#ADAPTER",
    jsonName = "imageDimensions",
    schemaIndex = 20,
  )
  public val image_dimensions: ImageDimensions? = null,
  @field:WireField(
    tag = 22,
    adapter = "pellevo.Survey#ADAPTER",
    schemaIndex = 21,
  )
  public val survey: Survey? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddResponseResponse, Nothing>(ADAPTER, unknownFields) {

  // Hidden from Kotlin and always throws AssertionError, so new values are made with the
  // constructor or copy.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks identity and type first, then unknownFields, then each field in tag order, returning
  // false at the first difference. Nested messages are compared with their own equals, so equality
  // is deep through every nested type.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddResponseResponse) return false
    // Unknown bytes take part in equality: a decoded message that carried an extra tag is not
    // equal to an otherwise identical one built in code.
    if (unknownFields != other.unknownFields) return false
    if (user_response != other.user_response) return false
    if (model_response != other.model_response) return false
    if (token != other.token) return false
    if (is_thinking != other.is_thinking) return false
    if (is_soft_stop != other.is_soft_stop) return false
    if (response_id != other.response_id) return false
    if (message_tag != other.message_tag) return false
    if (message_step_id != other.message_step_id) return false
    if (rollout_id != other.rollout_id) return false
    if (x_search_results != other.x_search_results) return false
    if (ui_layout != other.ui_layout) return false
    if (card_attachment != other.card_attachment) return false
    if (memory_references != other.memory_references) return false
    if (follow_up_suggestions != other.follow_up_suggestions) return false
    if (web_search_results != other.web_search_results) return false
    if (cited_web_search_results != other.cited_web_search_results) return false
    if (streaming_image_generation_response != other.streaming_image_generation_response) return false
    if (memory_v2_update_result != other.memory_v2_update_result) return false
    if (query_action != other.query_action) return false
    if (image_attachment_info != other.image_attachment_info) return false
    if (image_dimensions != other.image_dimensions) return false
    if (survey != other.survey) return false
    return true
  }

  // Folds all twenty-two fields and unknownFields into one Int and caches it in the base class
  // field. The cache is valid only because every property is a val, so the hash cannot go stale
  // after it is stored.
  override fun hashCode(): Int {
    var result = super.hashCode
    // A stored 0 means "not computed yet". A message whose combined hash really is 0 is recomputed
    // on each call, which costs time but gives the same answer.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null nested messages and other nullable fields contribute 0 before the next multiply by
      // 37, so a null field and a field whose hash is 0 are indistinguishable at this step.
      result = result * 37 + (user_response?.hashCode() ?: 0)
      result = result * 37 + (model_response?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      // The Boolean hash is 1231 for true and 1237 for false, as with java.lang.Boolean, so
      // flipping is_thinking always changes this term.
      result = result * 37 + is_thinking.hashCode()
      result = result * 37 + is_soft_stop.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + (message_tag?.hashCode() ?: 0)
      result = result * 37 + (message_step_id?.hashCode() ?: 0)
      result = result * 37 + (rollout_id?.hashCode() ?: 0)
      result = result * 37 + (x_search_results?.hashCode() ?: 0)
      result = result * 37 + (ui_layout?.hashCode() ?: 0)
      result = result * 37 + (card_attachment?.hashCode() ?: 0)
      result = result * 37 + (memory_references?.hashCode() ?: 0)
      result = result * 37 + (follow_up_suggestions?.hashCode() ?: 0)
      result = result * 37 + (web_search_results?.hashCode() ?: 0)
      result = result * 37 + (cited_web_search_results?.hashCode() ?: 0)
      result = result * 37 + (streaming_image_generation_response?.hashCode() ?: 0)
      result = result * 37 + (memory_v2_update_result?.hashCode() ?: 0)
      result = result * 37 + (query_action?.hashCode() ?: 0)
      result = result * 37 + (image_attachment_info?.hashCode() ?: 0)
      result = result * 37 + (image_dimensions?.hashCode() ?: 0)
      result = result * 37 + (survey?.hashCode() ?: 0)
      // Stores the result so that later calls return at the check above without walking the nested
      // messages again.
      super.hashCode = result
    }
    return result
  }

  // Builds the readable form from only the fields worth showing, joined with ", " inside
  // "AddResponseResponse{...}". unknownFields is never included.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages are interpolated through their own toString, which is not passed through
    // sanitize; only the string fields below are.
    if (user_response != null) result += """user_response=$user_response"""
    if (model_response != null) result += """model_response=$model_response"""
    if (token != null) result += """token=${sanitize(token)}"""
    // The two flags and response_id are always listed, even at their defaults, unlike the nullable
    // fields, which appear only when non-null.
    result += """is_thinking=$is_thinking"""
    result += """is_soft_stop=$is_soft_stop"""
    result += """response_id=${sanitize(response_id)}"""
    if (message_tag != null) result += """message_tag=${sanitize(message_tag)}"""
    if (message_step_id != null) result += """message_step_id=$message_step_id"""
    if (rollout_id != null) result += """rollout_id=${sanitize(rollout_id)}"""
    if (x_search_results != null) result += """x_search_results=$x_search_results"""
    if (ui_layout != null) result += """ui_layout=$ui_layout"""
    if (card_attachment != null) result += """card_attachment=$card_attachment"""
    if (memory_references != null) result += """memory_references=$memory_references"""
    if (follow_up_suggestions != null) result += """follow_up_suggestions=$follow_up_suggestions"""
    if (web_search_results != null) result += """web_search_results=$web_search_results"""
    if (cited_web_search_results != null) result += """cited_web_search_results=$cited_web_search_results"""
    if (streaming_image_generation_response != null) result += """streaming_image_generation_response=$streaming_image_generation_response"""
    if (memory_v2_update_result != null) result += """memory_v2_update_result=$memory_v2_update_result"""
    if (query_action != null) result += """query_action=$query_action"""
    if (image_attachment_info != null) result += """image_attachment_info=$image_attachment_info"""
    if (image_dimensions != null) result += """image_dimensions=$image_dimensions"""
    if (survey != null) result += """survey=$survey"""
    return result.joinToString(prefix = "AddResponseResponse{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, unknownFields included. Passing null to a
  // nullable field in a copy removes that field from the next encode.
  public fun copy(
    user_response: Response? = this.user_response,
    model_response: Response? = this.model_response,
    token: String? = this.token,
    is_thinking: Boolean = this.is_thinking,
    is_soft_stop: Boolean = this.is_soft_stop,
    response_id: String = this.response_id,
    message_tag: String? = this.message_tag,
    message_step_id: Int? = this.message_step_id,
    rollout_id: String? = this.rollout_id,
    x_search_results: XSearchResults? = this.x_search_results,
    ui_layout: UiLayout? = this.ui_layout,
    card_attachment: CardAttachment? = this.card_attachment,
    memory_references: MemoryReferences? = this.memory_references,
    follow_up_suggestions: FollowUpSuggestions? = this.follow_up_suggestions,
    web_search_results: WebSearchResults? = this.web_search_results,
    cited_web_search_results: WebSearchResults? = this.cited_web_search_results,
    streaming_image_generation_response: StreamingImageGenerationResponse? = this.streaming_image_generation_response,
    memory_v2_update_result: MemoryV2UpdateResult? = this.memory_v2_update_result,
    query_action: QueryAction? = this.query_action,
    image_attachment_info: ImageAttachmentInfo? = this.image_attachment_info,
    image_dimensions: ImageDimensions? = this.image_dimensions,
    survey: Survey? = this.survey,
    unknownFields: ByteString = this.unknownFields,
  ): AddResponseResponse = AddResponseResponse(user_response, model_response, token, is_thinking, is_soft_stop, response_id, message_tag, message_step_id, rollout_id, x_search_results, ui_layout, card_attachment, memory_references, follow_up_suggestions, web_search_results, cited_web_search_results, streaming_image_generation_response, memory_v2_update_result, query_action, image_attachment_info, image_dimensions, survey, unknownFields)

  public companion object {
    // Length-delimited proto3 adapter, so the whole message nests inside others as a
    // length-prefixed payload.
    @JvmField
    public val ADAPTER: ProtoAdapter<AddResponseResponse> = object : ProtoAdapter<AddResponseResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      AddResponseResponse::class,
      "type.googleapis.com/pellevo.AddResponseResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Must match the bytes either encode overload produces, field for field, because writers use
      // this size for length prefixes. The base is the raw length of unknownFields, and each
      // present field adds its key, its length prefix where there is one, and its payload.
      override fun encodedSize(`value`: AddResponseResponse): Int {
        var size = value.unknownFields.size
        if (value.user_response != null) size += Response.ADAPTER.encodedSizeWithTag(1, value.user_response)
        if (value.model_response != null) size += Response.ADAPTER.encodedSizeWithTag(2, value.model_response)
        if (value.token != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        // A true flag adds 2 bytes: a one-byte key for tag 4 with varint type and a one-byte
        // value. False adds nothing because it is the proto3 default.
        if (value.is_thinking != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_thinking)
        if (value.is_soft_stop != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_soft_stop)
        // response_id is skipped when empty, but token, message_tag and rollout_id are checked
        // only against null. An empty token therefore still costs 2 bytes: a key and a zero
        // length.
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.response_id)
        if (value.message_tag != null) size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.message_tag)
        // A message_step_id of 0 is still written, taking 2 bytes. A negative value is
        // sign-extended to a ten-byte varint, so -1 takes 11 bytes with its key.
        if (value.message_step_id != null) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.message_step_id)
        if (value.rollout_id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.rollout_id)
        // Nested sizes come from each type's adapter, which adds that message's own size plus the
        // key and the length prefix.
        if (value.x_search_results != null) size += XSearchResults.ADAPTER.encodedSizeWithTag(10, value.x_search_results)
        if (value.ui_layout != null) size += UiLayout.ADAPTER.encodedSizeWithTag(11, value.ui_layout)
        if (value.card_attachment != null) size += CardAttachment.ADAPTER.encodedSizeWithTag(12, value.card_attachment)
        if (value.memory_references != null) size += MemoryReferences.ADAPTER.encodedSizeWithTag(13, value.memory_references)
        if (value.follow_up_suggestions != null) size += FollowUpSuggestions.ADAPTER.encodedSizeWithTag(14, value.follow_up_suggestions)
        if (value.web_search_results != null) size += WebSearchResults.ADAPTER.encodedSizeWithTag(15, value.web_search_results)
        // From tag 16 upward the key no longer fits in one varint byte: tag 16 with
        // length-delimited type gives 130, which needs 2 bytes. Fields 16 to 22 therefore each pay
        // one extra byte of overhead.
        if (value.cited_web_search_results != null) size += WebSearchResults.ADAPTER.encodedSizeWithTag(16, value.cited_web_search_results)
        if (value.streaming_image_generation_response != null) size += StreamingImageGenerationResponse.ADAPTER.encodedSizeWithTag(17, value.streaming_image_generation_response)
        if (value.memory_v2_update_result != null) size += MemoryV2UpdateResult.ADAPTER.encodedSizeWithTag(18, value.memory_v2_update_result)
        if (value.query_action != null) size += QueryAction.ADAPTER.encodedSizeWithTag(19, value.query_action)
        if (value.image_attachment_info != null) size += ImageAttachmentInfo.ADAPTER.encodedSizeWithTag(20, value.image_attachment_info)
        if (value.image_dimensions != null) size += ImageDimensions.ADAPTER.encodedSizeWithTag(21, value.image_dimensions)
        if (value.survey != null) size += Survey.ADAPTER.encodedSizeWithTag(22, value.survey)
        return size
      }

      // Writes present fields in ascending tag order using exactly the skip conditions of
      // encodedSize, then appends unknownFields. Changing a condition in one place without the
      // other would make the declared length disagree with the written bytes.
      override fun encode(writer: ProtoWriter, `value`: AddResponseResponse) {
        if (value.user_response != null) Response.ADAPTER.encodeWithTag(writer, 1, value.user_response)
        if (value.model_response != null) Response.ADAPTER.encodeWithTag(writer, 2, value.model_response)
        if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        // The flags are written only when true, so a decoder that sees no tag 4 or 5 falls back to
        // false, which gives back the same value.
        if (value.is_thinking != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_thinking)
        if (value.is_soft_stop != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_soft_stop)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.response_id)
        if (value.message_tag != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.message_tag)
        if (value.message_step_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.message_step_id)
        if (value.rollout_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.rollout_id)
        if (value.x_search_results != null) XSearchResults.ADAPTER.encodeWithTag(writer, 10, value.x_search_results)
        if (value.ui_layout != null) UiLayout.ADAPTER.encodeWithTag(writer, 11, value.ui_layout)
        if (value.card_attachment != null) CardAttachment.ADAPTER.encodeWithTag(writer, 12, value.card_attachment)
        if (value.memory_references != null) MemoryReferences.ADAPTER.encodeWithTag(writer, 13, value.memory_references)
        if (value.follow_up_suggestions != null) FollowUpSuggestions.ADAPTER.encodeWithTag(writer, 14, value.follow_up_suggestions)
        if (value.web_search_results != null) WebSearchResults.ADAPTER.encodeWithTag(writer, 15, value.web_search_results)
        if (value.cited_web_search_results != null) WebSearchResults.ADAPTER.encodeWithTag(writer, 16, value.cited_web_search_results)
        if (value.streaming_image_generation_response != null) StreamingImageGenerationResponse.ADAPTER.encodeWithTag(writer, 17, value.streaming_image_generation_response)
        if (value.memory_v2_update_result != null) MemoryV2UpdateResult.ADAPTER.encodeWithTag(writer, 18, value.memory_v2_update_result)
        if (value.query_action != null) QueryAction.ADAPTER.encodeWithTag(writer, 19, value.query_action)
        if (value.image_attachment_info != null) ImageAttachmentInfo.ADAPTER.encodeWithTag(writer, 20, value.image_attachment_info)
        if (value.image_dimensions != null) ImageDimensions.ADAPTER.encodeWithTag(writer, 21, value.image_dimensions)
        if (value.survey != null) Survey.ADAPTER.encodeWithTag(writer, 22, value.survey)
        // Unknown bytes go after all known fields. On re-decode they are again reported as unknown
        // and kept.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so each call lands before the bytes
      // already written. Starting with unknownFields and going down from tag 22 to tag 1 yields
      // the same final order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AddResponseResponse) {
        // Written first here so that it ends up last in the output, matching the forward path.
        writer.writeBytes(value.unknownFields)
        if (value.survey != null) Survey.ADAPTER.encodeWithTag(writer, 22, value.survey)
        if (value.image_dimensions != null) ImageDimensions.ADAPTER.encodeWithTag(writer, 21, value.image_dimensions)
        if (value.image_attachment_info != null) ImageAttachmentInfo.ADAPTER.encodeWithTag(writer, 20, value.image_attachment_info)
        if (value.query_action != null) QueryAction.ADAPTER.encodeWithTag(writer, 19, value.query_action)
        if (value.memory_v2_update_result != null) MemoryV2UpdateResult.ADAPTER.encodeWithTag(writer, 18, value.memory_v2_update_result)
        if (value.streaming_image_generation_response != null) StreamingImageGenerationResponse.ADAPTER.encodeWithTag(writer, 17, value.streaming_image_generation_response)
        if (value.cited_web_search_results != null) WebSearchResults.ADAPTER.encodeWithTag(writer, 16, value.cited_web_search_results)
        if (value.web_search_results != null) WebSearchResults.ADAPTER.encodeWithTag(writer, 15, value.web_search_results)
        if (value.follow_up_suggestions != null) FollowUpSuggestions.ADAPTER.encodeWithTag(writer, 14, value.follow_up_suggestions)
        if (value.memory_references != null) MemoryReferences.ADAPTER.encodeWithTag(writer, 13, value.memory_references)
        if (value.card_attachment != null) CardAttachment.ADAPTER.encodeWithTag(writer, 12, value.card_attachment)
        if (value.ui_layout != null) UiLayout.ADAPTER.encodeWithTag(writer, 11, value.ui_layout)
        if (value.x_search_results != null) XSearchResults.ADAPTER.encodeWithTag(writer, 10, value.x_search_results)
        if (value.rollout_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.rollout_id)
        if (value.message_step_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.message_step_id)
        if (value.message_tag != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.message_tag)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.response_id)
        if (value.is_soft_stop != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_soft_stop)
        if (value.is_thinking != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_thinking)
        if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.model_response != null) Response.ADAPTER.encodeWithTag(writer, 2, value.model_response)
        // Tag 1 is written last and so lands at the front of the finished buffer.
        if (value.user_response != null) Response.ADAPTER.encodeWithTag(writer, 1, value.user_response)
      }

      // Starts every field at its default and overwrites it as tags arrive, in any order. Tags
      // that never appear keep null, false or "". The constructor is called once at the end with
      // the collected values.
      override fun decode(reader: ProtoReader): AddResponseResponse {
        var user_response: Response? = null
        var model_response: Response? = null
        var token: String? = null
        // The non-null fields start at the proto3 defaults that encode omits, so a skipped false
        // or empty string decodes back to the same value.
        var is_thinking: Boolean = false
        var is_soft_stop: Boolean = false
        var response_id: String = ""
        var message_tag: String? = null
        var message_step_id: Int? = null
        var rollout_id: String? = null
        var x_search_results: XSearchResults? = null
        var ui_layout: UiLayout? = null
        var card_attachment: CardAttachment? = null
        var memory_references: MemoryReferences? = null
        var follow_up_suggestions: FollowUpSuggestions? = null
        var web_search_results: WebSearchResults? = null
        var cited_web_search_results: WebSearchResults? = null
        var streaming_image_generation_response: StreamingImageGenerationResponse? = null
        var memory_v2_update_result: MemoryV2UpdateResult? = null
        var query_action: QueryAction? = null
        var image_attachment_info: ImageAttachmentInfo? = null
        var image_dimensions: ImageDimensions? = null
        var survey: Survey? = null
        // forEachTag calls the block once per field and returns the bytes collected by
        // readUnknownField for tags not handled here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated occurrence of a nested tag replaces the earlier value rather than merging
            // into it, so the last occurrence wins.
            1 -> user_response = Response.ADAPTER.decode(reader)
            2 -> model_response = Response.ADAPTER.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            4 -> is_thinking = ProtoAdapter.BOOL.decode(reader)
            5 -> is_soft_stop = ProtoAdapter.BOOL.decode(reader)
            6 -> response_id = ProtoAdapter.STRING.decode(reader)
            7 -> message_tag = ProtoAdapter.STRING.decode(reader)
            // INT32 reads a varint, so a value written as a sign-extended negative number decodes
            // back to the same negative Int.
            8 -> message_step_id = ProtoAdapter.INT32.decode(reader)
            9 -> rollout_id = ProtoAdapter.STRING.decode(reader)
            10 -> x_search_results = XSearchResults.ADAPTER.decode(reader)
            11 -> ui_layout = UiLayout.ADAPTER.decode(reader)
            12 -> card_attachment = CardAttachment.ADAPTER.decode(reader)
            13 -> memory_references = MemoryReferences.ADAPTER.decode(reader)
            14 -> follow_up_suggestions = FollowUpSuggestions.ADAPTER.decode(reader)
            15 -> web_search_results = WebSearchResults.ADAPTER.decode(reader)
            16 -> cited_web_search_results = WebSearchResults.ADAPTER.decode(reader)
            17 -> streaming_image_generation_response = StreamingImageGenerationResponse.ADAPTER.decode(reader)
            18 -> memory_v2_update_result = MemoryV2UpdateResult.ADAPTER.decode(reader)
            19 -> query_action = QueryAction.ADAPTER.decode(reader)
            20 -> image_attachment_info = ImageAttachmentInfo.ADAPTER.decode(reader)
            21 -> image_dimensions = ImageDimensions.ADAPTER.decode(reader)
            22 -> survey = Survey.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor runs only after the whole input is consumed, so a failure in a nested
        // decode yields no partial message.
        return AddResponseResponse(
          user_response = user_response,
          model_response = model_response,
          token = token,
          is_thinking = is_thinking,
          is_soft_stop = is_soft_stop,
          response_id = response_id,
          message_tag = message_tag,
          message_step_id = message_step_id,
          rollout_id = rollout_id,
          x_search_results = x_search_results,
          ui_layout = ui_layout,
          card_attachment = card_attachment,
          memory_references = memory_references,
          follow_up_suggestions = follow_up_suggestions,
          web_search_results = web_search_results,
          cited_web_search_results = cited_web_search_results,
          streaming_image_generation_response = streaming_image_generation_response,
          memory_v2_update_result = memory_v2_update_result,
          query_action = query_action,
          image_attachment_info = image_attachment_info,
          image_dimensions = image_dimensions,
          survey = survey,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts every nested message through its own adapter and clears unknownFields.
      // The scalar and string fields token, is_thinking, is_soft_stop, response_id, message_tag,
      // message_step_id and rollout_id are copied unchanged. A null nested field stays null,
      // because let is skipped.
      override fun redact(`value`: AddResponseResponse): AddResponseResponse = value.copy(
        user_response = value.user_response?.let(Response.ADAPTER::redact),
        model_response = value.model_response?.let(Response.ADAPTER::redact),
        x_search_results = value.x_search_results?.let(XSearchResults.ADAPTER::redact),
        ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
        card_attachment = value.card_attachment?.let(CardAttachment.ADAPTER::redact),
        memory_references = value.memory_references?.let(MemoryReferences.ADAPTER::redact),
        follow_up_suggestions = value.follow_up_suggestions?.let(FollowUpSuggestions.ADAPTER::redact),
        web_search_results = value.web_search_results?.let(WebSearchResults.ADAPTER::redact),
        cited_web_search_results = value.cited_web_search_results?.let(WebSearchResults.ADAPTER::redact),
        streaming_image_generation_response = value.streaming_image_generation_response?.let(StreamingImageGenerationResponse.ADAPTER::redact),
        memory_v2_update_result = value.memory_v2_update_result?.let(MemoryV2UpdateResult.ADAPTER::redact),
        query_action = value.query_action?.let(QueryAction.ADAPTER::redact),
        image_attachment_info = value.image_attachment_info?.let(ImageAttachmentInfo.ADAPTER::redact),
        image_dimensions = value.image_dimensions?.let(ImageDimensions.ADAPTER::redact),
        survey = value.survey?.let(Survey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of the message class.
    private const val serialVersionUID: Long = 0L
  }
}
