/*
 * Defines the MediaPostActionType constants, each bound to a fixed proto3 wire number from 0 to 5.
 * The companion ADAPTER maps numbers read from the wire back to constants by calling fromValue.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MediaPostActionType(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_ACTION_TYPE_INVALID(0),
  MEDIA_POST_ACTION_TYPE_LIKE(1),
  MEDIA_POST_ACTION_TYPE_SHARE(2),
  MEDIA_POST_ACTION_TYPE_DOWNLOAD(3),
  MEDIA_POST_ACTION_TYPE_DELETE(4),
  MEDIA_POST_ACTION_TYPE_UPSCALE_VIDEO(5),
  ;

  public companion object {
    /**
     * The 0 constant is passed as the identity value, which proto3 treats as the default for a
     * field of this type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostActionType> = object : EnumAdapter<MediaPostActionType>(
      MediaPostActionType::class, 
      Syntax.PROTO_3, 
      MEDIA_POST_ACTION_TYPE_INVALID
    ) {
      public override fun fromValue(`value`: Int): MediaPostActionType? =
          MediaPostActionType.fromValue(value)
    }

    /**
     * Numbers outside 0 to 5 return null instead of throwing. A new constant needs its own branch
     * here, or lookups for it return null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostActionType? = when (value) {
      0 -> MEDIA_POST_ACTION_TYPE_INVALID
      1 -> MEDIA_POST_ACTION_TYPE_LIKE
      2 -> MEDIA_POST_ACTION_TYPE_SHARE
      3 -> MEDIA_POST_ACTION_TYPE_DOWNLOAD
      4 -> MEDIA_POST_ACTION_TYPE_DELETE
      5 -> MEDIA_POST_ACTION_TYPE_UPSCALE_VIDEO
      else -> null
    }
  }
}
