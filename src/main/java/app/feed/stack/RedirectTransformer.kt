package app.feed.stack

import screens.RedirectConfig

/**
 * Brings the redirect's config to the top: an equal config further down the stack is moved up
 * rather than pushed a second time, so [a, login, b] becomes [a, b, login].
 */
class RedirectTransformer(
    @JvmField val config: RedirectConfig,
    @JvmField val variant: Int
) : (List<Any>) -> List<Any> {
    override fun invoke(p0: List<Any>): List<Any> = p0.filterNot { it == config } + config
}
