package app.rootnav

/** The root navigation while the signed-in user is still being read; saved as "RootNavState.Loading". */
data object RootNavLoadingObject : RootNavState
