package theme

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.palette.LocalHorizonColors
import app.palette.LocalHorizonColorsFactory

/** The provided theme colours, null where none are provided. */
val LocalThemeColors: LocalHorizonColors get() = LocalHorizonColors

/** The provided colour factory (`LocalThemeColorsFactory.current.create(mode)`). */
val LocalThemeColorsFactory: LocalHorizonColorsFactory get() = LocalHorizonColorsFactory

/** The shape of a bottom sheet: Material 3's expanded sheet shape. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sheetShape(): Shape = BottomSheetDefaults.ExpandedShape
