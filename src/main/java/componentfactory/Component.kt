package componentfactory

/** What a [ComponentFactory] builds. */
interface Component
