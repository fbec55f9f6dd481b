package app.content

import app.remoteconfig.network.EntitySpan

/** The remote configuration's client over the data gateway's config call, [api]. */
class RemoteConfigClient(val api: EntitySpan)
