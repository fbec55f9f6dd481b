package session

/** The graph's factory of the session binding; its product is not in the build yet. */
object SessionFactory : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("the session binding of SessionFactory is not in the build yet")
}
