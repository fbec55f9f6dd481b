// Compose foundation's padding modifiers under the name some callers use: app.ui.layout.PaddingModifiers holds them.
package layout

typealias Paddings = app.ui.layout.PaddingModifiers
