package caldaza

import analytics.EventTracker

/** Reports the video generation events through [tracker]. */
class VideoGenerationLoggingHelper(val tracker: EventTracker)
