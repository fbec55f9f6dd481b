package app.di

/** A provider of the app's graph; the type argument only names what it supplies. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias DependencyProvider<T> = gg.a_2
