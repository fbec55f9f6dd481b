package palette

import androidx.compose.runtime.ProvidableCompositionLocal
import app.sharedtransition.ui.LocalContextKey
import app.theme.LocalHorizonThemeMode

/** The provided theme mode, null where none is. */
val LocalPalette: ProvidableCompositionLocal<LocalContextKey?> get() = LocalHorizonThemeMode
