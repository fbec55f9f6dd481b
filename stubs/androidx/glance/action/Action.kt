// Stand-in for androidx.glance.action.Action (Glance, not served): what a click on a widget node does.
package androidx.glance.action

interface Action
