// Stand-in for androidx.glance.appwidget.action.StartActivityIntentAction and actionStartActivity (Glance, not served).
package androidx.glance.appwidget.action

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf

class StartActivityIntentAction(val intent: Intent, val parameters: ActionParameters) : Action

fun actionStartActivity(intent: Intent, parameters: ActionParameters = actionParametersOf()): Action =
    StartActivityIntentAction(intent, parameters)
