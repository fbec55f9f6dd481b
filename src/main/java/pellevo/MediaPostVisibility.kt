/*
 * Maps the integers 0, 1 and 2 of a proto3 enum to constants and back, and supplies the adapter
 * that reads and writes them, with MEDIA_POST_VISIBILITY_INVALID as the identity value.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MediaPostVisibility(override val value: Int): WireEnum {
    MEDIA_POST_VISIBILITY_INVALID(0),
    MEDIA_POST_VISIBILITY_PUBLIC(1),
    MEDIA_POST_VISIBILITY_PRIVATE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MediaPostVisibility> = object : EnumAdapter<MediaPostVisibility>(
            MediaPostVisibility::class,
            Syntax.PROTO_3,
            MEDIA_POST_VISIBILITY_INVALID
        ) {
            override fun fromValue(value: Int): MediaPostVisibility? = MediaPostVisibility.fromValue(value)
        }

        /**
         * Any number outside 0 to 2 yields null, for example fromValue(3). The adapter's fromValue
         * delegates here, so a new constant also needs a branch in this when.
         */
        @JvmStatic
        fun fromValue(value: Int): MediaPostVisibility? = when (value) {
            0 -> MEDIA_POST_VISIBILITY_INVALID
            1 -> MEDIA_POST_VISIBILITY_PUBLIC
            2 -> MEDIA_POST_VISIBILITY_PRIVATE
            else -> null
        }
    }
}
