package app.feed

/** An action held back until its requirement (such as the age check) is fulfilled. */
interface ActionContext
