package app.grok.router

/** What a route of the navigation hands back to the page that opened it (kept by app.chat4.ChatResultHolder). */
interface RouteResult
