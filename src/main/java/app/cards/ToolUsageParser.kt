package app.cards

import app.chat4.AnimationState
import conversation.adapter.ResponseParser
import pellevo.ResponseStep

/** A response's tool usage: what its steps add up to (null when no step carries tagged text). */
object ToolUsageParser {
    @JvmStatic
    fun parse(steps: List<ResponseStep>): AnimationState? = ResponseParser.parseSteps(steps)
}
