package config

/** What a configured entry provides: its [type]. */
class ConfigSpec(@JvmField val type: Class<*>)
