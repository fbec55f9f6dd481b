package app.layout

import androidx.compose.ui.unit.Dp

/** The scope BoxWithConstraints hands its content (the foundation's implementation is internal). */
typealias BoxWithConstraintsScopeImpl = androidx.compose.foundation.layout.BoxWithConstraintsScope

/** The largest height the content may take ([androidx.compose.foundation.layout.BoxWithConstraintsScope.maxHeight]). */
fun androidx.compose.foundation.layout.BoxWithConstraintsScope.getMaxHeight(): Dp = maxHeight
