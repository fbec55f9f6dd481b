/*
 * Defines the MediaPostSource constants, numbered 0 to 4, as a proto3 enum. The companion ADAPTER
 * converts wire numbers back through fromValue.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class MediaPostSource(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_SOURCE_INVALID(0),
  MEDIA_POST_SOURCE_PUBLIC(1),
  MEDIA_POST_SOURCE_LIKED(2),
  MEDIA_POST_SOURCE_OWNED(3),
  MEDIA_POST_SOURCE_CHARACTER_MENTIONED(4),
  ;

  public companion object {
    /**
     * MEDIA_POST_SOURCE_INVALID, numbered 0, serves as the identity value that proto3 uses as the
     * default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostSource> = object : EnumAdapter<MediaPostSource>(
      MediaPostSource::class, 
      Syntax.PROTO_3, 
      MEDIA_POST_SOURCE_INVALID
    ) {
      public override fun fromValue(`value`: Int): MediaPostSource? =
          MediaPostSource.fromValue(value)
    }

    /**
     * Unlisted numbers, such as 5 or -1, return null rather than throwing.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostSource? = when (value) {
      0 -> MEDIA_POST_SOURCE_INVALID
      1 -> MEDIA_POST_SOURCE_PUBLIC
      2 -> MEDIA_POST_SOURCE_LIKED
      3 -> MEDIA_POST_SOURCE_OWNED
      4 -> MEDIA_POST_SOURCE_CHARACTER_MENTIONED
      else -> null
    }
  }
}
