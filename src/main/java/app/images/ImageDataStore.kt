package app.images

/** The images a voice session shares with the agent; the session holds it for the code that keeps them. */
class ImageDataStore
