/*
 * Provides composable helpers that create, remember and keep in step the animation objects of a
 * transition tree, built around ContentRenderer. Each helper creates its object once with
 * remember, keyed by the parent or source where one is given. It then updates that object on every
 * recomposition, and uses DisposableEffect to register it with its parent and to detach or dispose
 * it when it leaves composition. A running parent makes children take both initial and target
 * values. A parent that is not running lets children take the target value alone.
 */
package app.animation

import app.defaults.DefaultProvider
import app.effects.LazyInitializer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot

@JvmField
val DefaultFactory = DefaultProvider(3)

@JvmField
val lazyDefault = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(13))

@Composable
fun updateTransitionState(
    contentRenderer: ContentRenderer, itemState: ItemState, initial: Any?, target: Any?, apiClient: ApiClient
) {
    // While the renderer is running, both ends of the item's animation are replaced. Otherwise
    // only the target changes and the current start point is kept.
    if (contentRenderer.isRunning()) {
        itemState.updateInitialAndTarget(initial, target, apiClient)
    } else {
        itemState.updateTarget(target, apiClient)
    }
}

@Composable
fun rememberTransition(
    parent: ContentRenderer,
    initial: Any?,
    target: Any?,
    label: String
): ContentRenderer {
    // Keyed on parent, so a new parent yields a new child renderer. The label joins both labels,
    // for example "Root" and "Fade" give "Root > Fade".
    val remember = remember(parent) {
        ContentRenderer(ValueHolder(initial), parent, parent.label + " > " + label)
    }
    // The child belongs to the parent only while this call stays in composition.
    DisposableEffect(remember) {
        parent.addChild(remember)
        onDispose { parent.removeChild(remember) }
    }
    // A running parent seeks the child to the exact pair. Otherwise the child only gets the new
    // target and its seeking flag is cleared.
    if (parent.isRunning()) {
        remember.seekTo(initial, target)
    } else {
        remember.setTarget(target)
        remember.seeking.value = false
    }
    return remember
}

@Composable
fun rememberDeferredAnimation(
    parent: ContentRenderer,
    alignment: Alignment,
    label: String = "DeferredAnimation"
): DeferredAnimation {
    val remember = remember(parent) {
        DeferredAnimation(parent, alignment, label)
    }
    // Only removal is handled here, on dispose.
    DisposableEffect(remember) {
        onDispose { parent.removeDeferred(remember) }
    }
    if (parent.isRunning()) {
        // Until data is set this does nothing. Once set, the current segment's states are mapped
        // through valueMapper and its spec comes from specProvider.
        val data = remember.data.value as DeferredData?
        if (data != null) {
            val owner = remember.parent
            val initial = data.valueMapper.invoke(owner.currentSegment().initialState())
            val target = data.valueMapper.invoke(owner.currentSegment().targetState())
            val spec = data.specProvider.invoke(owner.currentSegment()) as ApiClient
            data.animation.updateInitialAndTarget(initial, target, spec)
        }
    }
    return remember
}

@Composable
fun rememberAnimatedChild(
    parent: ContentRenderer,
    initial: Any?,
    target: Any?,
    apiClient: ApiClient,
    alignment: Alignment
): ItemState {
    val remember = remember(parent) {
        // Build the item without recording snapshot reads.
        Snapshot.withoutReadObservation {
            // The target is converted to a vector and reset before it becomes the item's starting
            // vector.
            val vector = alignment.toVector.invoke(target) as ValueVector
            vector.reset()
            ItemState(parent, initial, vector, alignment)
        }
    }
    // Runs on every recomposition, not only on creation.
    updateTransitionState(parent, remember, initial, target, apiClient)
    DisposableEffect(remember) {
        parent.addAnimation(remember)
        onDispose { parent.removeAnimation(remember) }
    }
    return remember
}

@Composable
fun rememberAnimatedVisibility(source: ConfigReader, name: String? = null): ContentRenderer {
    val remember = remember(source) {
        Snapshot.withoutReadObservation {
            ContentRenderer(source, null, name)
        }
    }
    // A PresetId animates itself in an effect that restarts whenever its current or target state
    // value changes. Any other source drives the renderer straight to its raw value.
    if (source is PresetId) {
        LaunchedEffect(source.currentState.value, source.targetState.value) {
            source.animateToTarget()
        }
    } else {
        remember.animateTo(source.getRawValue())
    }
    DisposableEffect(remember) {
        onDispose { remember.onDisposed() }
    }
    return remember
}

@Composable
fun rememberHolderTransition(state: ValueHolder, name: String?): ContentRenderer {
    return rememberAnimatedVisibility(state, name)
}

@Composable
fun rememberAnimatedState(value: Any?, name: String? = null): ContentRenderer {
    // Not keyed, so the holder keeps the first value. Later values reach the renderer only through
    // animateTo.
    val remember = remember {
        ContentRenderer(ValueHolder(value), null, name)
    }
    remember.animateTo(value)
    DisposableEffect(remember) {
        onDispose { remember.onDisposed() }
    }
    return remember
}
