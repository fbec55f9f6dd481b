package jsonsupport

// The JSON format and its settings: kotlinx.serialization's Json.
typealias JsonSettings = kotlinx.serialization.json.Json
