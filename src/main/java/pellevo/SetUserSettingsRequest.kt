/*
 * Models a request to change user settings: six optional on/off flags plus a free-form struct of
 * preferences, each tagged for the protobuf wire format. A null field means the caller did not
 * send it, so only fields that are set are encoded, printed, or counted in size. ADAPTER turns
 * instances into bytes and back. Decoding fills local variables by tag and then builds one
 * instance from them, keeping unrecognised tags as unknown bytes. equals, hashCode, copy and
 * redact all walk the same fixed set of fields, so adding a field means updating each of them
 * together with the adapter.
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
import pellevo.Internal
import okio.ByteString

/**
 * Each Boolean is nullable so "not sent" stays distinct from false; the tag numbers in the
 * annotations are what the adapter writes and reads, so they must not be renumbered.
 */
public class SetUserSettingsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "excludeFromTraining",
    schemaIndex = 0,
  )
  public val exclude_from_training: Boolean? = null,
  preferences: Any? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowXPersonalization",
    schemaIndex = 2,
  )
  public val allow_x_personalization: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableMemory",
    schemaIndex = 3,
  )
  public val enable_memory: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowShareIndexing",
    schemaIndex = 4,
  )
  public val allow_share_indexing: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowCompanionNotifications",
    schemaIndex = 5,
  )
  public val allow_companion_notifications: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowAutoShare",
    schemaIndex = 6,
  )
  public val allow_auto_share: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetUserSettingsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than in the constructor because the stored value is derived from
   * the constructor argument.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_VALUE",
    schemaIndex = 1,
  )
  /**
   * Passes the argument through Internal.immutableCopyOfStruct under the field name "preferences",
   * and stores the result instead of the caller's object.
   */
  public val preferences: Any? = Internal.immutableCopyOfStruct("preferences", preferences)

  /**
   * Always throws; build changed instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Parameters default to the current values, so copy(enable_memory = true) changes one flag and
   * keeps the rest; preferences passes through the constructor's struct copy again.
   */
  public fun copy(
    exclude_from_training: Boolean? = this.exclude_from_training,
    preferences: Any? = this.preferences,
    allow_x_personalization: Boolean? = this.allow_x_personalization,
    enable_memory: Boolean? = this.enable_memory,
    allow_share_indexing: Boolean? = this.allow_share_indexing,
    allow_companion_notifications: Boolean? = this.allow_companion_notifications,
    allow_auto_share: Boolean? = this.allow_auto_share,
    unknownFields: ByteString = this.unknownFields,
  ): SetUserSettingsRequest = SetUserSettingsRequest(exclude_from_training, preferences,
      allow_x_personalization, enable_memory, allow_share_indexing, allow_companion_notifications,
      allow_auto_share, unknownFields)

  /**
   * Unknown bytes count toward equality, so two requests with the same flags but different
   * unrecognised fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetUserSettingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (exclude_from_training != other.exclude_from_training) return false
    if (preferences != other.preferences) return false
    if (allow_x_personalization != other.allow_x_personalization) return false
    if (enable_memory != other.enable_memory) return false
    if (allow_share_indexing != other.allow_share_indexing) return false
    if (allow_companion_notifications != other.allow_companion_notifications) return false
    if (allow_auto_share != other.allow_auto_share) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a set
   * of values whose hash works out to 0 is recomputed on every call. Each step multiplies by 37
   * and adds one field's hash, with null adding 0: with unknown-bytes hash u and only
   * allow_auto_share = true, the result is u*37^7 + 1231, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (exclude_from_training?.hashCode() ?: 0)
      result = result * 37 + (preferences?.hashCode() ?: 0)
      result = result * 37 + (allow_x_personalization?.hashCode() ?: 0)
      result = result * 37 + (enable_memory?.hashCode() ?: 0)
      result = result * 37 + (allow_share_indexing?.hashCode() ?: 0)
      result = result * 37 + (allow_companion_notifications?.hashCode() ?: 0)
      result = result * 37 + (allow_auto_share?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a request with only enable_memory = true prints
   * "SetUserSettingsRequest{enable_memory=true}" and one with none prints
   * "SetUserSettingsRequest{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (exclude_from_training != null) result += "exclude_from_training=$exclude_from_training"
    if (preferences != null) result += "preferences=$preferences"
    if (allow_x_personalization != null) result +=
        "allow_x_personalization=$allow_x_personalization"
    if (enable_memory != null) result += "enable_memory=$enable_memory"
    if (allow_share_indexing != null) result += "allow_share_indexing=$allow_share_indexing"
    if (allow_companion_notifications != null) result +=
        "allow_companion_notifications=$allow_companion_notifications"
    if (allow_auto_share != null) result += "allow_auto_share=$allow_auto_share"
    return result.joinToString(prefix = "SetUserSettingsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetUserSettingsRequest> = object :
        ProtoAdapter<SetUserSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetUserSettingsRequest::class, 
      "type.googleapis.com/pellevo.SetUserSettingsRequest", 
      Syntax.PROTO_3, 
      null, 
      "settings.proto"
    ) {
      // encodedSizeWithTag gives 0 for null, so absent fields cost nothing; a set flag, even
      // false, costs one tag byte plus one value byte. For example, two flags set and no unknown
      // bytes give 4.
      override fun encodedSize(`value`: SetUserSettingsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exclude_from_training)
        size += ProtoAdapter.STRUCT_VALUE.encodedSizeWithTag(2, value.preferences)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allow_x_personalization)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enable_memory)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.allow_share_indexing)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.allow_companion_notifications)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.allow_auto_share)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last; encodedSize must
      // count exactly what is written here.
      override fun encode(writer: ProtoWriter, `value`: SetUserSettingsRequest) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exclude_from_training)
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.preferences)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_x_personalization)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_memory)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allow_share_indexing)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_companion_notifications)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.allow_auto_share)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps here run in the exact
      // opposite order of the forward encoder to produce the same bytes, with the unknown bytes
      // still ending up last.
      override fun encode(writer: ReverseProtoWriter, `value`: SetUserSettingsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.allow_auto_share)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_companion_notifications)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allow_share_indexing)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_memory)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_x_personalization)
        ProtoAdapter.STRUCT_VALUE.encodeWithTag(writer, 2, value.preferences)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exclude_from_training)
      }

      // Each local starts as null, so a tag that never appears leaves its field absent. If a tag
      // repeats, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): SetUserSettingsRequest {
        var exclude_from_training: Boolean? = null
        var preferences: Any? = null
        var allow_x_personalization: Boolean? = null
        var enable_memory: Boolean? = null
        var allow_share_indexing: Boolean? = null
        var allow_companion_notifications: Boolean? = null
        var allow_auto_share: Boolean? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // Tags outside 1 to 7 are kept as unknown bytes rather than dropped, so re-encoding
          // preserves them.
          when (tag) {
            1 -> exclude_from_training = ProtoAdapter.BOOL.decode(reader)
            2 -> preferences = ProtoAdapter.STRUCT_VALUE.decode(reader)
            3 -> allow_x_personalization = ProtoAdapter.BOOL.decode(reader)
            4 -> enable_memory = ProtoAdapter.BOOL.decode(reader)
            5 -> allow_share_indexing = ProtoAdapter.BOOL.decode(reader)
            6 -> allow_companion_notifications = ProtoAdapter.BOOL.decode(reader)
            7 -> allow_auto_share = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must close the token that beginMessage returned before the loop; it yields the unknown
        // bytes gathered during it.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return SetUserSettingsRequest(
          exclude_from_training = exclude_from_training,
          preferences = preferences,
          allow_x_personalization = allow_x_personalization,
          enable_memory = enable_memory,
          allow_share_indexing = allow_share_indexing,
          allow_companion_notifications = allow_companion_notifications,
          allow_auto_share = allow_auto_share,
          unknownFields = unknownFields
        )
      }

      // Only preferences is redacted through the struct adapter, with null staying null; the flags
      // pass through unchanged, and the unknown bytes are cleared.
      override fun redact(`value`: SetUserSettingsRequest): SetUserSettingsRequest = value.copy(
        preferences = value.preferences?.let(ProtoAdapter.STRUCT_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
