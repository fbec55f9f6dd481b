package app.anim

import androidx.compose.ui.graphics.Color

/**
 * Color.LightGray under its minified name (the companion's colours in declaration order after
 * R8 dropped the unused ones: b Black, c DarkGray, d Gray, e LightGray, f White, ..., j
 * Transparent, k Unspecified, as U4/w_2.kt reads them).
 */
val Color.Companion.e: Color get() = Color.LightGray
