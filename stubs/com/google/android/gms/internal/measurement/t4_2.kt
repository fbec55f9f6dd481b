// Stand-in for Play services' flag set that s4_2 holds (not served); its flags are read through their own class.
package com.google.android.gms.internal.measurement

class t4_2
