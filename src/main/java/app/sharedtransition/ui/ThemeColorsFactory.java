/*
 * Single-method interface building a SearchIcons color set from a LocalContextKey and Composer.
 */
package app.sharedtransition.ui;

import androidx.compose.runtime.Composer;

public interface ThemeColorsFactory {
    SearchIcons create(LocalContextKey localContextKey, Composer composer);
}
