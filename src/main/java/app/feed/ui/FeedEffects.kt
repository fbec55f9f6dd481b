package app.feed.ui

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.contracts.ResultContract
import app.feed.OnPhotosPicked
import app.imagine.feed.FeedAction0
import app.imagine.feed.ImageFeedComponent
import app.ui.LauncherCallback
import app.ui.LauncherHolder
import java.util.UUID
import kotlinx.coroutines.flow.merge
import result.ResultLauncher

/**
 * Handles [component]'s one-off effects while the feed is shown ([ConversationFlowSuspend]): the
 * camera roll gate's request for photo access asks the user for it, and the answer continues to the
 * media library (the component's own callback for it); opening the media library starts the photo
 * picker, and the photos picked go back to the component. What can't be started, and a failed
 * generation of the feed's repository, are shown in [snackbar].
 */
@Composable
internal fun FeedEffects(component: ImageFeedComponent, snackbar: SnackbarHostState) {
    val context = LocalContext.current
    val accessAsked = remember(component) { mutableStateOf<Any?>(null) }
    val pickerOpen = remember(component) { mutableStateOf<Any?>(null) }
    val activity = context as? ComponentActivity
    val access = remember(activity, component) {
        activity.register(ResultContract(2)) { _ ->
            if (answered(accessAsked)) FeedAction0(component, 4)()
        }
    }
    val picker = remember(activity, component) {
        activity.register(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (answered(pickerOpen) && uris.isNotEmpty()) component.handleIntent(OnPhotosPicked(uris.map { it.toString() }))
        }
    }
    DisposableEffect(access, picker) { onDispose { access.launcher?.unregister(); picker.launcher?.unregister() } }
    LaunchedEffect(component, access, picker) {
        ConversationFlowSuspend(merge(component.effects, component.feedEvents), context, snackbar, LauncherCallback(access), LauncherCallback(picker), accessAsked, pickerOpen).run()
    }
}

/** Whether a request marked in [pending] was out (then it is answered now). */
private fun answered(pending: MutableState<Any?>): Boolean {
    val out = pending.value != null
    pending.value = null
    return out
}

/**
 * A launcher of [contract] registered under its own key with this activity's result registry (allowed after start; the
 * feed unregisters it on leaving), answering [onAnswer]; none without an activity.
 */
private fun <I, O> ComponentActivity?.register(
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    onAnswer: (O) -> Unit,
): LauncherHolder = LauncherHolder().apply {
    val activity = this@register ?: return@apply
    val registered = activity.activityResultRegistry.register("FeedEffects#" + UUID.randomUUID(), contract) { onAnswer(it) }
    launcher = object : ResultLauncher() {
        @Suppress("UNCHECKED_CAST")
        override fun launch(input: Any?) = registered.launch(input as I)

        override fun unregister() = registered.unregister()
    }
}
