package app.core2

import pellevo.ChatClient

/** Gives the gRPC chat client of the current session (built on first use, then shared). */
fun interface ClientProvider {
    fun client(): ChatClient
}
