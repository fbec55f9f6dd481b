package app.runtime

/** A snapshot state holding [value] (Compose runtime's SnapshotMutableIntState, made by mutableIntStateOf). */
fun SnapshotIntState(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)
