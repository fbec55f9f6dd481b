package factories

/**
 * The user graph's factory of a service of the context or of the user's scope, told apart by [index]; [scoped] false marks a
 * binding built on each call. Only the attachment message (5) is in the build yet.
 */
class ServiceProvider(
    @JvmField val d0: gg.a_2,
    @JvmField val index: Int,
    @JvmField val scoped: Boolean = true,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        // The dates of the history rows, written for the context's locale.
        0 -> app.content.DateFormatter(d0.get() as android.content.Context)
        // The conversation history's repository, built by the factory of history repositories (given as itself).
        1 -> (d0.get() as historyfactories.FetchAllPromptsBlock).get() as app.session.ConversationHistoryRepo
        5 -> app.pdf.PdfAttachmentMessage(d0.get() as android.content.Context)
        else -> throw IllegalStateException("binding $index of ServiceProvider is not in the build yet")
    }
}
