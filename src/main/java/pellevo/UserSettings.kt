/*
 * Wraps a single free-form value, preferences, that travels on tag 2 through
 * ProtoAdapter.STRUCT_VALUE, plus any unrecognised bytes. The constructor stores preferences
 * through Internal.immutableCopyOfStruct, and all later reads see that stored value. Unlike the
 * scalar fields in the other messages, the adapter applies no default test here. encodedSize and
 * both encoders pass preferences to STRUCT_VALUE even when it is null, so that adapter decides
 * what gets written. Decode leaves preferences null when tag 2 is absent.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from settings.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class UserSettings(
  preferences: Any? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSettings, Nothing>(ADAPTER, unknownFields) {
  /** The user's free-form preferences (a protobuf Struct, tag 2, as in SetUserSettingsRequest). */
  public val preferences: Any? = Internal.immutableCopyOfStruct("preferences", preferences)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * preferences is compared through its own equals, so equality follows however the stored Struct
   * value defines it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (preferences != other.preferences) return false

    return true
  }

  /**
   * A null preferences adds 0 to the hash before the result is cached in the base class.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (preferences?.hashCode() ?: 0)

      super.hashCode = result
    }
    return result
  }

  /**
   * preferences prints through its own toString without sanitize, and only when it is not null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (preferences != null) result += "preferences=$preferences"

    return result.joinToString(prefix = "UserSettings{", separator = ", ", postfix = "}")
  }

  public fun copy(
    preferences: Any? = this.preferences,
    unknownFields: ByteString = this.unknownFields,
  ): UserSettings = UserSettings(preferences, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSettings> = object : ProtoAdapter<UserSettings>(
      FieldEncoding.LENGTH_DELIMITED,
      UserSettings::class,
      "type.googleapis.com/pellevo.UserSettings",
      Syntax.PROTO_3,
      null,
      "settings.proto"
    ) {
      // Tag 2 is counted with no null check, matching the two encoders, so the predicted size
      // equals the written length.
      override fun encodedSize(`value`: UserSettings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRUCT_VALUE.encodedSizeWithTag(2, value.preferences)

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserSettings) {
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.preferences)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UserSettings) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.preferences)
      }

      // A second tag 2 replaces the earlier value rather than merging into it, and a missing tag
      // leaves preferences null.
      override fun decode(reader: ProtoReader): UserSettings {
        var preferences: Any? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> preferences = ProtoAdapter.STRUCT_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSettings(
          preferences = preferences,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into preferences through STRUCT_VALUE.redact and keeps a null value as
      // null; the unrecognised bytes are dropped.
      override fun redact(`value`: UserSettings): UserSettings = value.copy(
        preferences = value.preferences?.let(ProtoAdapter.STRUCT_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
