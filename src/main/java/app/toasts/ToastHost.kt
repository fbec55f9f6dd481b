package app.toasts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import runtime.callComposable

/** Shows each message of a flow as a toast at the bottom, one after the other, for [SHOWN_MS] each. */
object ToastHost {
    const val SHOWN_MS = 3_000L

    @JvmStatic
    fun Toasts(messages: Flow<String>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        callComposable(composer) {
            var shown by remember { mutableStateOf<String?>(null) }
            LaunchedEffect(messages) {
                messages.collect {
                    shown = it
                    delay(SHOWN_MS)
                    shown = null
                }
            }
            val text = shown
            if (text != null) {
                Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomCenter) {
                    Text(
                        text,
                        Modifier.background(Color(0xE6202024), RoundedCornerShape(12.dp)).padding(horizontal = 16.dp, vertical = 10.dp),
                        color = Color.White,
                    )
                }
            }
        }
    }
}
