// Material 3's SnackbarHostState: the host of a screen's snackbars, under the name its screens use.
package app.ui.scaffold

typealias ScreenHostState = androidx.compose.material3.SnackbarHostState
