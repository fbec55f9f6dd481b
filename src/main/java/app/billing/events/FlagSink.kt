package app.billing.events

/** The preferences being edited in one transaction, as the flag updates write them. */
typealias FlagSink = androidx.datastore.preferences.core.MutablePreferences
