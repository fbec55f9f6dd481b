package app.ui.layout

/** The same holder as `layout.SizeModifiers` (Compose foundation's size modifiers under readable names). */
typealias SizeModifiers = layout.SizeModifiers
