/*
 * Draws a card for one place, made of a photo thumbnail, the name, a rating and price row, an
 * optional address line and an optional open or closed label. placeItem creates a Places client
 * once and hands it to placePhoto. placePhoto loads a photo URI through PlacePhotoUriFetcher,
 * seeded from its cache, and falls back to an icon placeholder when there is no client or no
 * photo. Placeholder colors come from a composition local when one is provided; otherwise they are
 * built from the current palette or the default one.
 */
package app.places

import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.design.AppShapes
import app.design.LocalPlaceholderColors
import app.design.LocalPlaceholderColorsFactory
import app.icons.SearchIcons
import app.palette.LocalPalette
import app.chat4.PlaceInfo
import app.theme.defaultPalette

import coil.compose.AsyncImage

import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId

/** Side length of a place photo. */
val photoSize = 88.dp

@Composable
fun dotSeparator() {
    Text(
        text = " · ",
        style = O1.o0().bodySmall,
        color = O1.c0().onSurfaceVariant
    )
}

@Composable
fun placeItem(place: PlaceInfo, onClick: () -> Unit) {
    val shape = AppShapes.card
    val context = LocalContext.current
    // remember computes this only once for as long as the item stays composed, so if Places is not
    // initialized at that moment the client stays null and the card shows the placeholder instead
    // of a photo.
    val placesClient = remember {
        if (Places.isInitialized()) Places.createClient(context) else null
    }
    Row(
        modifier = Modifier.width(placeCardWidth)
            .clip(shape)
            .clickable(onClick = onClick)
            .background(O1.c0().surfaceContainer, shape)
            .border(1.dp, O1.c0().outlineVariant, shape)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        placePhoto(placeId = place.id, client = placesClient, contentDescription = place.name)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = place.name,
                style = O1.o0().bodyMedium,
                color = O1.c0().onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            placeDetails(place = place)
            // address takes precedence over formattedAddress; when both are null, no address line
            // is drawn.
            val address = place.address ?: place.formattedAddress
            if (address != null) {
                Text(
                    text = address,
                    style = O1.o0().bodySmall,
                    color = O1.c0().onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            val openingHours = place.openingHours
            // openStatus is null when there are no opening hours or when isOpen is unknown, and
            // then no label is shown.
            val openStatus = if (openingHours != null) {
                // Opening times are shown in the place's own time zone when it is known and valid.
                val zone = try {
                    place.timeZoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
                } catch (e: DateTimeException) {
                    ZoneId.systemDefault()
                }
                when (openingHours.isOpen) {
                    // When open, the label carries the next closing time; when closed, it carries
                    // the next opening time. Either time is read as epoch milliseconds and
                    // formatted in the chosen zone, and a missing time leaves the status without a
                    // time text.
                    true -> OpenStatus(
                        OpenState.Open,
                        openingHours.nextCloseTime?.let {
                            Instant.ofEpochMilli(it).atZone(zone).format(openTimeFormatter)
                        }
                    )
                    false -> OpenStatus(
                        OpenState.Closed,
                        openingHours.nextOpenTime?.let {
                            Instant.ofEpochMilli(it).atZone(zone).format(openTimeFormatter)
                        }
                    )
                    null -> null
                }
            } else {
                null
            }
            if (openStatus != null) {
                openStatusLabel(openStatus)
            }
        }
    }
}

@Composable
fun placeDetails(place: PlaceInfo) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val rating = place.rating
        if (rating != null) {
            n2_2.S(SearchIcons.rating, null, Modifier.size(14.dp), O1.g0().ratingStar())
            // The value is printed as a Double, so a whole rating such as 4 appears as 4.0.
            Text(
                text = rating.toDouble().toString(),
                style = O1.o0().bodySmall,
                color = O1.c0().onSurface
            )
            // The count appears in parentheses only next to a rating; without a rating it is
            // hidden even when it is known.
            place.userRatingCount?.let { count ->
                Text(
                    text = "($count)",
                    style = O1.o0().bodySmall,
                    color = O1.c0().onSurfaceVariant
                )
            }
        }
        // The dot separator is drawn only when a rating precedes the price, so the row never
        // starts with a separator.
        place.priceLevel?.let { lvl ->
            if (place.rating != null) {
                dotSeparator()
            }
            // The level is clamped to one to four dollar signs, so level 0 still shows one sign
            // and level 7 shows four.
            Text(
                text = buildString { repeat(lvl.coerceIn(1, 4)) { append('$') } },
                style = O1.o0().bodySmall,
                color = O1.c0().onSurfaceVariant
            )
        }
    }
}

@Composable
fun photoPlaceholder(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Provided placeholder colors win; otherwise they are derived from the current palette, or
        // from the default palette when none is set.
        val placeholderColors = LocalPlaceholderColors.current
            ?: LocalPlaceholderColorsFactory.current.colors(LocalPalette.current ?: defaultPalette())
        n2_2.S(SearchIcons.placeholder, null, Modifier.size(24.dp), placeholderColors.content)
    }
}

@Composable
fun placePhoto(
    placeId: String,
    client: PlacesClient?,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    val shape = AppShapes.thumbnail
    val clipped = modifier
        .size(photoSize)
        .clip(shape)
    val placeholderColors = LocalPlaceholderColors.current
        ?: LocalPlaceholderColorsFactory.current.colors(LocalPalette.current ?: defaultPalette())
    // The container color fills the clipped box behind the image, the blank loading box and the
    // placeholder icon alike.
    val boxModifier = clipped.background(placeholderColors.container)
    if (client != null) {
        // Photos are requested at three times the displayed size.
        val sizePx = with(LocalDensity.current) { (photoSize * 3).roundToPx() }
        // The cache key joins the place id and the pixel size. For example, an 88dp photo at
        // density 2 requests 528 px under the key "id:528", so a different density misses the
        // cache.
        val cachedUri: Uri? = PlacePhotoUriFetcher.photoUriCache["$placeId:$sizePx"]
        // Both states reset when placeId changes, and a cache hit starts with the URI already set
        // and no loading state, so the image appears at once.
        var imageUri by remember(placeId) { mutableStateOf(cachedUri) }
        var isLoading by remember(placeId) { mutableStateOf(cachedUri == null) }
        // The effect runs again for each new placeId and calls fetchPhotoUri even after a cache
        // hit. Its result replaces the URI, so a null result shows the placeholder icon once
        // loading ends.
        LaunchedEffect(placeId) {
            imageUri = PlacePhotoUriFetcher.fetchPhotoUri(client, placeId, sizePx)
            isLoading = false
        }
        // The state is copied to a local because a delegated property cannot be smart cast to
        // non-null.
        val uri = imageUri
        if (uri != null) {
            AsyncImage(
                model = uri,
                contentDescription = contentDescription,
                modifier = boxModifier,
                contentScale = ContentScale.Crop
            )
        } else if (isLoading) {
            // While loading, an empty box in the container color holds the space without showing
            // an icon.
            Box(boxModifier)
        } else {
            photoPlaceholder(boxModifier)
        }
    } else {
        // Without a client, no fetch is attempted and the placeholder is shown directly.
        photoPlaceholder(boxModifier)
    }
}
