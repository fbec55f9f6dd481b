package outcome

/** [Outcome] under the name the media calls give it. */
typealias Result2<T> = Outcome<T>
