package app.query

/** The chat's message store, under the name the image queries' handler gives it. */
typealias QueryMetaDataHandler = chat.ChatStore
