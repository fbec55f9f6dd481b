/*
 * Holds a proto3 message pairing a conversation id with a summary and converts it to and from
 * protobuf bytes through the companion ADAPTER. Empty strings count as absent: encodedSize and
 * both encode overloads skip them, and decode restores them as defaults. Tags other than 1 and 2
 * are carried through a decode and encode round trip inside unknownFields.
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
import okio.ByteString

class UserMemory(
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "convoId",
  )
  val convo_id: String = "",
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "convoSummary",
  )
  val convo_summary: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserMemory, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown field bytes take part in equality, so matching ids and summaries alone are not enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserMemory) return false
    if (unknownFields != other.unknownFields) return false
    if (convo_id != other.convo_id) return false
    if (convo_summary != other.convo_summary) return false
    return true
  }

  /**
   * A cached 0 means not yet computed; otherwise the result is unknownFields' hash times 37 plus
   * convo_id's hash, then times 37 plus convo_summary's hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + convo_id.hashCode()
      result = result * 37 + convo_summary.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """convo_id=${sanitize(convo_id)}"""
    result += """convo_summary=${sanitize(convo_summary)}"""
    return result.joinToString(prefix = "UserMemory{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, unknownFields included.
   */
  fun copy(
    convo_id: String = this.convo_id,
    convo_summary: String = this.convo_summary,
    unknownFields: ByteString = this.unknownFields,
  ): UserMemory = UserMemory(convo_id, convo_summary, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserMemory> = object : ProtoAdapter<UserMemory>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserMemory::class, 
      "type.googleapis.com/pellevo.UserMemory", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // For example, convo_id "a1" with an empty summary gives 4 bytes: tag, length and two data
      // bytes, with nothing counted for tag 2.
      override fun encodedSize(value: UserMemory): Int {
        var size = value.unknownFields.size
        if (value.convo_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.convo_id)
        if (value.convo_summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.convo_summary)
        return size
      }

      // Field order and default checks here match encodedSize, so the size reported for this
      // message fits what is written.
      override fun encode(writer: ProtoWriter, value: UserMemory) {
        if (value.convo_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.convo_id)
        if (value.convo_summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.convo_summary)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills from the end, so unknown bytes go in first and tag 1 last to give the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserMemory) {
        writer.writeBytes(value.unknownFields)
        if (value.convo_summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.convo_summary)
        if (value.convo_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.convo_id)
      }

      // A repeated tag keeps its last value, and any other tag is stored among the unknown bytes
      // instead of failing the decode.
      override fun decode(reader: ProtoReader): UserMemory {
        var convo_id = ""
        var convo_summary = ""
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> convo_id = ProtoAdapter.STRING.decode(reader)
            2 -> convo_summary = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields closes the token from beginMessage and returns the bytes
        // of every skipped field.
        return UserMemory(
          convo_id = convo_id,
          convo_summary = convo_summary,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only unknownFields are cleared; convo_id and convo_summary are kept.
      override fun redact(value: UserMemory): UserMemory = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
