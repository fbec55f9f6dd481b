package persistence

/** The graph's persistence bindings: the settings store, the main context and the storage. */
class PersistenceModule(
    @JvmField val settingsStore: gg.a_2,
    @JvmField val mainContext: gg.a_2,
    @JvmField val storage: gg.a_2,
)
