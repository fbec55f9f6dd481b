package app.ui.pager

/** Something that happened on a pager (a page shown, settled or swiped). */
interface PagerEvent
