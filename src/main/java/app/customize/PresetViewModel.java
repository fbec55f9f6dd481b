/*
 * Customization callbacks plus a state flow and an effects stream that the dialog consumes.
 */
package app.customize;

import channels.StreamSink;

import flows.StateFlow;

public interface PresetViewModel extends CustomizeCallbacks {

    StateFlow getState();

    StreamSink observeEffects();

}
