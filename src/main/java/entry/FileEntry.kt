package entry

/** The graph's module of the app's entry points; [kind] tells its startup initializer apart. */
class FileEntry(@JvmField val kind: Int)
