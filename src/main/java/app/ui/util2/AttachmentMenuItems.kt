@file:JvmName("ComposeUtilKt")

package app.ui.util2

import ai.x.grom.R
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/*
 * The attachment menu's items, in the menu's order: the photo library, the camera, a memory and a
 * project. Each is a dropdown menu item that shows its name and calls onClick when chosen.
 */

/** The first item: attach from the photo library. */
@Composable
fun ActionButton(onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(stringResource(R.string.attachment_menu_library)) }, onClick = onClick)
}

/** The second item: attach a photo taken with the camera. */
@Composable
fun OutlinedButton(onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(stringResource(R.string.attachment_menu_camera)) }, onClick = onClick)
}

/** The third item: attach a memory. */
@Composable
fun TertiaryButton(onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(stringResource(R.string.attachment_menu_memory)) }, onClick = onClick)
}

/** The fourth item: attach a project. */
@Composable
fun SecondaryButton(onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(stringResource(R.string.attachment_menu_project)) }, onClick = onClick)
}
