// Stand-in for Play Core's ReviewInfo (minified): the token of one in-app review flow.
package eb

class a_2(@JvmField val a: android.app.PendingIntent?)
