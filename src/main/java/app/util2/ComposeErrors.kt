package app.util2

import ai.x.grom.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** What a screen draws when its content failed to load. */
object ComposeErrors {
    /** The feed's failure message, centred in the space given. */
    @Composable
    fun ErrorContent(modifier: Modifier = Modifier) {
        Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.feed_generic_error), textAlign = TextAlign.Center)
        }
    }
}
