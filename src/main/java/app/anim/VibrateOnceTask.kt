/*
 * Gives one short vibration whose strength grows with level; a level of 0 or below produces none.
 */
package app.anim

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrateOnceTask(private val context: Context, private val level: Int) {
    fun run() {
        val vibrator = context.getSystemService("vibrator") as Vibrator
        val amplitude = when {
            level in 1..3 -> 10
            level in 4..6 -> 15
            level >= 7 -> 20
            else -> 0
        }
        if (amplitude > 0) {
            // Duration is amplitude / 10 in integer math: 10 and 15 give 1 ms, and 20 gives 2 ms.
            vibrator.vibrate(VibrationEffect.createOneShot((amplitude / 10).toLong(), amplitude))
        }
    }
}
