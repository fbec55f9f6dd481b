package historyfactories

/**
 * The bindings of the history service that the graph fills in one by one before handing the module
 * to [FetchAllPromptsBlock]; [index] tells the graph's modules apart.
 */
class HistoryServiceModule(@JvmField val index: Int) {
    lateinit var api: gg.a_2
    lateinit var analytics: gg.a_2
    lateinit var authInitialisationUseCase: gg.a_2
    lateinit var dateFormatter: gg.a_2
    lateinit var ioContext: gg.a_2
}
