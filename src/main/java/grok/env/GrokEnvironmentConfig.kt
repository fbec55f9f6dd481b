/*
 * Holds the web host, the LiveKit server URL and the LiveKit token endpoint for one environment.
 */
package grok.env

data class GrokEnvironmentConfig(
    val host: String,
    val livekitServerUrl: String,
    val livekitTokenApiUrl: String,
) {
    companion object {
        /**
         * This is the config that GrokEnvironmentState.DEFAULT uses.
         */
        val DEFAULT =
            GrokEnvironmentConfig(
                host = "https://app.example/",
                livekitServerUrl = "wss://livekit.app.example",
                livekitTokenApiUrl = "https://api.app.example/rest/livekit/tokens",
            )
    }
}
