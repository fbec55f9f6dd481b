package app.imagine.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.imagine.feed.ImageFeedComponent
import app.sharedtransition.ui.LayoutResolver
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The single-media page that [feed] has open (its media-page slot's child), drawn over the feed in
 * this page's scope, its video played by the user's player; nothing while none is open. The page
 * is opaque.
 */
@Composable
fun LayoutResolver.ImagineMediaPageSlot(feed: ImageFeedComponent) {
    val slot by feed.mediaPage.subscribeAsState()
    val page = slot.child?.instance ?: return
    MediaPagePermissions(page)
    Surface(Modifier.fillMaxSize()) {
        CompositionLocalProvider(LocalPlaybackController provides page.eventSink.eventSource) {
            ImagineSingleMediaScreen(page, Modifier.fillMaxSize(), currentComposer, 0)
        }
    }
}

