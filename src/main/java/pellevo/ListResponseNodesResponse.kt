/*
 * Holds the result of listing response nodes: a list of ResponseNode under tag 1 and a list of
 * InflightResponse under tag 2, plus unrecognised bytes kept from decoding. The two lists are
 * separate on the wire, so entries of either tag may arrive interleaved; each is sorted into its
 * own list by tag and keeps its arrival order. ADAPTER hands every element to that element type's
 * own ADAPTER for sizing, writing, reading and redaction. The rest of the class compares, hashes
 * and prints the two lists together with unknownFields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import okio.ByteString

/**
 * List response nodes response
 */
public class ListResponseNodesResponse(
  response_nodes: List<ResponseNode> = emptyList(),
  inflight_responses: List<InflightResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListResponseNodesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.ResponseNode#ADAPTER",
    jsonName = "responseNodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Order follows the order in which tag-1 entries were read or passed in; an empty list writes
   * nothing.
   */
  public val response_nodes: List<ResponseNode> = immutableCopyOf("response_nodes",
      response_nodes)

  @field:WireField(
    tag = 2,
    adapter = "pellevo.InflightResponse#ADAPTER",
    jsonName = "inflightResponses",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Kept separate from response_nodes; nothing ties an in-flight entry to a position in the other
   * list.
   */
  public val inflight_responses: List<InflightResponse> = immutableCopyOf("inflight_responses",
      inflight_responses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListResponseNodesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality checks element by element in order, so the same nodes in a different order
    // make two responses unequal.
    if (response_nodes != other.response_nodes) return false
    if (inflight_responses != other.inflight_responses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 marks the cache in super.hashCode as empty; the fields mixed in here must stay the same
    // ones equals compares.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_nodes.hashCode()
      result = result * 37 + inflight_responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each list is printed only when non-empty, so a response carrying only unknown bytes prints
    // as ListResponseNodesResponse{}.
    if (response_nodes.isNotEmpty()) result += """response_nodes=$response_nodes"""
    if (inflight_responses.isNotEmpty()) result += """inflight_responses=$inflight_responses"""
    return result.joinToString(prefix = "ListResponseNodesResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    response_nodes: List<ResponseNode> = this.response_nodes,
    inflight_responses: List<InflightResponse> = this.inflight_responses,
    unknownFields: ByteString = this.unknownFields,
  ): ListResponseNodesResponse = ListResponseNodesResponse(response_nodes, inflight_responses,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListResponseNodesResponse> = object :
        ProtoAdapter<ListResponseNodesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListResponseNodesResponse::class, 
      "type.googleapis.com/pellevo.ListResponseNodesResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ListResponseNodesResponse): Int {
        var size = value.unknownFields.size
        // Each element costs a key byte, a length varint and its body: one 5-byte node and two
        // 200-byte in-flight entries add 7 + 2 × (1 + 2 + 200) = 413.
        size += ResponseNode.ADAPTER.asRepeated().encodedSizeWithTag(1, value.response_nodes)
        size += InflightResponse.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.inflight_responses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListResponseNodesResponse) {
        // Tag-1 entries go out first, then tag-2 entries, then unknown bytes last.
        ResponseNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.response_nodes)
        InflightResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.inflight_responses)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListResponseNodesResponse) {
        // The reverse of the forward order, so the finished buffer read from the front holds tag
        // 1, then tag 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        InflightResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.inflight_responses)
        ResponseNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.response_nodes)
      }

      override fun decode(reader: ProtoReader): ListResponseNodesResponse {
        val response_nodes = mutableListOf<ResponseNode>()
        val inflight_responses = mutableListOf<InflightResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Both lists grow in arrival order, and interleaved tags 1 and 2 still land in their
            // own lists.
            1 -> response_nodes.add(ResponseNode.ADAPTER.decode(reader))
            2 -> inflight_responses.add(InflightResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListResponseNodesResponse(
          response_nodes = response_nodes,
          inflight_responses = inflight_responses,
          unknownFields = unknownFields
        )
      }

      // Each element in both lists is redacted by its own adapter, and unknown bytes are dropped.
      override fun redact(`value`: ListResponseNodesResponse): ListResponseNodesResponse =
          value.copy(
        response_nodes = value.response_nodes.redactElements(ResponseNode.ADAPTER),
        inflight_responses = value.inflight_responses.redactElements(InflightResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
