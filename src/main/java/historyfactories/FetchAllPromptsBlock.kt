package historyfactories

/** The user graph's factory of history repositories, from the history service [module]. It is not in the build yet. */
class FetchAllPromptsBlock(@JvmField val module: HistoryServiceModule) : nf.c_2 {
    override fun get(): Any? = throw IllegalStateException("FetchAllPromptsBlock is not in the build yet")
}
