package app.tutorial

/** When the tutorial's tips are due ([TutorialManager]). */
interface TutorialConfig
