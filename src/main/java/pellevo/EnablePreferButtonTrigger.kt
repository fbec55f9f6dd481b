package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Proto3 enum from chat.proto. The numbers are the values sent on the wire; a number with no constant
 * decodes to null from [fromValue] and is kept by message decoders as an unknown field.
 */
public enum class EnablePreferButtonTrigger(
  override val `value`: Int,
) : WireEnum {
  ENABLE_PREFER_BUTTON_TRIGGER_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnablePreferButtonTrigger> = object : EnumAdapter<EnablePreferButtonTrigger>(
      EnablePreferButtonTrigger::class,
      Syntax.PROTO_3,
      ENABLE_PREFER_BUTTON_TRIGGER_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): EnablePreferButtonTrigger? = EnablePreferButtonTrigger.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EnablePreferButtonTrigger? = when (`value`) {
      0 -> ENABLE_PREFER_BUTTON_TRIGGER_UNSPECIFIED
      else -> null
    }
  }
}
