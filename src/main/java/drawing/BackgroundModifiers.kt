package drawing

/** The same holder as `app.background.Backgrounds` (background in a packed colour and a shape). */
typealias BackgroundModifiers = app.background.Backgrounds
