package app.feed

/** A requirement an action must meet before it runs (such as the age check). */
interface ActionRequirement
