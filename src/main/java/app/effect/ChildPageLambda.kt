package app.effect

/** An event of the media feed's screen (OnMediaContainerClicked, OnFeedbackSubmit ...). */
interface ChildPageLambda
