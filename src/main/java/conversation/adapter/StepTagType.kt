package conversation.adapter

// The tag of one text of a response step. Declaration order is the order in which a step's
// texts become status lines (plan lines before the main step).
enum class StepTagType(val value: String) {
    PlanGeneration("plan_generation"),
    AgentMessage("agent_message"),
    MainStep("main_step"),
    WebSearchResult("web_search_result"),
    Browsing("browsing");

    companion object {
        // Null for a tag this version does not know, which callers skip.
        fun findByValue(value: String): StepTagType? = entries.firstOrNull { it.value == value }
    }
}
