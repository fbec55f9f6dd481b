/*
 * Defines the MediaPostType constants, numbered 0 to 3 on the wire. The companion ADAPTER decodes
 * them through fromValue.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MediaPostType(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_TYPE_INVALID(0),
  MEDIA_POST_TYPE_IMAGE(1),
  MEDIA_POST_TYPE_VIDEO(2),
  MEDIA_POST_TYPE_TEMPLATE(3),
  ;

  public companion object {
    /**
     * The identity value is MEDIA_POST_TYPE_INVALID, numbered 0, the proto3 default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostType> = object : EnumAdapter<MediaPostType>(
      MediaPostType::class, 
      Syntax.PROTO_3, 
      MEDIA_POST_TYPE_INVALID
    ) {
      public override fun fromValue(`value`: Int): MediaPostType? = MediaPostType.fromValue(value)
    }

    /**
     * Only 0 to 3 resolve to a constant; any other number gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostType? = when (value) {
      0 -> MEDIA_POST_TYPE_INVALID
      1 -> MEDIA_POST_TYPE_IMAGE
      2 -> MEDIA_POST_TYPE_VIDEO
      3 -> MEDIA_POST_TYPE_TEMPLATE
      else -> null
    }
  }
}
