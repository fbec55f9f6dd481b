package di

/** A provider of the app's graph that builds its object on each [get] (no caching of its own). */
interface Factory : nf.c_2
