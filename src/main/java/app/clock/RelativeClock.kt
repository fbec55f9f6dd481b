package app.clock

/** A [Clock2] for dates shown relative to now (the history list's dates). */
interface RelativeClock : Clock2
