package app.sharedtransition.ui

import androidx.compose.runtime.Composable

internal object ThemeSelector : ThemeColorsFactory {
	@Composable
	public override fun create(themeVariant: LocalContextKey): ThemeColorsBase = when (themeVariant) {
		LocalContextKey.LightTheme -> lightTheme
		LocalContextKey.MidnightTheme -> darkTheme
		// The platform default resolves to the dark palette, the same as the midnight variant.
		LocalContextKey.PlatformDefault -> darkTheme
	}

	/**
	 * Each palette is built on first use and then shared by every later call.
	 */
	private val lightTheme by lazy {
		LightThemeColors()
	}

	private val darkTheme by lazy {
		DarkThemeColors()
	}
}
