package di

/** A binding of the app's graph: [get] supplies its object. */
fun interface DependencyProvider : gg.a_2
