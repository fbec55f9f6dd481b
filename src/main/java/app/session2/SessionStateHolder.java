/*
 * Holds one state object, built at construction from the repository's containers wrapped in a kind
 * 7 ChatApi, the given coroutine scope, H0_2.b and a new GlobalInProgressMediaState.
 */
package app.session2;

import app.feed.GlobalInProgressMediaState;

import app.sync.coroutines.ChatApi;

import grok.media.GrokMediaContainerRepository;

import kotlinx.coroutines.CoroutineScope;

import zh.A0_2;
import zh.H0_2;
import zh.z_2;

public final class SessionStateHolder {

    public final A0_2 state;

    public SessionStateHolder(GrokMediaContainerRepository mediaContainerRepository, CoroutineScope coroutineScope) {
        this.state = new A0_2<>(z_2.A(new ChatApi(mediaContainerRepository.getContainers(), 7), coroutineScope, H0_2.b, new GlobalInProgressMediaState()));
    }
}
