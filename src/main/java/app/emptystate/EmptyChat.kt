/*
 * Draws the empty-chat logo through a function that takes the composer, the changed flags and a
 * defaults bitmask explicitly, with the layout run inside callComposable. The defaults bitmask
 * decides whether the compact argument counts.
 */
package app.emptystate

import ai.x.grom.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import runtime.callComposable

/** What a chat with no messages shows: the app's logo in the middle ([compact] smaller). */
object EmptyChat {
    @JvmStatic
    fun EmptyChatPlaceholder(
        modifier: Modifier?,
        compact: Boolean,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) {
        // Bit 2 of defaults makes compact fall back to not small. For example, defaults = 2 with
        // compact = true gives a 72dp logo, while defaults = 0 with compact = true gives 48dp.
        val small = defaults and 2 == 0 && compact
        callComposable(composer) {
            // A null modifier falls back to a plain Modifier, so the box still fills its space and
            // centres the logo.
            Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.grok_t_logo_2023), null, Modifier.size(if (small) 48.dp else 72.dp))
            }
        }
    }
}
