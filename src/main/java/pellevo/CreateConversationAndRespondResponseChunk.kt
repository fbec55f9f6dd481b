/*
 * Represents one piece of a streamed reply that carries at most one of three payloads, an
 * AddResponseResponse, a Conversation or a GenerateTitleResponse, grouped as the oneof opt. The
 * init check applies to every construction path, including copy and ADAPTER.decode. ADAPTER
 * handles the member that is present by delegating to that type's own adapter under tags 1 to 3,
 * and it keeps unrecognised tags as unknownFields to re-encode later. All three members may be
 * null, and then the chunk encodes to just its unknown bytes.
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
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

public class CreateConversationAndRespondResponseChunk(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.AddResponseResponse#ADAPTER",
    oneofName = "opt",
    schemaIndex = 0,
  )
  public val response: AddResponseResponse? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Conversation#ADAPTER",
    oneofName = "opt",
    schemaIndex = 1,
  )
  public val conversation: Conversation? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.GenerateTitleResponse#ADAPTER",
    oneofName = "opt",
    schemaIndex = 2,
  )
  public val title: GenerateTitleResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationAndRespondResponseChunk, Nothing>(ADAPTER, unknownFields) {
  init {
    // If two or more members are set, this throws IllegalArgumentException, so switching payloads
    // through copy needs the old member cleared, e.g. copy(conversation = c, response = null).
    require(countNonNull(response, conversation, title) <= 1) {
        "At most one of response, conversation, title may be non-null"
    }
  }

  public fun copy(
    response: AddResponseResponse? = this.response,
    conversation: Conversation? = this.conversation,
    title: GenerateTitleResponse? = this.title,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationAndRespondResponseChunk =
      CreateConversationAndRespondResponseChunk(response, conversation, title, unknownFields)

  /**
   * Nested members are compared with their own equals, so two chunks are equal only when the same
   * member holds equal content and the unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationAndRespondResponseChunk) return false
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    if (conversation != other.conversation) return false
    if (title != other.title) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // An unset member adds 0 to the 37-based mix, and the result is cached in the base class field
    // the same way as in other messages.
    result = result * 37 + (response?.hashCode() ?: 0)
    result = result * 37 + (conversation?.hashCode() ?: 0)
    result = result * 37 + (title?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only the member that is set gets listed, so an empty chunk prints
   * CreateConversationAndRespondResponseChunk{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (response != null) result += """response=$response"""
    if (conversation != null) result += """conversation=$conversation"""
    if (title != null) result += """title=$title"""
    return result.joinToString(prefix = "CreateConversationAndRespondResponseChunk{", separator =
        ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateConversationAndRespondResponseChunk> = object :
        ProtoAdapter<CreateConversationAndRespondResponseChunk>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateConversationAndRespondResponseChunk::class, 
      "type.googleapis.com/pellevo.CreateConversationAndRespondResponseChunk", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // encodedSizeWithTag returns 0 for a null member, so only the set payload counts, including
      // its tag and the length prefix of the nested message.
      override fun encodedSize(`value`: CreateConversationAndRespondResponseChunk): Int {
        var size = value.unknownFields.size
        size += AddResponseResponse.ADAPTER.encodedSizeWithTag(1, value.response)
        size += Conversation.ADAPTER.encodedSizeWithTag(2, value.conversation)
        size += GenerateTitleResponse.ADAPTER.encodedSizeWithTag(3, value.title)
        return size
      }

      // encodeWithTag writes nothing for null, so this needs none of the default-value checks used
      // for scalar fields.
      override fun encode(writer: ProtoWriter, `value`: CreateConversationAndRespondResponseChunk) {
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
        Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 3, value.title)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: CreateConversationAndRespondResponseChunk) {
        // Writing runs back to front (unknown bytes, then tags 3, 2, 1), so the finished buffer
        // has the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 3, value.title)
        Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
      }

      override fun decode(reader: ProtoReader): CreateConversationAndRespondResponseChunk {
        var response: AddResponseResponse? = null
        var conversation: Conversation? = null
        var title: GenerateTitleResponse? = null
        // If the input holds two different oneof tags, both variables end up non-null and the
        // constructor's check throws. A repeated tag just overwrites, which keeps the last copy.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response = AddResponseResponse.ADAPTER.decode(reader)
            2 -> conversation = Conversation.ADAPTER.decode(reader)
            3 -> title = GenerateTitleResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationAndRespondResponseChunk(
          response = response,
          conversation = conversation,
          title = title,
          unknownFields = unknownFields
        )
      }

      // Each member that is present is redacted by its own adapter, so redacted fields inside
      // nested messages are cleared as well.
      override fun redact(`value`: CreateConversationAndRespondResponseChunk):
          CreateConversationAndRespondResponseChunk = value.copy(
        response = value.response?.let(AddResponseResponse.ADAPTER::redact),
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        title = value.title?.let(GenerateTitleResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
