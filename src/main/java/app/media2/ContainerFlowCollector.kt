/*
 * Pairs each source snapshot with the session's latest task state, keeps a pair only while its
 * selection matches the last accepted one, and passes kept pairs to a switching collector.
 * Callbacks and the listener are registered before collecting, so state updates reach the flow
 * from the start.
 */
package app.media2

import app.callbacks.ScopeCallback
import app.compose.ui2.MutableState2
import app.compose.ui2.MutableStateHolder
import app.compose.ui2.snapshotValues
import app.content.SwitchingCollector
import app.flowops.FlowMapper
import app.policy.DefaultPolicy
import app.runtime.tasks.MediaSession
import app.runtime.tasks.TaskState
import app.updates.FlowUpdater
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

/**
 * Registers the session callbacks, then forwards every pair of source value and task state that is not stale
 * to the collector.
 */
class ContainerFlowCollector(val session: MediaSession, val source: MutableState2) : suspend (MutableStateHolder) -> Unit {
    override suspend fun invoke(scope: MutableStateHolder) {
        session.callbacks.register(ScopeCallback(scope, 17), DefaultPolicy(1))

        // Holds null until the session listener pushes a task state.
        val selectedContainer = MutableStateFlow<TaskState?>(null)
        session.addListener(DefaultPolicy(1), FlowUpdater(selectedContainer, 16))
        // Shared with StaleRequestGuard as the last accepted selection; it starts null, so the
        // first pair always passes.
        val guard = Ref.ObjectRef<Any?>()

        // Collect suspends until the combined flow ends or is cancelled, so invoke returns only
        // then.
        combine(
            snapshotValues(SourceReader(source, 1)),
            FlowMapper(selectedContainer.asStateFlow(), 1),
            MediaContainerSelector(0)
        ).filter(StaleRequestGuard(guard, session))
            .collect(SwitchingCollector(13, scope, session))
    }
}
