package app.core2

import pellevo.ChatClient

/** Gives the gRPC chat client of the current session (built on first use, then shared). */
fun interface ClientProvider {
    fun client(): ChatClient

    /** [client] under the name the upload code calls it by. */
    fun chatClient(): ChatClient = client()

    /** The voice mode's token service, on the same gRPC connection as the chat client. */
    fun livekitClient(): pellevo.LivekitClient = pellevo.GrpcLivekitClient((client() as pellevo.GrpcChatClient).client)
}
