package chatmodel

/** How generated images appear, under the name the image response handler imports it by. */
typealias AnimationKind = chatui.AnimationKind
