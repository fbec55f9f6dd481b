package app.voice2

import ai.x.grom.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The voice mode page's status, drawn under the chat's top bar while the page is open: the
 * session's connection, and once connected the mute button (the agent's voice, as the call
 * notification's Mute and Unmute switch it) and, while the agent speaks, its level.
 */
@Composable
fun VoiceModeStatus(page: SyncController) {
    val state by page.controller.state.collectAsState()
    val connected = state.connectionState == ConnectionState.Connected
    Box(Modifier.fillMaxSize().padding(top = 56.dp), contentAlignment = Alignment.TopCenter) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val status = when (state.connectionState) {
                ConnectionState.Connecting -> R.string.connection_status_0
                ConnectionState.Connected -> R.string.connection_status_1
                else -> R.string.connection_status_3
            }
            Text(stringResource(status))
            if (connected) {
                IconButton(onClick = { page.controller.setSpeakerOn(!state.speakerMuted) }) {
                    val icon = if (state.speakerMuted) R.drawable.ic_voice_unmute else R.drawable.ic_voice_mute
                    Icon(painterResource(icon), if (state.speakerMuted) "Unmute" else "Mute")
                }
            }
            if (connected && state.activeSpeaker == ActiveSpeaker.Agent) {
                LinearProgressIndicator(progress = { state.amplitude }, modifier = Modifier.width(48.dp))
            }
        }
    }
}
