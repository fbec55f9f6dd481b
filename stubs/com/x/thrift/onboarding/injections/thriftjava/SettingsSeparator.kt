// Stand-in for the onboarding thrift struct SettingsSeparator (com.x.thrift, not served): a separator row with an optional label.
package com.x.thrift.onboarding.injections.thriftjava

data class SettingsSeparator(val label: RichText? = null) {
    // seen0 is the decoder's presence mask; the label is optional, so it is not checked.
    constructor(seen0: Int, label: RichText?) : this(label)
}
