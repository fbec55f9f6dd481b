package settings

/** The graph's module of the app's configuration; [kind] tells its startup initializer apart. */
open class ConfigProvider(@JvmField val kind: Int)
