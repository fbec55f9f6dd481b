package app.tutorial

/** Where the tutorial's tips that were shown are kept ([TutorialManager]). */
interface TutorialDataStore
