/*
 * Converts dates between the API's fixed patterns, epoch millis, Calendar objects and the locale's
 * java.text.DateFormat styles. API text goes through parseApi, which uses the given pattern or
 * tries API_PATTERNS in order, while zoneFor picks UTC or the device zone for each pattern.
 * Display text goes through parseDisplay with a DateFormat built from the styles. Every formatter
 * is created anew on each call, so none is shared between threads. An unparseable input doesn't
 * throw: string results fall back to the input, millis to 0 or the 1970 reference day, and
 * Calendars to now.
 */
package com.renvifen.app_common.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * Dates between the API (fixed patterns such as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" or "yyyy-MM-dd"),
 * millis, Calendars and what the user sees (java.text.DateFormat styles: 0 FULL, 1 LONG, 2 MEDIUM,
 * 3 SHORT; a time style of -1 means "date only"). Text that can't be parsed is returned unchanged.
 */

/** Patterns tried, in order, when the caller names none. */
private val API_PATTERNS = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "yyyy-MM-dd'T'HH:mm:ss'Z'",
    "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ",
    "yyyy-MM-dd'T'HH:mm:ssZZZZ",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd"
)

/**
 * A literal 'Z' with a time of day means UTC; everything else (date-only values too, so that
 * midnight does not move to the day before) is in the device's time zone.
 */
private fun zoneFor(pattern: String): TimeZone =
    if (pattern.contains("'Z'") && pattern.contains("HH")) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()

/**
 * SimpleDateFormat keeps state while it parses and formats, so each call builds its own instance
 * and concurrent callers never share one.
 */
private fun apiFormat(pattern: String, locale: Locale): SimpleDateFormat =
    SimpleDateFormat(pattern, locale).apply { timeZone = zoneFor(pattern) }

/**
 * The SimpleDateFormat constructor throws IllegalArgumentException for a malformed pattern, so a
 * bad caller pattern gives null, just like text that doesn't match.
 */
private fun parseWith(date: String, pattern: String, locale: Locale): Date? = try {
    // parse(String) reads from the start and ignores trailing text, so a looser pattern also
    // accepts longer values. This is why API_PATTERNS runs from the most detailed pattern to
    // "yyyy-MM-dd": placed earlier, the date-only pattern would accept a full timestamp and drop
    // its time.
    apiFormat(pattern, locale).parse(date)
} catch (e: ParseException) {
    null
} catch (e: IllegalArgumentException) {
    null
}

/** date in pattern, or in the first API pattern that fits when pattern is empty. */
private fun parseApi(date: String, pattern: String, locale: Locale): Date? =
    if (pattern.isNotEmpty()) parseWith(date, pattern, locale)
    else API_PATTERNS.asSequence().mapNotNull { parseWith(date, it, locale) }.firstOrNull()

/**
 * -1 is not a DateFormat style, so it selects the date-only instance instead of being passed on.
 * For example, (MEDIUM, -1) gives a date alone and (MEDIUM, SHORT) gives a date with hours and
 * minutes.
 */
private fun displayFormat(dateStyle: Int, timeStyle: Int, locale: Locale): DateFormat =
    if (timeStyle == -1) DateFormat.getDateInstance(dateStyle, locale)
    else DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale)

/**
 * The style-built formats here always keep the device's default zone, so display text is read as
 * local time.
 */
private fun parseDisplay(text: String, format: DateFormat): Date? = try {
    format.parse(text)
} catch (e: ParseException) {
    null
}

/** millis as pattern, e.g. formatTime(t, "dd.MM.yyyy", locale). */
fun formatTime(millis: Long, pattern: String, locale: Locale, timeZone: TimeZone = TimeZone.getDefault()): String =
    SimpleDateFormat(pattern, locale).apply { this.timeZone = timeZone }.format(Date(millis))

/** millis in the user's date/time styles; timeStyle -1 gives the date only. */
fun getDateTime(
    millis: Long,
    dateStyle: Int = DateFormat.MEDIUM,
    timeStyle: Int = DateFormat.SHORT,
    locale: Locale,
    timeZone: TimeZone = TimeZone.getDefault()
): String = displayFormat(dateStyle, timeStyle, locale).apply { this.timeZone = timeZone }.format(Date(millis))

/** The time of day of millis in the given style. */
fun getTimeCustom(millis: Long, style: Int = DateFormat.SHORT, locale: Locale): String =
    DateFormat.getTimeInstance(style, locale).format(Date(millis))

/** A time of day of the API ("HH:mm"), shown in the given style. */
fun getTimeCustom(time: String, style: Int = DateFormat.SHORT, locale: Locale): String =
    parseApi(time, "HH:mm", locale)?.let { DateFormat.getTimeInstance(style, locale).format(it) } ?: time

/** A date of the API in pattern, shown as a date of the given style. */
fun getDateCustom(date: String, pattern: String, style: Int, locale: Locale): String =
    parseApi(date, pattern, locale)?.let { DateFormat.getDateInstance(style, locale).format(it) } ?: date

/** A date of the API in any of its patterns, shown as a date of the given style. */
fun getDateCustom(date: String, style: Int, locale: Locale): String = getDateCustom(date, "", style, locale)

/** millis shown as a date of the given style. */
fun getDateCustom(millis: Long, style: Int, locale: Locale): String =
    DateFormat.getDateInstance(style, locale).format(Date(millis))

/** A date of the API in inPattern, shown in format (the date's MEDIUM style when format is empty). */
fun getDateCustomFormat(date: String, inPattern: String = "", format: String = "", locale: Locale): String {
    // An unparseable value returns early, so the output format is only built for a real date.
    val parsed = parseApi(date, inPattern, locale) ?: return date
    // Both branches format in the device zone, so a UTC API value ('Z' pattern) is shown in local
    // time. For example, 23:30 UTC seen at UTC+2 falls on the next day.
    return if (format.isEmpty()) DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(parsed)
    else SimpleDateFormat(format, locale).format(parsed)
}

/**
 * Without JvmName, this extension and the top-level function above would both compile to a static
 * getDateCustomFormat(String, String, String, Locale) and clash for the JVM.
 */
@JvmName("getDateCustomFormatOf")
fun String.getDateCustomFormat(inPattern: String = "", format: String = "", locale: Locale): String =
    getDateCustomFormat(this, inPattern, format, locale)

/** A date of the API in pattern, shown in the user's styles (timeStyle -1: date only). */
fun formatDate(date: String, pattern: String, dateStyle: Int, timeStyle: Int, locale: Locale): String =
    parseApi(date, pattern, locale)?.let { displayFormat(dateStyle, timeStyle, locale).format(it) } ?: date

/**
 * This is the date-only variant: passing -1 as the time style makes displayFormat choose the date
 * instance.
 */
fun formatDate(date: String, pattern: String, dateStyle: Int, locale: Locale): String =
    formatDate(date, pattern, dateStyle, -1, locale)

/** The reverse of formatDate: text in the user's styles, written in the API's outPattern. */
fun String.formatDate(dateStyle: Int, timeStyle: Int, outPattern: String, locale: Locale): String =
    parseDisplay(this, displayFormat(dateStyle, timeStyle, locale))?.let { apiFormat(outPattern, locale).format(it) } ?: this

/** An API value in format, shown in the user's styles (outputTimeStyle -1: date only). */
fun String.formatDateLocal(format: String, style: Int, outputTimeStyle: Int, locale: Locale): String =
    parseApi(this, format, locale)?.let { displayFormat(style, outputTimeStyle, locale).format(it) } ?: this

/** An API value from one pattern to another; from "" accepts any of the API patterns. */
fun convertToOtherTimestamp(rawDateTime: String, from: String = "", to: String, locale: Locale): String =
    parseApi(rawDateTime, from, locale)?.let { apiFormat(to, locale).format(it) } ?: rawDateTime

/** Parses what getDateTime wrote (with or without the time); now when it can't. */
fun formatDateToCalendar(timestamp: String, locale: Locale): Calendar {
    // The date-time style is tried first. A date-only text fails it and then matches the MEDIUM
    // date style. The order matters: a text with a time would also match the date style, because
    // parse ignores trailing text, and would lose its time.
    val date = parseDisplay(timestamp, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale))
        ?: parseDisplay(timestamp, DateFormat.getDateInstance(DateFormat.MEDIUM, locale))
    // When neither style parses, the Calendar keeps the current moment.
    return Calendar.getInstance(locale).apply { if (date != null) time = date }
}

/** True when the timestamp written by getDateTime carries a time. */
fun String.hasTimeInTimestamp(locale: Locale): Boolean =
    parseDisplay(this, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)) != null

/** A date shown in MEDIUM style, as millis (0 when it can't be parsed). */
fun formatDateToMillis(value: String, locale: Locale): Long =
    parseDisplay(value, DateFormat.getDateInstance(DateFormat.MEDIUM, locale))?.time ?: 0L

/** A time of day shown in style, as millis on 1 January 1970 (local time), like getDefaultMillis. */
fun formatTimeToMillis(value: String, style: Int, locale: Locale): Long =
    parseDisplay(value, DateFormat.getTimeInstance(style, locale))?.time ?: getDefaultMillis(locale)

/** A date shown in style, written in serverFormat. */
fun formatOnlyDateApi(timestamp: String, style: Int, serverFormat: String, locale: Locale): String =
    parseDisplay(timestamp, DateFormat.getDateInstance(style, locale))?.let { SimpleDateFormat(serverFormat, locale).format(it) }
        ?: timestamp

/** A time shown in SHORT style, written as "HH:mm". */
fun formatOnlyTimeApi(timestamp: String, locale: Locale): String =
    parseDisplay(timestamp, DateFormat.getTimeInstance(DateFormat.SHORT, locale))?.let { SimpleDateFormat("HH:mm", locale).format(it) }
        ?: timestamp

/** Midnight (local time) of 1 January 1970: the day on which formatTimeToMillis puts times. */
fun getDefaultMillis(locale: Locale): Long = Calendar.getInstance(locale).apply {
    // clear() zeroes every field, including MILLISECOND, which set(...) leaves alone; without it
    // the result would carry the current milliseconds.
    clear()
    set(1970, Calendar.JANUARY, 1, 0, 0, 0)
}.timeInMillis

/** The current time of day on 1 January 1970, comparable with formatTimeToMillis. */
fun getCurrentMillisForSpecificYear(locale: Locale): Long {
    // now is read once, so the hour and minute come from the same instant.
    val now = Calendar.getInstance(locale)
    return Calendar.getInstance(locale).apply {
        // Seconds and millis stay zero, so at 14:05 the result equals formatTimeToMillis of
        // "14:05" parsed in SHORT style, and the two values compare directly.
        clear()
        set(1970, Calendar.JANUARY, 1, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0)
    }.timeInMillis
}

/**
 * month is 0-based (Calendar.JANUARY is 0). Only year, month and day are set, so the time of day
 * stays at the current moment.
 */
fun formatToCalendar(year: Int, month: Int, day: Int, locale: Locale): Calendar =
    Calendar.getInstance(locale).apply { set(year, month, day) }

/** A date of the API in pattern as a Calendar of the device's time zone (now when it can't). */
fun formatToCalendarWithTimeZone(date: String, pattern: String, locale: Locale): Calendar =
    Calendar.getInstance(TimeZone.getDefault(), locale).apply { parseApi(date, pattern, locale)?.let { time = it } }

/** A copy of calendar at 00:00:00.000 of its day. */
fun getBeggingOfTheDay(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** 00:00 of the first day of month (0-based) of year. */
fun getMonthBeginning(year: Int, month: Int, locale: Locale): Calendar = Calendar.getInstance(locale).apply {
    // clear() drops the current time and milliseconds, so the result is exactly midnight of the
    // month's first day.
    clear()
    set(year, month, 1, 0, 0, 0)
}

/** A copy of this at 00:00 of the first day of its month. */
fun Calendar.monthBegining(): Calendar = getBeggingOfTheDay(this).apply { set(Calendar.DAY_OF_MONTH, 1) }

/** The date of calendar in the given style. */
fun calendarToDate(calendar: Calendar, style: Int, locale: Locale): String =
    DateFormat.getDateInstance(style, locale).apply { timeZone = calendar.timeZone }.format(calendar.time)

/** Short names of the days of the week, starting with Monday, as the calendar's month grid does. */
fun getDaysNames(locale: Locale): List<String> {
    // Setting DAY_OF_WEEK to MONDAY moves within the current week as the locale counts it. The
    // seven one-day steps then yield Monday to Sunday in order.
    val calendar = Calendar.getInstance(locale)
    val format = SimpleDateFormat("EEE", locale)
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    return List(7) {
        // Each day is formatted before the add, so the first name is Monday's and the calendar
        // ends one day past Sunday.
        format.format(calendar.time).also { calendar.add(Calendar.DAY_OF_MONTH, 1) }
    }
}

/** The month of millis by name, e.g. "January". */
fun getMonthName(millis: Long, locale: Locale): String =
    SimpleDateFormat("LLLL", locale).format(Date(millis)).replaceFirstChar { it.titlecase(locale) }

/** millis as pattern. */
fun Long.getFormatedTime(pattern: String, locale: Locale): String = formatTime(this, pattern, locale)

/** millis without its milliseconds (whole seconds). */
fun removeMillis(millis: Long, locale: Locale): Long =
    Calendar.getInstance(locale).apply {
        // Only the millisecond field is cleared, so 1234 gives 1000. No other field changes, so
        // the time zone doesn't affect the result.
        timeInMillis = millis
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

/**
 * Year and day of year are read in each Calendar's own zone, and a null other is never the same
 * day.
 */
fun Calendar.isSameDay(other: Calendar?): Boolean =
    other != null && get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

/** Two digits, e.g. 5 gives "05"; null stays null. */
fun Int?.formatTimeDigitsForPrint(): String? = this?.let { String.format(Locale.US, "%02d", it) }

/** "HH:mm" in the device's short time style (e.g. "2:05 PM"); unchanged when it isn't "HH:mm". */
fun String.formatIntTime(): String = try {
    // Parsing uses the fixed pattern "H:mm" in Locale.US, so one- and two-digit hours both read,
    // e.g. "9:05" and "14:05". The output uses the device's default locale and zone.
    DateFormat.getTimeInstance(DateFormat.SHORT).format(SimpleDateFormat("H:mm", Locale.US).parse(this)!!)
} catch (e: Exception) {
    // Any parse failure returns the text as it came.
    this
}

/** calendar as pattern ("" for null). */
fun Calendar?.formatTimeApi(pattern: String, locale: Locale): String =
    this?.let { SimpleDateFormat(pattern, locale).apply { timeZone = it.timeZone }.format(it.time) } ?: ""
