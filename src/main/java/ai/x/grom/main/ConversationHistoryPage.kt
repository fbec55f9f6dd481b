/*
 * Lays out the history page as one Compose column, with the caller's settings callback on the menu
 * button and the list left to ConversationsScreen.
 */
package ai.x.grom.main

import ai.x.grom.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.ConversationComponent
import com.google.android.gms.internal.measurement.O1

/**
 * The history root's history page over the whole screen, on the theme's background: its menu
 * button ([onOpenSettings]) above the conversation history ([screens.ConversationsScreen]).
 */
@Composable
fun ConversationHistoryPage(component: ConversationComponent, onOpenSettings: () -> Unit) {
    // Column stacks its children top to bottom, so the menu button sits above the history list.
    Column(Modifier.fillMaxSize().background(O1.c0().background)) {
        IconButton(onClick = onOpenSettings) {
            // The content description reuses the top bar's settings string, so accessibility
            // services announce the button the same way.
            Icon(Icons.Default.Menu, contentDescription = stringResource(R.string.chat_top_bar_settings))
        }
        // PaddingValues() passes zero insets to the list.
        screens.ConversationsScreen(null, component, PaddingValues())
    }
}
