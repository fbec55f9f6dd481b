/*
 * Packs many small callbacks into one Function1 whose behaviour is picked by the kind fixed at
 * construction. Each branch first casts its argument to the type its kind expects, so a wrong type
 * throws ClassCastException before any work is done. Branches return a constant, build a value
 * from the argument, or run side effects and return Unit; kind 5 draws through a new kind-4
 * instance, and kind 11 takes its slide offsets from kinds 12 and 10.
 */
package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.Lifecycle
import audio.AudioLevel
import app.chat4.AnimatedContentState as ChatMessage
import app.chat4.PlaceInfo
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import conversation.ConversationId
import app.customize.CustomPrompt
import app.customize.CustomizationMapper
import app.customize.InternalState
import app.customize.PresetEntry
import app.customize.PresetListState
import app.feed.ImagineTemplate
import io.intercom.android.sdk.survey.ui.models.Answer
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import maps.MapTagData
import com.google.android.gms.maps.MapView
import app.data.result.MessageFailure
import app.data.result.UiDataResult
import app.data.result.UiLoading
import app.data.result.UiSuccess
import strings.StringResolver
import text.Literal
import text.Resource
import text.TextSource
import time.TimeSource
import time.TimeValue
import timing.TimeUnits
import units.DensityScale
import androidx.compose.ui.unit.Dp
import units.PackedLong
import units.toPixels

class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind not listed below expects an Int and returns -20.
        return when (kind) {
            
0 -> {p1 as AudioLevel; return 4}
1 -> {p1 as AudioLevel; return 0.0}
2 -> {p1 as AudioLevel; return 4}
3 -> {p1 as ImagineTemplate; return "imagine_template:${p1.id}"}
// Drawing the gradient after the content lays it on top, darkening toward the bottom: clear at the
// top, 10% black at 70% of the height, 30% at the bottom edge.
4 -> {p1 as ContentDrawScope
                    p1.drawContent()
                    p1.drawRect(
                        Brush.verticalGradient(
                            0f to Color.Black.copy(alpha = 0f),
                            0.7f to Color.Black.copy(alpha = 0.1f),
                            0.8f to Color.Black.copy(alpha = 0.2f),
                            1f to Color.Black.copy(alpha = 0.3f)
                        )
                    )
                    Unit}
5 -> {p1 as CacheDrawScope
                    return p1.onDrawWithContent(DispatchFunction(kind = 4) as ContentDrawScope.() -> Unit)}
// Kinds 6, 7, 9, 13, 18, 22 and 24 to 26 only check the argument type and return Unit.
6 -> {p1 as Placeable.PlacementScope
                Unit}
7 -> {p1 as ChatMessage
                Unit}
// The mask keeps only the low 32 bits of the height, so a negative value cannot fill the width
// bits through sign extension.
8 -> {p1 as DensityScale
            // Width in the high 32 bits, height in the low 32 bits
            return PackedLong((p1.toPixels(56).toLong() shl 32) or (p1.toPixels(24).toLong() and 0xffffffffL))}
9 -> {p1 as ChatMessage
        Unit}
10 -> {p1 as Int
        5}
// The new content fades in over 300 ms while sliding down from 5 px above, and the old content
// fades out while sliding 5 px down; unclipped size changes let both draw outside the bounds.
11 -> {p1 as AnimatedContentTransitionScope<*>
                return with(p1) { (fadeIn(animationSpec = tween(durationMillis = 300))
                    .plus(slideInVertically(animationSpec = tween(durationMillis = 300), initialOffsetY = DispatchFunction(kind = 12) as (Int) -> Int)))
                    .togetherWith(fadeOut(animationSpec = tween(durationMillis = 300))
                        .plus(slideOutVertically(animationSpec = tween(durationMillis = 300), targetOffsetY = DispatchFunction(kind = 10) as (Int) -> Int)))
                    .using(SizeTransform(clip = false)) }}
12 -> {p1 as Int
        -5}
13 -> {p1 as ConversationId
                Unit}
14 -> {p1 as AnimatedContentTransitionScope<*>
                fadeIn() togetherWith fadeOut()}
15 -> {p1 as TextSource
                    when (p1) {
                        is Literal -> p1.value
                        is Resource -> StringResolver.resolve(p1)
                    }}
// The TimeSource argument is not read; the value comes from TimeSource.current.
16 -> {p1 as TimeSource
        TimeValue(TimeUnits.toMillis(TimeSource.current))}
17 -> {p1 as Float
                Dp(p1)}
18 -> {p1 as Boolean
            Unit}
19 -> {p1 as PlaceInfo
        p1.name}
// Success data must be an InternalState, or the cast throws; loading and failure are rebuilt with
// both fields null, so their contents are not carried over.
20 -> {p1 as UiDataResult<*>
                when (p1) {
                    is UiSuccess -> {
                        val state = p1.data as InternalState
                        val selectedId = state.selectedPresetId
                        // With presets a and b and selected id b, only b is marked selected and
                        // its prompt becomes active; an id that matches no preset leaves none
                        // selected, hasLoadedPresets false and the default prompt.
                        val current = state.presets.find {
                            it.id == selectedId
                        } 
                            UiSuccess(
                            PresetListState(
                                hasLoadedPresets = current != null,
                                presets = state.presets.map { 
                                    PresetEntry(
                                    id = it.id,
                                    icon = CustomizationMapper.mapToIcon(preset = it),
                                    isSelected = it.id == selectedId
                                ) },
                                activePrompt = if (current != null) CustomPrompt(text = current.prompt, isCustom = current.isCustom) else CustomizationMapper.DEFAULT_STATE
                            )
                        )
                    }

                    is UiLoading -> UiLoading(null, null)
                    is MessageFailure -> MessageFailure(null, null)
                }}
21 -> {p1 as CameraPosition
                CameraPositionState(position = p1)}
22 -> {p1 as MapView
                                        Unit}
// Teardown for a map view: the tag must hold MapTagData, which is cleared at the end, and the
// stored component callbacks are unregistered from the view's context.
23 -> {p1 as MapView
                            val tagData = p1.tag as MapTagData
                            p1.context.unregisterComponentCallbacks(tagData.componentCallbacks)
                            val observer = tagData.lifecycleObserver
                            // Only an observer already past INITIALIZED is moved to DESTROYED; one
                            // never started is left as it is.
                            if (observer.currentState > Lifecycle.State.INITIALIZED) {
                                observer.moveToState(Lifecycle.State.DESTROYED)
                            }
                            p1.tag = null
                                        Unit}
24 -> {p1 as Marker
                            Unit}
25 -> {p1 as Marker
                        Unit}
26 -> {p1 as Marker
                            Unit}
27 -> {p1 as LatLng
        MarkerState(p1)}
28 -> {p1 as String
                        Answer.MultipleAnswer.a(p1)}
            else -> {p1 as Int
        -20}
        }
    }
}
