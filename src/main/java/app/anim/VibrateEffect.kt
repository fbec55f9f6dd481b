package app.anim

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope

// Plays a one-shot waveform; the strong variant starts after a short delay.
fun Context.VibrateEffect(strong: Boolean): suspend CoroutineScope.() -> Unit = {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(
        VibrationEffect.createWaveform(
            longArrayOf(300, 10, 50, 20).takeIf { strong } ?: longArrayOf(0, 20, 50, 10),
            intArrayOf(0, 10, 0, 50).takeIf { strong } ?: intArrayOf(0, 20, 0, 30),
            -1,
        ),
    )
}
