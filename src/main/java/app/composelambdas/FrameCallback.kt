package app.composelambdas

import app.frames.FrameState

/** Counts each frame drawn for [frame] ([variant] 2: a frame content's). */
class FrameCallback(private val frame: FrameState, @Suppress("UNUSED_PARAMETER") variant: Int) : Function1<Any?, Unit> {
    override fun invoke(drawn: Any?) = frame.onFrameShown(drawn)
}
