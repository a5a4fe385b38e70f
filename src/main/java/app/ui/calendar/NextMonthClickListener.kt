package app.ui.calendar

import android.view.View
import app.ui.calendar.day.CalendarViewDateAdapter
import th.co.melleren.UI.BECalendar.BECalendarView
import java.util.Calendar
import java.util.Locale

/**
 * Moves BECalendarView to the next month.
 * Updates the calendar UI and notifies the registered listener of the month change.
 */
class NextMonthClickListener(
    private val calendarView: BECalendarView
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Prepare calendar instance to navigate to the next month
        val c = Calendar.getInstance()
        // Start from the first day so a short month is not rolled over
        c[Calendar.DAY_OF_MONTH] = 1
        // Calendar.MONTH is zero-based (0 to 11), matching mSelectedMonth.
        c[Calendar.MONTH] = calendarView.mSelectedMonth
        c[Calendar.YEAR] = calendarView.mSelectedYear
        // add() carries into the year: December (11) of year Y becomes January (0) of Y+1.
        c.add(Calendar.MONTH, 1)

        // Update the calendar state
        calendarView.mSelectedMonth = c[Calendar.MONTH]
        calendarView.mSelectedYear = c[Calendar.YEAR]
        // -1 clears the selection. Day cells start at 1, so no cell of the new month shows as
        // selected.
        calendarView.mSelectedDate = -1

        // Format new month title (supports Thai language)
        val currentMonthTitle: String =
            if (Locale.getDefault().language == "th") {
                // In Thai the title shows the Buddhist-era year, which is the Gregorian year plus
                // 543 (2024 shows as 2567).
                c.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG_FORMAT,
                    Locale("TH", "th")
                ) + " " + (c[Calendar.YEAR] + 543)
            } else {
                c.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG_FORMAT,
                    Locale.ENGLISH
                ) + " " + c[Calendar.YEAR]
            }

        // Update the top calendar title
        calendarView.txvMonthYear.text = currentMonthTitle

        // Refresh date adapter to reflect data for the new month
        (calendarView.recDateCountMonth.adapter as CalendarViewDateAdapter).refresh(
            calendarView.mSelectedDate,
            calendarView.mSelectedMonth,
            calendarView.mSelectedYear,
            calendarView.mType,
            ArrayList()
        )

        // Notify listener of month change
        calendarView.listener?.onMonthChanged(
            calendarView.mSelectedMonth,
            calendarView.mSelectedYear
        )
    }
}
