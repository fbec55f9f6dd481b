/*
 * Supplies two prebuilt TextButton labels that share the theme's primary color and labelLarge
 * style and differ only in their string. The private constructor makes these two instances the
 * only ones.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.x.grom.R

/** Label content for a TextButton; [kind] 0 shows the fallback text, any other value the exit-chat text. */
class TextButtonLabel private constructor(private val kind: Int) {

    companion object {
        @JvmField
        val fallback = TextButtonLabel(0)

        @JvmField
        val exitChat = TextButtonLabel(1)
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            stringResource(if (kind == 0) R.string.dialog_grok_voice_fallback else R.string.dialog_grok_voice_exit_chat),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
