package provider

/** Gives the video generation repository the user's WorkManager. */
interface DatabaseProvider
