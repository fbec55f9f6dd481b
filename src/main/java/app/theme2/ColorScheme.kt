package app.theme2

/**
 * The colour scheme as the Java theme helpers type it: [contentColor] is the colour of text and
 * icons drawn on the scheme's surfaces (a packed Compose colour). [ThemeColors] is the scheme.
 */
abstract class ColorScheme(@JvmField val contentColor: Long)
