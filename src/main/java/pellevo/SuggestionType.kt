/*
 * Lists the suggestion kinds as a proto3 enum with fixed wire numbers and maps numbers back to
 * constants. The ADAPTER delegates its lookup to fromValue and uses SUGGESTION_TYPE_UNSPECIFIED,
 * number 0, as the default.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SuggestionType(override val value: Int) : WireEnum {
    SUGGESTION_TYPE_UNSPECIFIED(0),
    SUGGESTION_TYPE_SEARCH_COMPLETION(1),
    SUGGESTION_TYPE_STOCK(2),
    SUGGESTION_TYPE_QUICK_ANSWER(3),
    SUGGESTION_TYPE_GROK_COMPLETION(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SuggestionType> = object : EnumAdapter<SuggestionType>(
            SuggestionType::class, 
            Syntax.PROTO_3, 
            SUGGESTION_TYPE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): SuggestionType? = SuggestionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SuggestionType? = when (value) {
            0 -> SUGGESTION_TYPE_UNSPECIFIED
            1 -> SUGGESTION_TYPE_SEARCH_COMPLETION
            2 -> SUGGESTION_TYPE_STOCK
            3 -> SUGGESTION_TYPE_QUICK_ANSWER
            4 -> SUGGESTION_TYPE_GROK_COMPLETION
            else -> null
        }
    }
}
