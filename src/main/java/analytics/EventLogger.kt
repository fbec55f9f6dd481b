package analytics

import android.os.Bundle

/** Records an analytics event given as its parameters. */
interface EventLogger {
    fun logEvent(params: Bundle)
}
