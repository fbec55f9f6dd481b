// The app's drawable icon (ui.icons.Icon) under the name the imagine screens use.
package icons

typealias AppIcon = ui.icons.Icon
