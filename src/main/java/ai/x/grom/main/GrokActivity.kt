package ai.x.grom.main

import ai.x.grom.R
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The launcher activity: shows the root navigation.
 */
class GrokActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.app_name)
        setContent {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(title) }
        }
    }

    companion object {
        /** Compose's stability flags of this class (8: unstable), as the compiler records them. */
        @JvmField
        val STATE: Int = 8
    }
}
