/*
 * A proto3 message with one string field under tag 1, plus the bytes of any fields it does not
 * know. Its adapter sizes, writes, reads and redacts it. On write, the string field is skipped
 * while it holds its default value, and the unknown bytes follow it. On read, fields it does not
 * recognise are collected and kept, so a decode followed by an encode passes them on unchanged.
 */
package anonuser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from anonuser.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class CreateAnonUserResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val anon_user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAnonUserResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Kotlin code builds a changed message with copy instead; this builder only throws.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when their unknown bytes also match, so the same id with different
   * unknown fields compares unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateAnonUserResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (anon_user_id != other.anon_user_id) return false
    return true
  }

  /**
   * The hash is cached in the base class, where zero means not computed yet; a hash that really
   * comes out as zero is therefore computed again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The unknown-bytes hash is multiplied by 37 before the id's hash is added, so both parts
      // affect the result.
      result = result * 37 + anon_user_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the id is printed; the unknown bytes are left out.
    result += """anon_user_id=${anon_user_id}"""
    return result.joinToString(prefix = "CreateAnonUserResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    anon_user_id: String = this.anon_user_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateAnonUserResponse = CreateAnonUserResponse(anon_user_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateAnonUserResponse> = object : ProtoAdapter<CreateAnonUserResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateAnonUserResponse::class,
      "type.googleapis.com/anonuser.CreateAnonUserResponse",
      Syntax.PROTO_3,
      null,
      "anonuser.proto"
    ) {
      // This must give the exact byte count that encode writes: the unknown bytes, plus the tagged
      // field only when encode writes it.
      override fun encodedSize(`value`: CreateAnonUserResponse): Int {
        var size = value.unknownFields.size
        if (value.anon_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.anon_user_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateAnonUserResponse) {
        if (value.anon_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anon_user_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the calls come in the opposite order.
      // The bytes still end up as field 1 first, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateAnonUserResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.anon_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anon_user_id)
      }

      override fun decode(reader: ProtoReader): CreateAnonUserResponse {
        var anon_user_id: String = ""
        // forEachTag runs the block for each tag and returns the unknown fields it gathered. If
        // tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anon_user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateAnonUserResponse(
          anon_user_id = anon_user_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the id is kept as it is.
      override fun redact(`value`: CreateAnonUserResponse): CreateAnonUserResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
