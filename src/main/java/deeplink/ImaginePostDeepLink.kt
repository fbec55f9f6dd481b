package deeplink

import image.args.PostId

/** Opens the generated-image post [postId]. */
data class ImaginePostDeepLink(val postId: PostId) : DeepLink
