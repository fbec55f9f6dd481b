// Moved word for word out of util/ComposeUtilsKt.kt (a merged file of unrelated helpers).
package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.text.NumberFormat
import java.util.Currency

@Composable
fun rememberCurrencyFormat(currencyCode: String, minimumFractionDigits: Int = 2, maximumFractionDigits: Int = 2): NumberFormat =
    remember(currencyCode, minimumFractionDigits, maximumFractionDigits) {
        val format = NumberFormat.getCurrencyInstance()
        val currency = try {
            Currency.getInstance(currencyCode)
        } catch (e: Throwable) {
            Currency.getInstance("USD")
        }
        format.currency = currency
        format.minimumFractionDigits = minimumFractionDigits
        format.maximumFractionDigits = maximumFractionDigits
        format
    }
