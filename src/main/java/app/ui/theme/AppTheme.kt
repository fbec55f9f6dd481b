package app.ui.theme

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.HorizonTypography
import app.sharedtransition.ui.LocalContextKey
import app.sharedtransition.ui.LocalHorizonTypography
import app.sharedtransition.ui.LocalShapeFactory
import app.sharedtransition.ui.create
import app.ui.context
import com.google.android.gms.internal.measurement.O1

/** The colours of the current theme mode. */
@Composable
fun appColors(): O1.UiColors = O1.c0()

/** The provided typography, else the one the factory builds for the current theme mode. */
@Composable
fun appTypography(): HorizonTypography =
    LocalHorizonTypography.current ?: LocalShapeFactory.current.create(LocalContextKey.current ?: context())
