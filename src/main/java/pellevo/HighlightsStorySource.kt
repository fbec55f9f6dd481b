/*
 * Maps the three source numbers to constants, with 0 as the proto3 default passed to the adapter.
 * fromValue returns null for any other number, and the adapter delegates to it.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class HighlightsStorySource(
    override val value: Int,
) : WireEnum {
    HIGHLIGHTS_SOURCE_UNSPECIFIED(0),
    HIGHLIGHTS_SOURCE_HIGHLIGHTS(1),
    HIGHLIGHTS_SOURCE_PHOENIX(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HighlightsStorySource> = object : EnumAdapter<HighlightsStorySource>(
            HighlightsStorySource::class,
            Syntax.PROTO_3,
            HIGHLIGHTS_SOURCE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): HighlightsStorySource? = HighlightsStorySource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): HighlightsStorySource? = when (value) {
            0 -> HIGHLIGHTS_SOURCE_UNSPECIFIED
            1 -> HIGHLIGHTS_SOURCE_HIGHLIGHTS
            2 -> HIGHLIGHTS_SOURCE_PHOENIX
            else -> null
        }
    }
}
