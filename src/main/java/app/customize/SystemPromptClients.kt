package app.customize

import app.core2.ClientProvider
import melbedor.GrpcSystemPromptRepositoryClient
import melbedor.SystemPromptRepositoryClient
import pellevo.GrpcChatClient
import pellevo.GrpcSettingsClient
import pellevo.SettingsClient

/** The system-prompt service's client, on the chat client's gRPC connection. */
internal val ClientProvider.client: SystemPromptRepositoryClient
    get() = GrpcSystemPromptRepositoryClient((client() as GrpcChatClient).client)

/** The user-settings service's client, on the chat client's gRPC connection. */
internal fun ClientProvider.settingsClient(): SettingsClient =
    GrpcSettingsClient((client() as GrpcChatClient).client)
