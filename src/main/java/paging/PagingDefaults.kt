package paging

import androidx.compose.foundation.gestures.snapping.SnapPosition

/** Defaults of the app's pagers. */
object PagingDefaults {
    /** Where a settled page snaps to: its start. */
    val snapConfig: SnapPosition = SnapPosition.Start
}
