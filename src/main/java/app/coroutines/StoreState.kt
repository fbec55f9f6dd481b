package app.coroutines

/**
 * Where a store's connection stands: not started ([InitialState]), open at some [ActiveState.rank]
 * (a higher rank is a later stage), closed (it may open again) or finished for good. An open
 * connection moves only to a state of higher [rank]: never back to its start, always on to closed
 * or finished.
 */
sealed interface StoreState {
    val rank: Int
}

data object InitialState : StoreState {
    override val rank: Int get() = 0
}

data object ClosedState : StoreState {
    override val rank: Int get() = Int.MAX_VALUE
}

data class ActiveState(override val rank: Int) : StoreState

data object FinishedState : StoreState {
    override val rank: Int get() = Int.MAX_VALUE
}
