@file:Suppress("ClassName")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui6

/** Material 3's TooltipState (show, dismiss, visibility) under its minified name. */
typealias h6_2 = androidx.compose.material3.TooltipState
