package Ud

/** The graph's provider of a coroutine context (main or io; its get() gives a CoroutineContext). */
fun interface a_2 : nf.c_2
