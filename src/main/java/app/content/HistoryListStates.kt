package app.content

/** A history list's first page is loading. */
object PostsData : Listable

/** A history list's first page failed to load. */
object ImagePost : Listable

/** The history list is switched off: the repository is not asked. */
object ActionRunner : Listable

/** The state a history list starts in: its first page loading. */
val ImageSelection: Listable get() = PostsData

/** What a history list's view shows before the list's state is first read. */
val InitialState: Any get() = PostsData
