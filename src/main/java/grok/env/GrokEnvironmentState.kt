/*
 * Pairs an environment mode with its endpoint config; the default uses PROD with
 * GrokEnvironmentConfig.DEFAULT.
 */
package grok.env

data class GrokEnvironmentState(
    val mode: GrokEnvironmentMode,
    val config: GrokEnvironmentConfig,
) {
    companion object {
        val DEFAULT = GrokEnvironmentState(
            mode = GrokEnvironmentMode.PROD,
            config = GrokEnvironmentConfig.DEFAULT,
        )
    }
}
