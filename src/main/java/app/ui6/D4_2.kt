// Material 3's SnackbarHostState under its minified name.
package app.ui6

typealias D4_2 = androidx.compose.material3.SnackbarHostState
