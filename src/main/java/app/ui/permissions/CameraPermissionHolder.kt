package app.ui.permissions

import app.datastore.PlaybackStateStore
import kotlinx.coroutines.CoroutineScope

/**
 * The user's camera permission controller: keeps what was asked in the user's boolean preference
 * store ([store]) and works in the user's [scope].
 */
class CameraPermissionHolder(val store: PlaybackStateStore, val scope: CoroutineScope)
