package app.session2;

import app.feed.GlobalInProgressMediaState;

import app.sync.coroutines.ChatApi;

import media.MediaContainerRepository;

import wh.G_2;

import zh.A0_2;
import zh.H0_2;
import zh.z_2;

public final class SessionStateHolder {

    public final A0_2 state;

    public SessionStateHolder(MediaContainerRepository mediaContainerRepository, G_2 coroutineScope) {
        // The state is built once per holder from the repository's containers and is tied to the
        // given coroutine scope.
        this.state = z_2.A(new ChatApi(mediaContainerRepository.containers, 7), coroutineScope, H0_2.b, new GlobalInProgressMediaState(3, null));
    }
}
