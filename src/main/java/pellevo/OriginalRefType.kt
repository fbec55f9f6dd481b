package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Proto3 enum from media.proto. The numbers are the values sent on the wire; a number with no constant
 * decodes to null from [fromValue] and is kept by message decoders as an unknown field.
 */
public enum class OriginalRefType(
  override val `value`: Int,
) : WireEnum {
  ORIGINAL_REF_TYPE_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OriginalRefType> = object : EnumAdapter<OriginalRefType>(
      OriginalRefType::class,
      Syntax.PROTO_3,
      ORIGINAL_REF_TYPE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): OriginalRefType? = OriginalRefType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OriginalRefType? = when (`value`) {
      0 -> ORIGINAL_REF_TYPE_UNSPECIFIED
      else -> null
    }
  }
}
