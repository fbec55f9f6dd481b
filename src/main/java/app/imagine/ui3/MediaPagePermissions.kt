package app.imagine.ui3

import age.verification.ui.PermissionResultHandler
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.contracts.ResultContract
import app.feed.PermissionResult
import app.feed.PermissionsRequiredEvent
import app.feed.ResultEvent
import app.feed.ResultHolder
import app.imagine.feed.VideoComponent
import java.util.UUID
import mapping.toManifestPermission

/**
 * Asks for the permissions a media action of [page] still lacks (its handler's
 * [PermissionsRequiredEvent]) through the activity; the answer goes back to the page as a
 * [ResultEvent], which lets the action run. Nothing is asked without an activity.
 */
@Composable
internal fun MediaPagePermissions(page: VideoComponent) {
    val activity = LocalContext.current as? ComponentActivity ?: return
    val pending = remember(page) { mutableStateOf<ResultHolder?>(null) }
    val answer = remember(page) { mutableStateOf<(Any) -> Unit>({ page.onEvent(ResultEvent(it as PermissionResult)) }) }
    // Registered under its own key with the activity's registry, allowed after start; unregistered when the page leaves.
    val launcher = remember(activity, page) {
        val handler = PermissionResultHandler(pending, answer, 1)
        activity.activityResultRegistry.register("MediaPagePermissions#" + UUID.randomUUID(), ResultContract(2)) { handler(it) }
    }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    LaunchedEffect(page, launcher) {
        page.eventSink.permissionStateHolder.eventFlow.collect { event ->
            if (event !is PermissionsRequiredEvent) return@collect
            pending.value = event.result
            launcher.launch(event.result.permissions.mapNotNull { it.toManifestPermission() }.toTypedArray())
        }
    }
}
