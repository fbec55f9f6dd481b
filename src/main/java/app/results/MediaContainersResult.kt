package app.results

/**
 * The outcome of loading a list of media containers (the library's liked ones), as the library's
 * state keeps it. Nothing in the tree reads its members yet.
 */
interface MediaContainersResult
