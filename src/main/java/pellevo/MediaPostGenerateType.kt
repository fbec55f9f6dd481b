/*
 * Defines the MediaPostGenerateType constants, numbered 0 to 2 on the wire. The companion ADAPTER
 * decodes those numbers by delegating to fromValue.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MediaPostGenerateType(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_GENERATE_TYPE_UNSPECIFIED(0),
  MEDIA_POST_GENERATE_TYPE_IMAGE_GEN(1),
  MEDIA_POST_GENERATE_TYPE_IMAGE_EDIT(2),
  ;

  public companion object {
    /**
     * MEDIA_POST_GENERATE_TYPE_UNSPECIFIED, numbered 0, is the identity value the adapter treats
     * as the proto3 default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostGenerateType> = object : EnumAdapter<MediaPostGenerateType>(
      MediaPostGenerateType::class, 
      Syntax.PROTO_3, 
      MEDIA_POST_GENERATE_TYPE_UNSPECIFIED
    ) {
      public override fun fromValue(`value`: Int): MediaPostGenerateType? =
          MediaPostGenerateType.fromValue(value)
    }

    /**
     * Any number other than 0, 1 or 2, including negative ones, yields null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostGenerateType? = when (value) {
      0 -> MEDIA_POST_GENERATE_TYPE_UNSPECIFIED
      1 -> MEDIA_POST_GENERATE_TYPE_IMAGE_GEN
      2 -> MEDIA_POST_GENERATE_TYPE_IMAGE_EDIT
      else -> null
    }
  }
}
