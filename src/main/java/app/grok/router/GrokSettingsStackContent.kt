/*
 * Renders the settings stack that DefaultGrokSettingsStackComponent holds. Children follows
 * component.stack, and for each child it builds a full-size Box with a background. Inside that Box
 * it chooses the screen composable by matching the type of the child's instance. Each Child
 * variant carries its own component, which is handed straight to its screen.
 */
package app.grok.router

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.google.android.gms.internal.measurement.O1
import grok.memories.ui.MemoriesScreens
import grok.settings.GrokSettingsScreen

/** Draws the settings stack's top page over the whole screen, on the theme's background. */
@Composable
fun GrokSettingsStackContent(component: DefaultGrokSettingsStackComponent) {
    // Decompose's Children composes the stack's active child again whenever the stack changes.
    Children(component.stack, Modifier.fillMaxSize()) { child ->
        Box(Modifier.fillMaxSize().background(O1.c0().background)) {
            // Each branch smart-casts page to its variant and passes page.component, so every
            // screen gets the component type that its own Child wraps.
            when (val page = child.instance) {
                is DefaultGrokSettingsStackComponent.Child.Settings -> GrokSettingsScreen(page.component)
                is DefaultGrokSettingsStackComponent.Child.Memories -> MemoriesScreens.MemoriesSettingsRoute(page.component)
                is DefaultGrokSettingsStackComponent.Child.UserProfile -> app.userprofile.UserProfileScreen(page.component)
                is DefaultGrokSettingsStackComponent.Child.Subscription -> app.billing.showOfferScreen(page.component)
                is DefaultGrokSettingsStackComponent.Child.RecentlyDeleted -> app.grok.recentlydeleted.RecentlyDeletedScreen(page.component)
            }
        }
    }
}
