package app.theme2

/** The light, dark and high-contrast colour schemes ThemeColorProvider hands out. */
val LightColorScheme: ThemeColors get() = ThemeColors.light

val DarkColorScheme: ThemeColors get() = ThemeColors.dark

val HighContrastColorScheme: ThemeColors get() = ThemeColors.highContrast
