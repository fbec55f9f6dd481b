package app.feed

/** UI effect wrapping a video generation [effect]. */
data class CaldaZaEffect(val effect: GenerationError) : UiEffect
