/*
 * Groups three layout settings: an optional nested ReasoningUiLayout, the will_think_long flag and
 * a steer_model_id string, with unknown bytes kept alongside. ADAPTER decodes by tag and delegates
 * tag 1 to ReasoningUiLayout.ADAPTER. It encodes only fields that differ from their default, and
 * encodedSize must sum exactly the bytes encode writes. The nested Effort enum carries its own
 * adapter and fromValue lookup.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class UiLayout(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.ReasoningUiLayout#ADAPTER",
    jsonName = "reasoningUiLayout",
    schemaIndex = 0,
  )
  public val reasoning_ui_layout: ReasoningUiLayout? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "willThinkLong",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val will_think_long: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "steerModelId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val steer_model_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UiLayout, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UiLayout) return false
    // Preserved bytes are compared first, then each declared field. The nested layout is compared
    // with its own equals.
    if (unknownFields != other.unknownFields) return false
    if (reasoning_ui_layout != other.reasoning_ui_layout) return false
    if (will_think_long != other.will_think_long) return false
    if (steer_model_id != other.steer_model_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null reasoning_ui_layout contributes 0, so null and a layout whose hash is 0 mix in the
      // same way. equals still tells them apart.
      result = result * 37 + (reasoning_ui_layout?.hashCode() ?: 0)
      result = result * 37 + will_think_long.hashCode()
      result = result * 37 + steer_model_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // reasoning_ui_layout is printed only when present. The flag and the string are always
    // printed, even at their defaults.
    if (reasoning_ui_layout != null) result += """reasoning_ui_layout=$reasoning_ui_layout"""
    result += """will_think_long=$will_think_long"""
    // The string goes through sanitize before printing, while the boolean and the nested message
    // use their own toString.
    result += """steer_model_id=${sanitize(steer_model_id)}"""
    return result.joinToString(prefix = "UiLayout{", separator = ", ", postfix = "}")
  }

  public fun copy(
    reasoning_ui_layout: ReasoningUiLayout? = this.reasoning_ui_layout,
    will_think_long: Boolean = this.will_think_long,
    steer_model_id: String = this.steer_model_id,
    unknownFields: ByteString = this.unknownFields,
  ): UiLayout = UiLayout(reasoning_ui_layout, will_think_long, steer_model_id, unknownFields)

  /**
   * Reasoning effort. The numbers are the wire values; an unlisted number decodes to null from
   * [fromValue] and is kept by message decoders as an unknown field.
   */
  public enum class Effort(
    override val `value`: Int,
  ) : WireEnum {
    // UNSPECIFIED is the value passed to EnumAdapter as the default, so it is the value that
    // stands for an absent field.
    UNSPECIFIED(0),
    LOW(1),
    HIGH(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Effort> = object : EnumAdapter<Effort>(
        Effort::class,
        Syntax.PROTO_3,
        UNSPECIFIED
      ) {
        // Delegates to the companion fromValue. A null result makes the adapter report an unknown
        // constant instead of returning a value.
        override fun fromValue(`value`: Int): Effort? = Effort.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Effort? = when (`value`) {
        // Only 0, 1 and 2 map to constants; for example, 3 or -1 returns null.
        0 -> UNSPECIFIED
        1 -> LOW
        2 -> HIGH
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UiLayout> = object : ProtoAdapter<UiLayout>(
      FieldEncoding.LENGTH_DELIMITED,
      UiLayout::class,
      "type.googleapis.com/pellevo.UiLayout",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: UiLayout): Int {
        var size = value.unknownFields.size
        // The nested message is counted whenever it is non-null, even when all its own fields are
        // default. Presence is decided by null rather than by content.
        if (value.reasoning_ui_layout != null) size += ReasoningUiLayout.ADAPTER.encodedSizeWithTag(1, value.reasoning_ui_layout)
        if (value.will_think_long != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.will_think_long)
        // Only the empty string is skipped. "abc" costs 5 bytes: one key byte for tag 3 as
        // length-delimited, one length byte and three UTF-8 bytes.
        if (value.steer_model_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.steer_model_id)
        return size
      }

      // The writes must match the three checks in encodedSize exactly, or the length prefix
      // written for an enclosing message would be wrong.
      override fun encode(writer: ProtoWriter, `value`: UiLayout) {
        if (value.reasoning_ui_layout != null) ReasoningUiLayout.ADAPTER.encodeWithTag(writer, 1, value.reasoning_ui_layout)
        if (value.will_think_long != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.will_think_long)
        if (value.steer_model_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.steer_model_id)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in descending tag order because the reverse writer prepends. The final bytes
      // read tags 1, 2 and 3, then the unknown fields, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UiLayout) {
        writer.writeBytes(value.unknownFields)
        if (value.steer_model_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.steer_model_id)
        if (value.will_think_long != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.will_think_long)
        if (value.reasoning_ui_layout != null) ReasoningUiLayout.ADAPTER.encodeWithTag(writer, 1, value.reasoning_ui_layout)
      }

      override fun decode(reader: ProtoReader): UiLayout {
        var reasoning_ui_layout: ReasoningUiLayout? = null
        var will_think_long: Boolean = false
        var steer_model_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier nested message rather than merging into it, so
            // only the last occurrence's fields survive.
            1 -> reasoning_ui_layout = ReasoningUiLayout.ADAPTER.decode(reader)
            2 -> will_think_long = ProtoAdapter.BOOL.decode(reader)
            // Each scalar tag also keeps the last value read if it repeats. Absent tags leave the
            // defaults set just above.
            3 -> steer_model_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UiLayout(
          reasoning_ui_layout = reasoning_ui_layout,
          will_think_long = will_think_long,
          steer_model_id = steer_model_id,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested layout through its own adapter and clears
      // unknownFields. will_think_long and steer_model_id are kept unchanged.
      override fun redact(`value`: UiLayout): UiLayout = value.copy(
        reasoning_ui_layout = value.reasoning_ui_layout?.let(ReasoningUiLayout.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
