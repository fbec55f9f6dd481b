// Stand-in for Play services' GooglePlayServicesUtilLight (minified pa.f_2): the client library's version code.
package pa

object f_2 {
    /** GOOGLE_PLAY_SERVICES_VERSION_CODE: the Play services version the client needs at least. */
    const val a: Int = 12451000
}
