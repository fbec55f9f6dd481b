// The imagine feed's video lengths (app.feed.VideoDurationConfig) under the name the media screens use.
package media

typealias VideoDurationConfig = app.feed.VideoDurationConfig
