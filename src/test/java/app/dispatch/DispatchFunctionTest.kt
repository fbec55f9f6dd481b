/*
 * Checks several cases of DispatchFunction, each chosen by the integer passed to its constructor,
 * by what they return or change. In the map-view case, DispatchFunction reads the MapTagData held
 * in a view's tag and unregisters its component callbacks. It moves a resumed lifecycle observer
 * to DESTROYED but leaves a never-started one at INITIALIZED, and it clears the tag. Other cases
 * map an InternalState into a PresetListState, turn texts into item keys, pack a density into a
 * size, and map an integer.
 */
package app.dispatch

import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import app.customize.CustomizationMapper
import app.customize.GrokCustomizationPresetId
import app.customize.InternalPreset
import app.customize.InternalState
import app.customize.PresetListState
import app.data.result.UiSuccess
import com.google.android.gms.maps.MapView
import maps.MapLifecycleObserver
import maps.MapTagData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import text.Literal
import text.Resource
import units.PackedLong

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    /**
     * Counts configuration changes, so the test can tell whether these callbacks are still
     * registered with the application after release.
     */
    private class CountingCallbacks : ComponentCallbacks {
        var changes = 0
        override fun onConfigurationChanged(newConfig: Configuration) { changes++ }
        @Deprecated("platform") override fun onLowMemory() {}
    }

    @Test
    fun releasingAMapViewUnregistersItsCallbacksAndDestroysIt() {
        val context = RuntimeEnvironment.getApplication()
        val view = MapView(context)
        val callbacks = CountingCallbacks()
        // Registered before release, so a later configuration change would still reach it if
        // release left it registered.
        context.registerComponentCallbacks(callbacks)
        // The observer must be RESUMED for a move to DESTROYED to be visible; the next test covers
        // an observer left at INITIALIZED.
        val observer = MapLifecycleObserver().apply { moveToState(Lifecycle.State.RESUMED) }
        view.tag = MapTagData(callbacks, observer)

        DispatchFunction(23).invoke(view)

        assertEquals(Lifecycle.State.DESTROYED, observer.currentState)
        assertNull(view.tag)
        // Fires a configuration change on the application; a count of zero then shows that the
        // callbacks were removed.
        context.onConfigurationChanged(Configuration(context.resources.configuration))
        assertEquals(0, callbacks.changes)
        // Released once: a second release finds no tag.
        assertThrows(NullPointerException::class.java) { DispatchFunction(23).invoke(view) }
    }

    @Test
    fun aMapThatNeverStartedIsNotMovedToDestroyed() {
        val context = RuntimeEnvironment.getApplication()
        val view = MapView(context)
        // This observer never moves past INITIALIZED, and release must leave it there rather than
        // push it to DESTROYED.
        val observer = MapLifecycleObserver()
        view.tag = MapTagData(CountingCallbacks(), observer)
        DispatchFunction(23).invoke(view)
        assertEquals(Lifecycle.State.INITIALIZED, observer.currentState)
    }

    @Test
    fun presetsWithoutTheSelectedIdFallBackToTheDefaultPrompt() {
        val formal = InternalPreset(GrokCustomizationPresetId.FORMAL, "Formal", "", "Be formal", false)
        // The selected id, CONCISE, matches no preset in the list, which holds only FORMAL.
        val state = InternalState(GrokCustomizationPresetId.CONCISE, listOf(formal))
        // The result is a UiSuccess whose data is the mapped PresetListState, so it is unwrapped
        // twice.
        val mapped = (DispatchFunction(20).invoke(UiSuccess(state)) as UiSuccess).data as PresetListState
        // With no preset selected, the list counts as not loaded and the prompt falls back to
        // DEFAULT_STATE.
        assertFalse(mapped.hasLoadedPresets)
        assertEquals(CustomizationMapper.DEFAULT_STATE, mapped.activePrompt)
        assertFalse(mapped.presets.single().isSelected)
    }

    @Test
    fun itemKeysAndSizes() {
        // Literal texts key by their text, resource texts by their id, so two resources differ.
        assertEquals("Hello", DispatchFunction(15).invoke(Literal("Hello")))
        // Two different resource ids must give unequal keys; equal keys would merge separate items
        // into one.
        assertNotEquals(DispatchFunction(15).invoke(Resource(1)), DispatchFunction(15).invoke(Resource(2)))
        // 56 x 24 dp at density 2 packs 112 wide (high bits) and 48 high (low bits).
        assertEquals(PackedLong((112L shl 32) or 48L), DispatchFunction(8).invoke(Density(2f)))
        assertEquals(-20, DispatchFunction(99).invoke(0))
    }
}
