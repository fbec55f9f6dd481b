package appentrypoint

/** The application's access to its graph (the application-scoped component), created once. */
interface GrokAppComponentAccessor {
    fun appComponent(): Any
}
