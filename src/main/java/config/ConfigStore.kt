package config

/** A configured entry; its [spec] names the type it provides, which decides its sort rank. */
class ConfigStore(@JvmField val spec: ConfigSpec)
