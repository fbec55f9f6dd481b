/*
 * Exposes a cold flow that, for each collector, watches the external images collection and its
 * descendant URIs and emits Unit on every change.
 */
package media.images

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.google.android.gms.internal.measurement.E1_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

class MediaStoreSource(
    appContext: Context
) {
    private val contentResolver = appContext.contentResolver

    // Emits Unit whenever the external image collection changes.
    val imageChanges =
        channelFlow {
            val observer = E1_2({ trySend(Unit) },
                Handler(Looper.getMainLooper()))


            contentResolver.registerContentObserver(
                /* uri = */ MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                /* notifyForDescendants = */ true,
                /* observer = */ observer
            )
            // awaitClose keeps the producer suspended while the flow is collected and unregisters
            // the observer when collection ends, so the observer does not outlive the flow.
            awaitClose {
                contentResolver.unregisterContentObserver(observer)
            }
        }
}
