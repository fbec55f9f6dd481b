package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// A sports card's team colours, as "#RRGGBB" strings.
@Serializable
data class Colors(
    val primary: String? = null,
    val secondary: String? = null,
)

internal val PlayerColorsSerializer: KSerializer<Colors> = Colors.serializer()
