package images

/**
 * Where a picture handed to the realtime session comes from, paired with its bitmap
 * (`app.realtime.data.pairFactory`); its kinds are not in the build yet.
 */
interface ImageSource
