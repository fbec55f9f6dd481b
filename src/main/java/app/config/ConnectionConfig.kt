package app.config

import android.net.ConnectivityManager

/** The device's network connection, as the image feed's connection manager is given it. */
class ConnectionConfig(val connectivityManager: ConnectivityManager?)
