// The theme's colour scheme (b_2) and its factory (d_2, a(mode, composer) builds a scheme) under
// their minified names.
@file:Suppress("ClassName")

package Td

typealias b_2 = app.theme2.ThemeColors
typealias d_2 = app.theme2.ThemeFactory
