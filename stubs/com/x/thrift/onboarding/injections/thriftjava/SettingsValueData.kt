// Stand-in for the onboarding thrift struct SettingsValueData (com.x.thrift, not served): what a settings row holds,
// a separator, a button or a fixed text.
package com.x.thrift.onboarding.injections.thriftjava

data class SettingsValueData(
    val separator: SettingsSeparator? = null,
    val button: ButtonAction? = null,
    val staticText: SettingsStaticText? = null,
)
