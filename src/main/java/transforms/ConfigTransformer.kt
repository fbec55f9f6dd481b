package transforms

import screens.DestinationConfig

/** Pushes the destination unless an equal config is already on top of the stack. */
class ConfigTransformer(
    @JvmField val config: DestinationConfig,
    @JvmField val variant: Int
) : (List<Any>) -> List<Any> {
    override fun invoke(p0: List<Any>): List<Any> = if (p0.lastOrNull() != config) p0 + config else p0
}
