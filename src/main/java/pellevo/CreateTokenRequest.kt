/*
 * Defines an immutable proto3 message with four optional strings, an optional dispatch flag and a
 * string-to-string map, along with a companion adapter that converts it to and from the protobuf
 * wire format. Instances come from the constructor or from copy. The adapter's encodedSize, encode
 * and decode all walk the same six tags. Any tag the adapter does not recognize is kept as raw
 * bytes in unknownFields, so decoding and then re-encoding preserves it. equals and hashCode cover
 * every field including unknownFields, and the hash is cached in the base Message after it is
 * first computed.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The scalar fields are nullable so that absent differs from set: the adapter writes a field only
 * when it is non-null, so an empty string is still written.
 */
public class CreateTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "agentName",
    schemaIndex = 1,
  )
  public val agent_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sessionPayload",
    schemaIndex = 2,
  )
  public val session_payload: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "requestAgentDispatch",
    schemaIndex = 3,
  )
  public val request_agent_dispatch: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "livekitUrl",
    schemaIndex = 4,
  )
  public val livekit_url: String? = null,
  params: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTokenRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 6,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
  )
  /**
   * Declared with string key and value adapters, so it is encoded as a map<string,string> at tag
   * 6; the constructor argument passes through immutableCopyOf before being stored.
   */
  public val params: Map<String, String> = immutableCopyOf("params", params)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the hidden deprecation keeps Kotlin callers from reaching it, so copy is the
   * way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so copy(agent_name = "x") changes one field and
   * keeps the rest, including unknownFields.
   */
  public fun copy(
    conversation_id: String? = this.conversation_id,
    agent_name: String? = this.agent_name,
    session_payload: String? = this.session_payload,
    request_agent_dispatch: Boolean? = this.request_agent_dispatch,
    livekit_url: String? = this.livekit_url,
    params: Map<String, String> = this.params,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTokenRequest = CreateTokenRequest(conversation_id, agent_name, session_payload,
      request_agent_dispatch, livekit_url, params, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTokenRequest) return false
    // Unknown bytes take part in equality, so two decoded messages with equal known fields but
    // different unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (agent_name != other.agent_name) return false
    if (session_payload != other.session_payload) return false
    if (request_agent_dispatch != other.request_agent_dispatch) return false
    if (livekit_url != other.livekit_url) return false
    if (params != other.params) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode holds the cached value, and 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null contributing 0, so
      // reordering these lines changes the result.
      result = result * 37 + (conversation_id?.hashCode() ?: 0)
      result = result * 37 + (agent_name?.hashCode() ?: 0)
      result = result * 37 + (session_payload?.hashCode() ?: 0)
      result = result * 37 + (request_agent_dispatch?.hashCode() ?: 0)
      result = result * 37 + (livekit_url?.hashCode() ?: 0)
      result = result * 37 + params.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields and a non-empty params map are listed; strings pass through sanitize,
    // while the Boolean and the map are printed directly, so an all-default instance prints
    // CreateTokenRequest{}.
    val result = mutableListOf<String>()
    if (conversation_id != null) result += """conversation_id=${sanitize(conversation_id)}"""
    if (agent_name != null) result += """agent_name=${sanitize(agent_name)}"""
    if (session_payload != null) result += """session_payload=${sanitize(session_payload)}"""
    if (request_agent_dispatch != null)
        result += """request_agent_dispatch=$request_agent_dispatch"""
    if (livekit_url != null) result += """livekit_url=${sanitize(livekit_url)}"""
    if (params.isNotEmpty()) result += """params=$params"""
    return result.joinToString(prefix = "CreateTokenRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0

    /**
     * Length-delimited adapter carrying the type URL and proto3 syntax; it is handed to Message's
     * constructor so the base class can serialize this type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateTokenRequest> = object :
        ProtoAdapter<CreateTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateTokenRequest::class, 
      "type.googleapis.com/pellevo.CreateTokenRequest", 
      PROTO_3, 
      null, 
      "livekit.proto"
    ) {
      // Built on first use and shared by every call; each map entry is read or written as its own
      // tag-6 record of a string key and a string value.
      private val paramsAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // Adds the raw unknownFields length to each non-null field's tagged size; it must agree
      // field for field with what encode writes.
      public override fun encodedSize(value: CreateTokenRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.agent_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.session_payload)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.request_agent_dispatch)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.livekit_url)
        size += paramsAdapter.encodedSizeWithTag(6, value.params)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CreateTokenRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.agent_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_payload)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.request_agent_dispatch)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.livekit_url)
        paramsAdapter.encodeWithTag(writer, 6, value.params)
        // Unknown bytes go after the known fields, so re-encoding a decoded message keeps data
        // this type does not recognize.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output back to front, so the steps run in the opposite order of
      // the forward encode to produce the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, value: CreateTokenRequest) {
        writer.writeBytes(value.unknownFields)
        paramsAdapter.encodeWithTag(writer, 6, value.params)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.livekit_url)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.request_agent_dispatch)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_payload)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.agent_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): CreateTokenRequest {
        var conversation_id: String? = null
        var agent_name: String? = null
        var session_payload: String? = null
        var request_agent_dispatch: Boolean? = null
        var livekit_url: String? = null
        val params = mutableMapOf<String, String>()
        // forEachTag visits each field in the input and returns the bytes gathered by
        // readUnknownField; if a scalar tag appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> agent_name = ProtoAdapter.STRING.decode(reader)
            3 -> session_payload = ProtoAdapter.STRING.decode(reader)
            4 -> request_agent_dispatch = ProtoAdapter.BOOL.decode(reader)
            5 -> livekit_url = ProtoAdapter.STRING.decode(reader)
            // Entries are merged with putAll, so a key repeated across tag-6 records keeps the
            // later value.
            6 -> params.putAll(paramsAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTokenRequest(
          conversation_id = conversation_id,
          agent_name = agent_name,
          session_payload = session_payload,
          request_agent_dispatch = request_agent_dispatch,
          livekit_url = livekit_url,
          params = params,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields; every known field, including session_payload and
      // params, is kept unchanged.
      public override fun redact(value: CreateTokenRequest): CreateTokenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
