package effect

/** The receiver of a [SheetRenderer] effect: the effect runs once per key change and returns what to stop. */
interface EffectScope
