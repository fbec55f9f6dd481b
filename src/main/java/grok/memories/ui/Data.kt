package grok.memories.ui
