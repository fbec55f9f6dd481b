package app.inject

/** The provider of a processor (camera frames, image responses), under the name the graph gives it. */
typealias ProcessorProvider = gg.a_2
