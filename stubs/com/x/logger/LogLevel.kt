// Stand-in for the logger library's LogLevel (the maker's, not served here): a sink's lowest level.
package com.x.logger

enum class LogLevel { Verbose, Debug, Info, Warn, Error }
