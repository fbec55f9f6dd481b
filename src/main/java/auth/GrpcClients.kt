package auth

import com.squareup.wire.GrpcClient
import melbedor.SubscriptionsClient
import pellevo.ChatClient
import selbetra.AuthFrontendClient

/**
 * The back end's clients on the gRPC client that [grpcClient] gives; each call asks it again, so a
 * client rebuilt by the graph (another address, other interceptors) is used from then on.
 */
class GrpcClients(private val grpcClient: () -> GrpcClient) : ClientProvider {
    override fun client(): AuthFrontendClient = grpcClient().create(AuthFrontendClient::class)

    override fun chatClient(): ChatClient = grpcClient().create(ChatClient::class)

    override val subscriptionsClient: Lazy<SubscriptionsClient> = lazy { grpcClient().create(SubscriptionsClient::class) }
}
