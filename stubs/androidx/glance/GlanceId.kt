// Stand-in for androidx.glance.GlanceId (Glance, not served): identifies one placed widget.
package androidx.glance

interface GlanceId
