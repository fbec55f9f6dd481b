// Stand-in for androidx.work.WorkQuery (WorkManager, not served): selects work by ids, tags, unique names and states.
package androidx.work

import java.util.UUID

class WorkQuery private constructor(
    val ids: List<UUID>,
    val uniqueWorkNames: List<String>,
    val tags: List<String>,
    val states: List<WorkInfo.State>,
) {
    /**
     * Unlike WorkManager's Builder, with its addIds and addUniqueWorkNames, this stub adds only
     * tags and states, leaving ids and uniqueWorkNames empty.
     */
    class Builder private constructor() {
        private val ids = mutableListOf<UUID>()
        private val uniqueWorkNames = mutableListOf<String>()
        private val tags = mutableListOf<String>()
        private val states = mutableListOf<WorkInfo.State>()

        fun addTags(tags: List<String>): Builder = apply { this.tags.addAll(tags) }

        fun addStates(states: List<WorkInfo.State>): Builder = apply { this.states.addAll(states) }

        fun build(): WorkQuery {
            require(ids.isNotEmpty() || uniqueWorkNames.isNotEmpty() || tags.isNotEmpty() || states.isNotEmpty()) {
                "Must specify ids, uniqueNames, tags or states when building a WorkQuery"
            }
            return WorkQuery(ids.toList(), uniqueWorkNames.toList(), tags.toList(), states.toList())
        }

        companion object {
            @JvmStatic
            fun fromTags(tags: List<String>): Builder = Builder().addTags(tags)
        }
    }
}
