/*
 * Holds a proto3 response whose three fields share the oneof "opt", so at most one of a
 * conversation, a share-link path string or a team switch prompt is set, and converts it to and
 * from protobuf bytes through the companion ADAPTER. Every instance, including those made by copy
 * and decode, passes through the constructor, whose init check enforces the oneof rule. Decode
 * gathers whichever of tags 1–3 appear and then constructs, so input carrying two different oneof
 * tags throws instead of picking one. Equality and hashing include unknownFields, and the hash is
 * cached after its first computation.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class GetConversationResponse(
  conversation: Conversation? = null,
  share_link_path: String? = null,
  team_switch_prompt: GrokForTeamsSwitchPrompt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 of the oneof; null means this branch is not the one set.
   */
  @WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    oneofName = "opt",
    schemaIndex = 0,
  )
  public val conversation: Conversation? = conversation

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "shareLinkPath",
    oneofName = "opt",
    schemaIndex = 1,
  )
  public val share_link_path: String? = share_link_path

  @WireField(
    tag = 3,
    adapter = "pellevo.GrokForTeamsSwitchPrompt#ADAPTER",
    jsonName = "teamSwitchPrompt",
    oneofName = "opt",
    schemaIndex = 2,
  )
  public val team_switch_prompt: GrokForTeamsSwitchPrompt? = team_switch_prompt

  init {
    // countNonNull counts the arguments that are not null, so passing a conversation and a
    // share_link_path gives 2 and require throws IllegalArgumentException; a copy that sets a
    // second field without nulling the first fails the same way.
    require(countNonNull(conversation, share_link_path, team_switch_prompt) <= 1) {
      "At most one of conversation, share_link_path, team_switch_prompt may be non-null"
    }
  }

  /**
   * Always throws AssertionError, so callers change values through copy instead.
   */
  @Deprecated("Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    conversation: Conversation? = this.conversation,
    share_link_path: String? = this.share_link_path,
    team_switch_prompt: GrokForTeamsSwitchPrompt? = this.team_switch_prompt,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationResponse = GetConversationResponse(conversation, share_link_path,
      team_switch_prompt, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationResponse) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    if (share_link_path != other.share_link_path) return false
    if (team_switch_prompt != other.team_switch_prompt) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed; the result is stored back so later calls skip
    // the arithmetic.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + (share_link_path?.hashCode() ?: 0)
      result = result * 37 + (team_switch_prompt?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation != null) result += """conversation=$conversation"""
    // share_link_path is the only raw text field here, so it goes through sanitize before being
    // printed, while the nested messages print through their own toString.
    if (share_link_path != null) result += """share_link_path=${sanitize(share_link_path)}"""
    if (team_switch_prompt != null) result += """team_switch_prompt=$team_switch_prompt"""
    return result.joinToString(prefix = "GetConversationResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationResponse> = object :
        ProtoAdapter<GetConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationResponse::class, 
      "type.googleapis.com/pellevo.GetConversationResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Absent fields contribute no bytes, and a non-null empty share_link_path is still counted
      // and written, keeping the oneof presence that proto3 otherwise drops for default strings.
      public override fun encodedSize(`value`: GetConversationResponse): Int {
        var size = value.unknownFields.size
        size += Conversation.ADAPTER.encodedSizeWithTag(1, value.conversation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.share_link_path)
        size += GrokForTeamsSwitchPrompt.ADAPTER.encodedSizeWithTag(3, value.team_switch_prompt)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetConversationResponse): Unit {
        Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_link_path)
        GrokForTeamsSwitchPrompt.ADAPTER.encodeWithTag(writer, 3, value.team_switch_prompt)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // the forward encode, unknown fields first and tag 1 last, to produce the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetConversationResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        GrokForTeamsSwitchPrompt.ADAPTER.encodeWithTag(writer, 3, value.team_switch_prompt)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_link_path)
        Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
      }

      public override fun decode(reader: ProtoReader): GetConversationResponse {
        var conversation: Conversation? = null
        var share_link_path: String? = null
        var team_switch_prompt: GrokForTeamsSwitchPrompt? = null
        // forEachTag runs the lambda for each tag in the input and returns the bytes of every tag
        // passed to readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs more than once, the later value replaces the earlier one rather than
            // being merged.
            1 -> conversation = Conversation.ADAPTER.decode(reader)
            2 -> share_link_path = ProtoAdapter.STRING.decode(reader)
            3 -> team_switch_prompt = GrokForTeamsSwitchPrompt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationResponse(
          conversation = conversation,
          share_link_path = share_link_path,
          team_switch_prompt = team_switch_prompt,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters, share_link_path is kept as is, and
      // unknown fields are dropped because their contents cannot be inspected.
      public override fun redact(`value`: GetConversationResponse): GetConversationResponse =
          value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        team_switch_prompt = value.team_switch_prompt?.let(GrokForTeamsSwitchPrompt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
