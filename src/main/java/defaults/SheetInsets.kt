package defaults

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** The window insets a bottom sheet keeps clear of: Material 3's sheet insets. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheetInsets(): WindowInsets = BottomSheetDefaults.windowInsets
