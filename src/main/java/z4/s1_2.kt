package z4

// Compose runtime's State under its minified name (MutableState is one).
typealias s1_2<T> = androidx.compose.runtime.State<T>
