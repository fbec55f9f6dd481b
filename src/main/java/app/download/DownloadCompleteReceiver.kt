/*
 * Turns system download-complete broadcasts into a stream of download ids. The receiver registers
 * itself when constructed. Each intent is checked for a usable id and the completion action, and
 * the id is then pushed into a buffered shared flow that callers collect through events.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DownloadCompleteReceiver(
    context: Context
) : BroadcastReceiver() {

    /**
     * With no replay, ids emitted while nothing collects are dropped. With collectors present, up
     * to 5 pending ids are buffered, and a sixth evicts the oldest instead of making tryEmit fail.
     */
    private val mutableEvents = MutableSharedFlow<Long>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<Long> = mutableEvents.asSharedFlow()

    init {
        // On Android 13 (TIRAMISU) and later, this registerReceiver overload takes an exported
        // flag; earlier versions are given 0.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context.RECEIVER_EXPORTED
        } else {
            0
        }
        context.registerReceiver(
            this,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            flags
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // -1 is the default returned for a missing extra, so it maps to null and the broadcast is
        // ignored.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L).takeIf { it != -1L }
        if (id == null) return
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            mutableEvents.tryEmit(id)
        }
    }
}
