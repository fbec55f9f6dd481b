/*
 * Renders the profile page from the component's state and sends each edit and the save click back
 * to it as events. A separate local slot holds the last error that arrived on the component's
 * effects. That error is mapped to one of three messages. Clicking save clears the slot before
 * sending SaveClicked, so an old message disappears while the save runs.
 */
package app.userprofile

import ai.x.grom.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.userprofile2.LoggedInUserProfileData
import com.google.android.gms.internal.measurement.O1

/**
 * The user profile page: the signed-in user's first and last name as edited ([ChildPageLoaded]),
 * saved with the button (enabled while something differs and no save runs), and the last error
 * the page showed ([ShowError]). An anonymous profile shows only the title.
 */
@Composable
internal fun UserProfileScreen(component: DefaultGrokUserProfileComponent) {
    // Each new state from the component recomposes the page.
    val state by component.stateFlow.collectAsState()
    // This is remembered across recompositions; null means no message is shown.
    var shown by remember { mutableStateOf<ErrorState?>(null) }
    // Keyed on the component, so a new component restarts the collection. Each effect replaces the
    // previous error.
    LaunchedEffect(component) {
        component.effects.collect { shown = it.error }
    }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.profile_title), color = O1.c0().textPrimary, fontSize = 22.sp)
        // Any profile that is not a LoggedInUserProfileData leaves the Column right after the
        // title, so no fields or button appear.
        val profile = state.profile as? LoggedInUserProfileData ?: return@Column
        // The value comes from the component's state, so typed text appears only once the
        // component echoes it back; a null name shows as empty.
        OutlinedTextField(
            value = profile.firstName.orEmpty(),
            onValueChange = { component.onEvent(FirstNameChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.profile_first_name)) },
            singleLine = true,
        )
        OutlinedTextField(
            value = profile.lastName.orEmpty(),
            onValueChange = { component.onEvent(LastNameChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.profile_last_name)) },
            singleLine = true,
        )
        // Any other ErrorState, like null, maps to no message.
        val error = when (shown) {
            ChildPageLambda -> R.string.profile_error_first_name
            ChatRepository -> R.string.profile_error_last_name
            DorvoTraState -> R.string.profile_error_save
            else -> null
        }
        if (error != null) Text(stringResource(error), color = O1.c0().error)
        // Example: with ready true and saving true the button is disabled; it is enabled only when
        // ready is true and saving is false.
        Button(
            onClick = {
                shown = null
                component.onEvent(SaveClicked)
            },
            enabled = state.ready && !state.saving,
        ) {
            Text(stringResource(R.string.profile_save))
        }
    }
}
