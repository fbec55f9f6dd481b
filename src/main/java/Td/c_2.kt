// The theme's colour locals under their minified names: a the colour scheme provided (null
// where none is), b the factory that builds one for a theme mode (see app.theme2.ThemeLocals).
@file:Suppress("ClassName")

package Td

object c_2 {
    @JvmField val a = app.theme2.ThemeLocals.localColors
    @JvmField val b = app.theme2.ThemeLocals.localFactory
}
