package app.inject

/** A provider of one fixed instance of the app's graph ([nf.b_2]), under the name its readers use. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias InstanceHolder<T> = nf.b_2
