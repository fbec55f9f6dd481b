package app.flow

/** Holds the client and the open socket a connection works through. */
interface ExecutionHandle
