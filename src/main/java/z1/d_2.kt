// The smooth progress controller (app.compose.wrappers.ProgressController) under its minified
// name: a primary, b secondary, c buffer progress, d whether it is catching up, e the offset.
package z1

import app.compose.wrappers.ProgressController

typealias d_2 = ProgressController

val ProgressController.a get() = primaryProgress
val ProgressController.b get() = secondaryProgress
val ProgressController.c get() = bufferProgress
val ProgressController.d get() = isBuffering
val ProgressController.e get() = offset
