package app.renderers

/** Render configurations in their compiled-default form: a set bit of [defaults] takes that field's default. */
object RenderConfigs {
    @JvmStatic
    fun create(background: Long?, defaults: Int): RenderConfig =
        RenderConfig(if (defaults and 1 != 0 || background == null) 0L else background, false)
}
