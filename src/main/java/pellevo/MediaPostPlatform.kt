/*
 * Defines the MediaPostPlatform constants with wire numbers 0, 1 and 2. The companion ADAPTER
 * turns decoded numbers into constants via fromValue.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MediaPostPlatform(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_PLATFORM_INVALID(0),
  MEDIA_POST_PLATFORM_GROK(1),
  MEDIA_POST_PLATFORM_X(2),
  ;

  public companion object {
    /**
     * The adapter uses the 0 constant as its identity value, the proto3 default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostPlatform> = object : EnumAdapter<MediaPostPlatform>(
      MediaPostPlatform::class, 
      Syntax.PROTO_3, 
      MEDIA_POST_PLATFORM_INVALID
    ) {
      public override fun fromValue(`value`: Int): MediaPostPlatform? =
          MediaPostPlatform.fromValue(value)
    }

    /**
     * Maps exactly 0, 1 and 2 to constants; every other number, for example 3, returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostPlatform? = when (value) {
      0 -> MEDIA_POST_PLATFORM_INVALID
      1 -> MEDIA_POST_PLATFORM_GROK
      2 -> MEDIA_POST_PLATFORM_X
      else -> null
    }
  }
}
