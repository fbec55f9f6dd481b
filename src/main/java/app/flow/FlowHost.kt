package app.flow

/** The image feed's socket host, as the feed connection manager names it. */
typealias FlowHost = HostImpl
