/*
 * Immutable value holding seven boolean flags for the chat screen: streaming and loading status
 * plus button and response vibration, auto-scroll, chart rendering and voice mode. Two instances
 * are equal exactly when all seven flags match, and hashCode folds the flags in a fixed order so
 * equal instances hash alike. toString names every flag with its value.
 */
package app.chat4;

import app.init.HashCombiner;
import strings.ComposeErrors;

public final class ChatUiConfig {
    public final boolean isAutoScrollToBottomEnabled;
    public final boolean isButtonVibrationEnabled;
    public final boolean isChartJsEnabled;
    public final boolean isGrokVibrationEnabled;
    public final boolean isLoading;
    public final boolean isStreaming;
    public final boolean isVoiceModeOn;

    /**
     * The parameter order is the one positional callers must follow; it differs from the order in
     * which the fields are declared.
     */
    public ChatUiConfig(boolean isStreaming, boolean isLoading, boolean isButtonVibrationEnabled, boolean isGrokVibrationEnabled, boolean isAutoScrollToBottomEnabled, boolean isChartJsEnabled, boolean isVoiceModeOn) {
        this.isStreaming = isStreaming;
        this.isLoading = isLoading;
        this.isButtonVibrationEnabled = isButtonVibrationEnabled;
        this.isGrokVibrationEnabled = isGrokVibrationEnabled;
        this.isAutoScrollToBottomEnabled = isAutoScrollToBottomEnabled;
        this.isChartJsEnabled = isChartJsEnabled;
        this.isVoiceModeOn = isVoiceModeOn;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatUiConfig)) {
            return false;
        }
        ChatUiConfig chatUiConfig = (ChatUiConfig) obj;
        // Any object that is not a ChatUiConfig, including null, is unequal; otherwise every flag
        // is compared.
        return this.isStreaming == chatUiConfig.isStreaming && this.isLoading == chatUiConfig.isLoading && this.isButtonVibrationEnabled == chatUiConfig.isButtonVibrationEnabled && this.isGrokVibrationEnabled == chatUiConfig.isGrokVibrationEnabled && this.isAutoScrollToBottomEnabled == chatUiConfig.isAutoScrollToBottomEnabled && this.isChartJsEnabled == chatUiConfig.isChartJsEnabled && this.isVoiceModeOn == chatUiConfig.isVoiceModeOn;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The seed is isStreaming's hash times 31, for example 1231 * 31 = 38161 when it is true;
        // each following flag up to isChartJsEnabled is folded in through HashCombiner.combine
        // with 31, and isVoiceModeOn's hash is added last.
        return Boolean.hashCode(this.isVoiceModeOn) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Boolean.hashCode(this.isStreaming) * 31, 31, this.isLoading), 31, this.isButtonVibrationEnabled), 31, this.isGrokVibrationEnabled), 31, this.isAutoScrollToBottomEnabled), 31, this.isChartJsEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Builds text of the form ChatUiConfig(isStreaming=true, isLoading=false, ...) in
        // constructor order.
        StringBuilder sb = new StringBuilder("ChatUiConfig(isStreaming=");
        sb.append(this.isStreaming);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isButtonVibrationEnabled=");
        sb.append(this.isButtonVibrationEnabled);
        sb.append(", isGrokVibrationEnabled=");
        sb.append(this.isGrokVibrationEnabled);
        sb.append(", isAutoScrollToBottomEnabled=");
        sb.append(this.isAutoScrollToBottomEnabled);
        sb.append(", isChartJsEnabled=");
        sb.append(this.isChartJsEnabled);
        sb.append(", isVoiceModeOn=");
        // The last flag and the closing parenthesis go through ComposeErrors.build, and its
        // result is returned as the string.
        return ComposeErrors.build(sb, this.isVoiceModeOn, ")");
    }
}
