/*
 * Holds six dependencies for a search component. The secondary constructor passes its arguments to
 * the primary one by position: its second and third arguments fill the two factory properties, and
 * its last three fill authService, credentialsRepository and featureConfigRepository.
 */
package app.search.component

class SearchComponentDependencies(
    val mainContext: Ud.a_2,
    val authService: gg.a_2,
    val credentialsRepository: gg.a_2,
    val featureConfigRepository: gg.a_2,
    val searchSuggestionsComponentFactory: nf.b_2,
    val secondaryComponentFactory: nf.b_2?
) {
    // Stores its dependencies in the same properties as the primary constructor.
    constructor(
        mainContext: Ud.a_2,
        mainComponentFactory: nf.b_2,
        secondaryComponentFactory: nf.b_2?,
        credentialsRepository: gg.a_2,
        grokAnalytics: gg.a_2,
        tutorialSystemController: gg.a_2
    ) : this(
        mainContext,
        credentialsRepository,
        grokAnalytics,
        tutorialSystemController,
        mainComponentFactory,
        secondaryComponentFactory
    )
}
