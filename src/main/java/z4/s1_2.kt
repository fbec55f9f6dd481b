package z4

// Compose runtime's State under its minified name (MutableState, z4.h0_2, is one).
typealias s1_2<T> = androidx.compose.runtime.State<T>
