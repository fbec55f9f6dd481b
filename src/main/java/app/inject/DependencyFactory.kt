package app.inject

/** A factory of the app's graph ([nf.c_2]), under the name its implementers use. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias DependencyFactory<T> = nf.c_2
