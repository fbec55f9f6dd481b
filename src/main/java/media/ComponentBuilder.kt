package media

/** Three bindings of the graph that a service's component is built from, kept together. */
class ComponentBuilder(
    @JvmField val first: gg.a_2,
    @JvmField val second: gg.a_2,
    @JvmField val third: gg.a_2,
)
