/*
 * Maps a LocalContextKey to one of two lazily built colour sets. The Composer-taking create passes
 * the composer to callComposable with a lambda that calls the composable create.
 */
package app.sharedtransition.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import runtime.callComposable

internal object ThemeSelector : ThemeColorsFactory {
	override fun create(localContextKey: LocalContextKey, composer: Composer): ThemeColorsBase =
		callComposable(composer) { create(localContextKey) }

	@Composable
	public fun create(themeVariant: LocalContextKey): ThemeColorsBase = when (themeVariant) {
		// Only LightTheme gets the light palette; every other key, PlatformDefault included, gets
		// the dark one.
		LocalContextKey.LightTheme -> lightTheme
		LocalContextKey.MidnightTheme -> darkTheme
		LocalContextKey.PlatformDefault -> darkTheme
		// High contrast has no palette of its own here and uses the dark one.
		else -> darkTheme
	}

	private val lightTheme by lazy {
		LightThemeColors()
	}

	private val darkTheme by lazy {
		DarkThemeColors()
	}
}
