package app.datastore

/** Playback state, kept in the user's preferences store. */
class PlaybackStateStore(private val preferences: UserPreferencesDataStoreFactory)
