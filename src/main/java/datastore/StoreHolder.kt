package datastore

import persistence.PersistenceModule

/** Holds the graph's [PersistenceModule] for the messaging service. */
class StoreHolder(@JvmField val module: PersistenceModule)
