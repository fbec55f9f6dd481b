@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.runtime.tasks

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalInspectionMode
import app.sharedtransition.ui.LocalContextKey
import runtime.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileData

/**
 * The theme mode where none is provided: light in a preview, else dark when the system's dark
 * setting is on. (The theme members of the app's merged helper class; the class's other members
 * are written where their callers need them.)
 */
object ActivityContextHelper {
    @Composable
    @JvmStatic
    fun contextKeyHolder(): LocalContextKey =
        if (LocalInspectionMode.current) LocalContextKey.Light
        else if (isSystemInDarkTheme()) LocalContextKey.Dark
        else LocalContextKey.Light

    @Composable
    @JvmStatic
    fun resolveContextKey(): LocalContextKey = contextKeyHolder()

    @JvmStatic
    fun resolveContext(composer: Composer): LocalContextKey = callComposable(composer) { contextKeyHolder() }

    @JvmStatic
    fun defaultContextKey(composer: Composer): LocalContextKey = resolveContext(composer)

    @JvmStatic
    fun currentContextKey(composer: Composer): LocalContextKey = resolveContext(composer)

    @JvmStatic
    fun current(composer: Composer): LocalContextKey = resolveContext(composer)

    /** The same mode, under the name the palette fallbacks use. */
    @JvmStatic
    fun fallbackPalette(composer: Composer): LocalContextKey = resolveContext(composer)

    /**
     * The settings page's profile header: the account's name with its e-mail or X handle under it
     * (an anonymous profile shows neither); tapping it runs [editProfileAction]. A non-null
     * [onActionButtonClick] adds an action button at the end.
     */
    @Composable
    @JvmStatic
    fun renderProfileHeader(
        profile: UserProfileData,
        editProfileAction: () -> Unit,
        onActionButtonClick: (() -> Unit)?,
    ) {
        val account = profile as? LoggedInUserProfileData
        val name = listOfNotNull(account?.firstName, account?.lastName).joinToString(" ")
        val detail = account?.email ?: account?.xUserName?.let { "@" + it }
        Row(
            Modifier.fillMaxWidth().clickable(onClick = editProfileAction).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                if (name.isNotEmpty()) Text(name, style = MaterialTheme.typography.titleLarge)
                if (detail != null) Text(detail, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (onActionButtonClick != null) {
                TextButton(onClick = onActionButtonClick) { Text(androidx.compose.ui.res.stringResource(ai.x.grom.R.string.activity_edit_message)) }
            }
        }
    }
}
