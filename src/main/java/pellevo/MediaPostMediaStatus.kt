/*
 * Defines the MediaPostMediaStatus constants, numbered 0 to 4, as a proto3 enum. The companion
 * ADAPTER resolves wire numbers back to constants through fromValue.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MediaPostMediaStatus(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_MEDIA_STATUS_INVALID(0),
  MEDIA_POST_MEDIA_STATUS_DRAFT_STARTED(1),
  MEDIA_POST_MEDIA_STATUS_DRAFT_COMPLETE(2),
  MEDIA_POST_MEDIA_STATUS_DRAFT_FAILED(3),
  MEDIA_POST_MEDIA_STATUS_PUBLISHED(4),
  ;

  public companion object {
    /**
     * MEDIA_POST_MEDIA_STATUS_INVALID, numbered 0, is given as the identity value, the proto3
     * default for this enum.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostMediaStatus> = object : EnumAdapter<MediaPostMediaStatus>(
      MediaPostMediaStatus::class, 
      Syntax.PROTO_3, 
      MEDIA_POST_MEDIA_STATUS_INVALID
    ) {
      public override fun fromValue(`value`: Int): MediaPostMediaStatus? =
          MediaPostMediaStatus.fromValue(value)
    }

    /**
     * Numbers below 0 or above 4 yield null. A status added to the enum must also get a branch
     * here, or fromValue returns null for its number.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostMediaStatus? = when (value) {
      0 -> MEDIA_POST_MEDIA_STATUS_INVALID
      1 -> MEDIA_POST_MEDIA_STATUS_DRAFT_STARTED
      2 -> MEDIA_POST_MEDIA_STATUS_DRAFT_COMPLETE
      3 -> MEDIA_POST_MEDIA_STATUS_DRAFT_FAILED
      4 -> MEDIA_POST_MEDIA_STATUS_PUBLISHED
      else -> null
    }
  }
}
