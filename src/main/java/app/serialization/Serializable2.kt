package app.serialization

/**
 * Marks a Java class that the app keeps in saved state (kotlinx.serialization's @Serializable, as
 * a Java class carries it); its serializer is written by hand beside it.
 */
@Target(AnnotationTarget.CLASS)
annotation class Serializable2
