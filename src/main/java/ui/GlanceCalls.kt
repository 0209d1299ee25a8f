@file:JvmName("GlanceCalls")

package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.glance.EmittableImage
import androidx.glance.layout.ContentScale
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics

// The calls of ProviderViewKt and its Set*Action that Java can't write: Updater and ContentScale
// are value classes, so their members have hyphenated JVM names.

@JvmName("updater")
fun updater(composer: Composer): Updater<EmittableImage> = Updater(composer)

/**
 * Compose's Updater runs the block on the image only when the value differs from the one last set
 * for that slot.
 */
@JvmName("set")
fun <V> set(updater: Updater<EmittableImage>, value: V, block: EmittableImage.(V) -> Unit) =
    updater.set(value, block)

@JvmName("fit")
fun fit(): ContentScale = ContentScale.Fit

/**
 * A nullable ContentScale is boxed on the JVM, so this turns the inline value into an object.
 */
@JvmName("box")
fun box(scale: ContentScale): ContentScale? = scale

/**
 * Only undoes box: a null throws here.
 */
@JvmName("unbox")
fun unbox(scale: ContentScale?): ContentScale = scale!!

@JvmName("setContentScale")
fun setContentScale(image: EmittableImage, scale: ContentScale) {
    image.contentScale = scale
}

/** The image's content description; Glance keeps it in the semantics of the image's modifier. */
fun setContentDescription(image: EmittableImage, description: String?) {
    // A null description leaves the modifier unchanged; it never clears one set earlier.
    if (description != null) image.modifier = image.modifier.semantics { contentDescription = description }
}
