package app.camera

import app.overlay.SessionCoordinator

/** The camera that the voice mode shares with the agent: a camera session shown in a preview. */
interface GrokCameraController : SessionCoordinator
