/*
 * Draws the memories section header as a full-width text label with 16dp side and 12dp top and
 * bottom padding. The invoke operator is declared on LazyItemScope, so it needs a lazy item scope
 * as receiver, though the body never reads it.
 */
package grok.memories.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import ai.x.grom.R

object MemoryHeaderItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.section_memory),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            color = O1.c0().textSecondary,
            style = O1.o0().label,
        )
    }
}
