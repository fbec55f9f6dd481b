package models

/**
 * The user graph's factory of the model repository ([app.grok.models.ModelRepository]), on the
 * model access ([d6], the graph's [app.grok.models.GrokConfigManager]); nothing here reads the
 * other bindings.
 */
class ModelRepositoryFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
    @JvmField val d4: gg.a_2,
    @JvmField val d5: gg.a_2,
    @JvmField val d6: gg.a_2,
    @JvmField val d7: gg.a_2,
    @JvmField val d8: gg.a_2,
    @JvmField val d9: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = app.grok.models.ModelRepository(d6.get() as app.grok.models.GrokConfigManager)
}
