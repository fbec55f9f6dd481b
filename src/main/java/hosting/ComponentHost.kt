package hosting

/** What a child component is shown on: the [screen] that takes its requests (closing, navigating, chat prompts). */
class ComponentHost(@JvmField val screen: Any?)
