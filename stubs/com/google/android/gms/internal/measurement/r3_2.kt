// Stand-in for Play services' flag set that q3_2 holds (not served); its flags are read through their own class.
package com.google.android.gms.internal.measurement

class r3_2
