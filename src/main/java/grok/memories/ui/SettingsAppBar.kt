package grok.memories.ui

import ai.x.grom.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import ui.icons.Icon

/** The memories settings' top bar: back, and the section's title. */
@Composable
fun SettingsAppBar(onBack: () -> Unit, modifier: Modifier = Modifier) {
    val colors = O1.c0()
    Row(modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            n2_2.S(Icon(R.drawable.ic_arrow_back, true), stringResource(R.string.navigate_back), tint = colors.textPrimary)
        }
        Text(stringResource(R.string.section_memory), color = colors.textPrimary, style = O1.o0().titleStyle)
    }
}
