package app.ui.list

import graphics.OutlineFactory

/**
 * Shape configuration for library chips.
 *
 * @property chipShape Shape applied to chips.
 */
class ChipShapeHolder(
  val chipShape: OutlineFactory,
)
