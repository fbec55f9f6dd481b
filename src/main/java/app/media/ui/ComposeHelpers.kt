package app.media.ui

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.Player
import app.playback.state.DarkThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** One of the app's merged helper classes; written here: the photo picker's request. */
object ComposeHelpers {
    /** The request the chat's photo picker is launched with: images only. */
    @JvmStatic
    fun createPhotoPickerConfig(): PickVisualMediaRequest =
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

    /** The playback state of [player]; a state the player does not name counts as idle. */
    @JvmStatic
    fun toPlayerState(player: Player): DarkThemeColors = when (player.playbackState) {
        Player.STATE_BUFFERING -> DarkThemeColors.BUFFERING
        Player.STATE_READY -> DarkThemeColors.READY
        Player.STATE_ENDED -> DarkThemeColors.ENDED
        else -> DarkThemeColors.IDLE
    }

    /** The text of the string resource [id] in the current configuration. */
    @Composable
    @JvmStatic
    fun getResourceString(id: Int): String = stringResource(id)
}
