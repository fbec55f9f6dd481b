package app.chat4

/** A weather card, as the forecast views read it (its zone, [WeatherCard.days] and [WeatherCard.hours]). */
typealias DayInfo = WeatherCard

/** One day of a weather card's forecast, as the forecast views read it. */
typealias DayForecast = DayWeather

/** One hour of a weather card's next 24 hours, as the forecast views read it. */
typealias HourItem = HourlyForecast
