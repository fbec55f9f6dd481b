package sampling

import androidx.compose.ui.graphics.PathMeasure
import graphics.CurveSampler

/** A sampler with its own path measure. */
fun newCurveSampler(): CurveSampler = CurveSampler(PathMeasure())
