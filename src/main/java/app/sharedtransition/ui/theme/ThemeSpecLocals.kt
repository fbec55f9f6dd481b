package app.sharedtransition.ui.theme

import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import app.sharedtransition.ui.ShapeFactory
import app.sharedtransition.ui.TransitionDefaults

/** The theme mode (light, dark, high contrast) that the theme's colours and type are built for. */
typealias ThemeSpec = LocalContextKey

/** Builds the typography of a theme mode. */
typealias TypographyFactory = ShapeFactory

/** The theme mode's composition local (null where none is provided). */
object ThemeSpecLocals {
    @JvmField val spec = ContextKeyHolder.localKey
}

/** The typography's composition locals: the typography provided, and the factory that builds one. */
object TypographyLocals {
    @JvmField val typography = TransitionDefaults.localTypography
    @JvmField val factory = TransitionDefaults.localFactory
}
