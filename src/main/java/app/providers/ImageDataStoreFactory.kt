package app.providers

import app.images.ImageDataStore

/** The graph's factory of a voice session's image store: each session gets its own. */
class ImageDataStoreFactory : nf.c_2 {
    override fun get(): Any? = ImageDataStore()
}
