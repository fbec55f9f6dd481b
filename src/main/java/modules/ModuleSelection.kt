package modules

/** Which copy of a module to load: [choice] -1 the local one, 1 the remote one, 0 neither. */
class ModuleSelection {
    @JvmField var localVersion: Int = 0
    @JvmField var remoteVersion: Int = 0
    @JvmField var choice: Int = 0
}
