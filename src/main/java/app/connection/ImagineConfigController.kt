package app.connection

/** The graph's factory of the imagine config repository. */
typealias ImagineConfigController = nf.c_2
