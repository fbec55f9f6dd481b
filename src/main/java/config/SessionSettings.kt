package config

/** Per-session crash-reporting limits. */
class SessionSettings(@JvmField val maxCustomExceptionEvents: Int)
