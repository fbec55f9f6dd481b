package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The contents of the app's icon buttons. */
object ButtonContents {
    /** The menu toggle of a history row: the "more" icon. */
    val toggleIcon: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, contentDescription = null) }
}
