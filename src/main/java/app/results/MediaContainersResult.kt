package app.results

import app.feed.GrokMediaContainer

/**
 * The outcome of loading a list of media containers (the library's liked ones), as the library's
 * state keeps it: the containers, in the order the library shows them.
 */
interface MediaContainersResult {
    val items: List<GrokMediaContainer>
}
