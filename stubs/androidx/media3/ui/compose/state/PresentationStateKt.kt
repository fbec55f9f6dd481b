// Stand-in for androidx.media3.ui.compose.state.rememberPresentationState (Media3 UI Compose, not served).
@file:JvmName("PresentationStateKt")

package androidx.media3.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.media3.common.Player

@Composable
fun rememberPresentationState(player: Player?): PresentationState = remember(player) { PresentationState(player) }
