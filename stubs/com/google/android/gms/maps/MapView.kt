// Stand-in for Play services Maps' com.google.android.gms.maps.MapView (not served here): a view that draws no map tiles.
package com.google.android.gms.maps

import android.content.Context
import android.widget.FrameLayout

/** The view a map is drawn in. */
open class MapView(context: Context) : FrameLayout(context)
