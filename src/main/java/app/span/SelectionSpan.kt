package app.span

/** The selected span of the history events state ([app.state.StateHolder.span]). */
class SelectionSpan
