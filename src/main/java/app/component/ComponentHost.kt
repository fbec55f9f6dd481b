package app.component

/** Hands socket callbacks to the object that owns the connection, [host]. */
class ComponentHost(@JvmField val host: Any?)
