package app.restore

import android.os.Bundle

/** Something that saves its state into a bundle when its owner's state is saved. */
fun interface SavedStateProvider {
    fun saveState(): Bundle
}
