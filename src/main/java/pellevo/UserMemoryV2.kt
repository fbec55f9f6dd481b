/*
 * Carries one memory entry as a 64-bit id on tag 1 and a text content on tag 2, plus any
 * unrecognised bytes. The adapter's encodedSize and both encoders apply the same default tests (id
 * 0L, content ""), so the size predicted for a length prefix matches what is written. Decode
 * starts from the same defaults, so an entry whose fields were absent on the wire and one whose
 * fields were set to their defaults come back identical. equals, hashCode and copy all cover the
 * same three values.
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
public class UserMemoryV2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserMemoryV2, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two entries with the same id and content still differ if
   * they carried different unrecognised bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserMemoryV2) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (content != other.content) return false
    return true
  }

  /**
   * Folds unknownFields, id and content in that order with multiplier 37, then stores the result
   * in the base class; a computed value of 0 is not cached and is recomputed next time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + content.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields are always listed, even at their defaults; content goes through sanitize while id
   * prints as a plain number.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """content=${sanitize(content)}"""
    return result.joinToString(prefix = "UserMemoryV2{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Long = this.id,
    content: String = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): UserMemoryV2 = UserMemoryV2(id, content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserMemoryV2> = object : ProtoAdapter<UserMemoryV2>(
      FieldEncoding.LENGTH_DELIMITED,
      UserMemoryV2::class,
      "type.googleapis.com/pellevo.UserMemoryV2",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: UserMemoryV2): Int {
        var size = value.unknownFields.size
        // These skip conditions must stay identical to the ones in both encode methods, or a
        // length prefix written from this size would not match the bytes that follow.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserMemoryV2) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run in the opposite order
      // (unknown bytes, tag 2, tag 1) to produce the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: UserMemoryV2) {
        writer.writeBytes(value.unknownFields)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): UserMemoryV2 {
        var id: Long = 0L
        var content: String = ""
        // If a tag occurs more than once, the later value overwrites the earlier: tag 1 read as 3
        // and then as 7 yields id 7.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserMemoryV2(
          id = id,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Neither field is treated as sensitive, so redaction keeps id and content and only discards
      // the unrecognised bytes.
      override fun redact(`value`: UserMemoryV2): UserMemoryV2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
