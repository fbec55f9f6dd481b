package app.content

import app.download.MediaDownloader
import app.permissions.PermissionRequester

/** What a list action runs with: the permission requester it asks and the downloader it saves through. */
interface ActionContext {
    val dependencies: PermissionRequester
    val navigator: MediaDownloader
}
