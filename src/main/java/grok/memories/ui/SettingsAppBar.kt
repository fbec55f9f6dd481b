/*
 * Draws the memories settings' top bar as a single row: the shared back button, then the memory
 * section's title. The button and the title take one colour from the same colours object, so they
 * always match. The caller supplies the back action and can extend the bar through the modifier.
 */
package grok.memories.ui

import ai.x.grom.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import app.ui.topbar.TopBarActions

/** The memories settings' top bar: the kit's back button, and the section's title. */
@Composable
fun SettingsAppBar(onBack: () -> Unit, modifier: Modifier = Modifier) {
    val colors = O1.c0()
    // The row fills the width at a fixed 56 dp height with 4 dp side insets, and centres its
    // children vertically so the button and the title line up.
    Row(modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The kit's back button, in the bar's text colour.
        CompositionLocalProvider(LocalContentColor provides colors.textPrimary) {
            TopBarActions.showNavigateBackButton(onNavigateBack = onBack)
        }
        // The title comes from string resources, so it follows the app's current language.
        Text(stringResource(R.string.section_memory), color = colors.textPrimary, style = O1.o0().titleStyle)
    }
}
