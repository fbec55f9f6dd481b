package nf

/** A factory of the app's graph: a provider that builds its object from other providers. */
fun interface c_2 : gg.a_2
