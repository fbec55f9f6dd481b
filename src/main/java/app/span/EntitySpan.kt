package app.span

/** The screen a media action is taken from: the media actions' entry point. */
typealias EntitySpan = entry.EntryPoint
