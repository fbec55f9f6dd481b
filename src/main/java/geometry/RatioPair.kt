package geometry

/** The image ratio, under the name the image response handler imports it by. */
typealias RatioPair = ratio.RatioPair
