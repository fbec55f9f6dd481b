package ai.x.grom

import android.app.Application

/**
 * The app's start: Android creates it before any activity or service.
 */
class GrokApplication : Application()
