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
public enum class TextBoxSize(
  override val `value`: Int,
) : WireEnum {
  TEXT_BOX_SIZE_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TextBoxSize> = object : EnumAdapter<TextBoxSize>(
      TextBoxSize::class,
      Syntax.PROTO_3,
      TEXT_BOX_SIZE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): TextBoxSize? = TextBoxSize.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TextBoxSize? = when (`value`) {
      0 -> TEXT_BOX_SIZE_UNSPECIFIED
      else -> null
    }
  }
}
