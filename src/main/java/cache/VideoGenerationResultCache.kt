package cache

import java.util.Collections

/** The prompt as moderated for each generated video, by the video's URL. */
class VideoGenerationResultCache {
    val moderatedPrompts: MutableMap<String, String?> = Collections.synchronizedMap(HashMap())
}
