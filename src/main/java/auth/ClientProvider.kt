package auth

import melbedor.SubscriptionsClient
import pellevo.ChatClient
import selbetra.AuthFrontendClient

/** Gives the back end's clients as they are at the moment of asking. */
interface ClientProvider {
    /** The sign-in service's client. */
    fun client(): AuthFrontendClient

    /** The same client, under the name the account calls use. */
    fun authClient(): AuthFrontendClient = client()

    /** The chat service's client (file metadata of profile images). */
    fun chatClient(): ChatClient

    /** The subscriptions service's client, made on first use. */
    val subscriptionsClient: Lazy<SubscriptionsClient>
}
