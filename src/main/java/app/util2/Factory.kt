package app.util2

/** The graph's provider that builds its object on each get(), under the name some factories import. */
typealias Factory = di.Factory
