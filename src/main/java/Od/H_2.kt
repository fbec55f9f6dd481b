// The theme mode (STANDARD light, LIGHTS_OUT dark...) under its minified name.
@file:Suppress("ClassName")

package Od

typealias H_2 = app.sharedtransition.ui.LocalContextKey
