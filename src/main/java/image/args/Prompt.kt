package image.args

/** What a video is generated from, as the video generation repository names it. */
typealias Prompt = CaldaZaMode
