package app.datastore

/** The factory of the signed-in user's preferences stores (one file set a user). */
class UserPreferencesDataStoreFactory
