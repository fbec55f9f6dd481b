package app.core

/** Builds per-user components under the application's graph, [parentComponent]. */
class UserComponentFactory(val parentComponent: AppComponent)
