/*
 * Carries a message text, a model name, two boolean switches, an optional nested ToolOverrides and
 * an optional free-form map, with an ADAPTER that sizes, writes, reads and redacts them. At every
 * step the nested value is delegated to ToolOverrides.ADAPTER under tag 5, and the map to the
 * STRUCT_MAP adapter under tag 6. The map is not a constructor property: an initializer passes the
 * constructor argument through immutableCopyOfStruct, so direct construction, copy() and decode
 * all store what that call returns. redact recurses into the nested ToolOverrides but keeps the
 * map.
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
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class CreateConversationAndRespondRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val message: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val modelName: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val enableImageGeneration: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val enableImageStreaming: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "pellevo.ToolOverrides#ADAPTER",
    schemaIndex = 4,
  )
  public val toolOverrides: ToolOverrides? = null,
  modelMap: Map<String, *>? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationAndRespondRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 6 has no OMIT_IDENTITY label, so only null is skipped: a non-null empty map is still sized
   * and written as an entry.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    schemaIndex = 5,
  )
  public val modelMap: Map<String, *>? = immutableCopyOfStruct("modelMap", modelMap)

  /**
   * Hidden from Kotlin, and any call from Java throws AssertionError; use copy() to derive changed
   * requests.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The map is compared with Map.equals, so entry order does not matter. The nested toolOverrides
   * is compared with its own equals, and the unknown bytes are checked first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationAndRespondRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    if (modelName != other.modelName) return false
    if (enableImageGeneration != other.enableImageGeneration) return false
    if (enableImageStreaming != other.enableImageStreaming) return false
    if (toolOverrides != other.toolOverrides) return false
    if (modelMap != other.modelMap) return false
    return true
  }

  /**
   * Each field adds to the running value times 37. With enableImageGeneration true and
   * enableImageStreaming false, the two booleans add 1231 and then 1237 at their steps, and a null
   * toolOverrides or modelMap adds 0. The value is cached in the base class, with 0 meaning not
   * computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + modelName.hashCode()
      result = result * 37 + enableImageGeneration.hashCode()
      result = result * 37 + enableImageStreaming.hashCode()
      result = result * 37 + (toolOverrides?.hashCode() ?: 0)
      result = result * 37 + (modelMap?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only message and modelName pass through sanitize. toolOverrides and modelMap appear only when
   * non-null, each rendered by its own toString, and the two flags are always printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """message=${sanitize(message)}"""
    result += """modelName=${sanitize(modelName)}"""
    result += """enableImageGeneration=$enableImageGeneration"""
    result += """enableImageStreaming=$enableImageStreaming"""
    if (toolOverrides != null) result += """toolOverrides=$toolOverrides"""
    if (modelMap != null) result += """modelMap=$modelMap"""
    return result.joinToString(prefix = "CreateConversationAndRespondRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    message: String = this.message,
    modelName: String = this.modelName,
    enableImageGeneration: Boolean = this.enableImageGeneration,
    enableImageStreaming: Boolean = this.enableImageStreaming,
    toolOverrides: ToolOverrides? = this.toolOverrides,
    modelMap: Map<String, *>? = this.modelMap,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationAndRespondRequest = CreateConversationAndRespondRequest(message, modelName, enableImageGeneration, enableImageStreaming, toolOverrides, modelMap, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateConversationAndRespondRequest> = object : ProtoAdapter<CreateConversationAndRespondRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateConversationAndRespondRequest::class,
      "type.googleapis.com/pellevo.CreateConversationAndRespondRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Each present field costs a key byte plus its payload; for tag 5 that payload is a length
      // prefix and ToolOverrides.ADAPTER's size. Example: message "hi" alone gives 1 + 1 + 2 = 4
      // bytes plus unknownFields.size. The same tests must hold in both encode methods.
      override fun encodedSize(`value`: CreateConversationAndRespondRequest): Int {
        var size = value.unknownFields.size
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
        if (value.modelName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.modelName)
        if (value.enableImageGeneration != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enableImageGeneration)
        if (value.enableImageStreaming != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enableImageStreaming)
        if (value.toolOverrides != null) size += ToolOverrides.ADAPTER.encodedSizeWithTag(5, value.toolOverrides)
        if (value.modelMap != null) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(6, value.modelMap)
        return size
      }

      // Forward order is tag 1 to 6, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: CreateConversationAndRespondRequest) {
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        if (value.modelName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.modelName)
        if (value.enableImageGeneration != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enableImageGeneration)
        if (value.enableImageStreaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enableImageStreaming)
        if (value.toolOverrides != null) ToolOverrides.ADAPTER.encodeWithTag(writer, 5, value.toolOverrides)
        if (value.modelMap != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 6, value.modelMap)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the order here is unknown bytes, then tags 6
      // down to 1. That gives the same output as the forward method.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateConversationAndRespondRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.modelMap != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 6, value.modelMap)
        if (value.toolOverrides != null) ToolOverrides.ADAPTER.encodeWithTag(writer, 5, value.toolOverrides)
        if (value.enableImageStreaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enableImageStreaming)
        if (value.enableImageGeneration != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enableImageGeneration)
        if (value.modelName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.modelName)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
      }

      // A repeated tag 5 or 6 replaces the earlier value rather than merging with it, because each
      // branch is a plain assignment. The decoded map is then converted again by the constructor's
      // initializer.
      override fun decode(reader: ProtoReader): CreateConversationAndRespondRequest {
        var message: String = ""
        var modelName: String = ""
        var enableImageGeneration: Boolean = false
        var enableImageStreaming: Boolean = false
        var toolOverrides: ToolOverrides? = null
        var modelMap: Map<String, *>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = ProtoAdapter.STRING.decode(reader)
            2 -> modelName = ProtoAdapter.STRING.decode(reader)
            3 -> enableImageGeneration = ProtoAdapter.BOOL.decode(reader)
            4 -> enableImageStreaming = ProtoAdapter.BOOL.decode(reader)
            5 -> toolOverrides = ToolOverrides.ADAPTER.decode(reader)
            6 -> modelMap = ProtoAdapter.STRUCT_MAP.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationAndRespondRequest(
          message = message,
          modelName = modelName,
          enableImageGeneration = enableImageGeneration,
          enableImageStreaming = enableImageStreaming,
          toolOverrides = toolOverrides,
          modelMap = modelMap,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted by its own adapter, and a null stays null through ?.let.
      // modelMap falls back to copy()'s default, so its entries pass through unredacted and go
      // through immutableCopyOfStruct once more.
      override fun redact(`value`: CreateConversationAndRespondRequest): CreateConversationAndRespondRequest = value.copy(
        toolOverrides = value.toolOverrides?.let(ToolOverrides.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
