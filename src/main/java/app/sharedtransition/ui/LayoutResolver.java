/*
 * Joins SharedTransitionScope and ContentScope with one composable method that turns a Modifier,
 * shared-element key, NavIconType, preset, overlay, retrier, timeouts, a flag and a float into a
 * Modifier.
 */
package app.sharedtransition.ui;

import androidx.compose.runtime.Composer;

import scopes.ContentScope;

import transition.ActionRetrier;
import transition.OverlaySpec;
import transition.PresetId;
import app.transition.SharedElementKey;
import transition.SharedTransitionScope;
import transition.Timeouts;

import androidx.compose.ui.Modifier;

public interface LayoutResolver extends SharedTransitionScope, ContentScope {
    Modifier resolve(Modifier modifier, SharedElementKey sharedElementKey, NavIconType navIconType, PresetId presetId, OverlaySpec overlaySpec, ActionRetrier actionRetrier, Timeouts timeouts, boolean enabled, float value, Composer composer, int changed);
}
