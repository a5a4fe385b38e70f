/*
 * A calendar widget that inflates its layout, binds the header text, the arrow buttons and two
 * seven-column grids, then writes the month name and year of the selected date into the header.
 * The selected date defaults to today. The day grid's adapter gets that selection, the results
 * list and a forwarder built on this view. The arrow buttons get click handlers that are also
 * built on this view, and outside code is reached through the listener set by
 * setBeCalendarListener.
 */
package th.co.melleren.UI.BECalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.calendar.CalendarListenerForwarder;
import app.ui.calendar.NextMonthClickListener;
import app.ui.calendar.PreviousMonthClickListener;
import app.ui.calendar.day.CalendarViewDateAdapter;
import app.ui.calendar.day.WeekdayAdapter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import th.co.melleren.Calendar.Model.GetCustomerCalendarResultModel;
import th.co.melleren.R;

public final class BECalendarView extends ConstraintLayout {

    /**
     * The host's callback, kept in listener: it reports a day with its month, year and a selection
     * flag, and a change to another month.
     */
    public interface CalendarListener {
        void onDateSelected(int date, int mSelectedMonth, int mSelectedYear, boolean isSelected);
        void onMonthChanged(int mSelectedMonth, int mSelectedYear);
    }

    public static final int DEFAULT_MODE = 0;

    public ConstraintLayout headerLayout;
    public RecyclerView weekdayList;
    public RecyclerView dateGrid;
    public TextView monthYearView;
    public ImageView nextMonthView, prevMonthView;
    public CalendarListener listener;

    /**
     * Handed to the day grid's adapter at construction; the field is final, so callers change the
     * list's contents rather than replace it.
     */
    public final ArrayList<GetCustomerCalendarResultModel.Result> results = new ArrayList<GetCustomerCalendarResultModel.Result>();

    public String type = "ALL";

    /**
     * All three at zero means nothing is selected yet, and the constructor then fills them from
     * today; selectedMonth takes Calendar.MONTH's zero-based value, with January as 0.
     */
    public int selectedDate, selectedMonth, selectedYear;


    public BECalendarView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        // Views are looked up only after inflation attaches the layout, and each is stored through
        // its setter; the getter calls further down depend on this order.
        inflate(getContext(), R.layout.be_calendar_view, this);
        View findViewById = findViewById(R.id.imvPrevMonth);
        setImvPrevMonth((ImageView) findViewById);
        View findViewById2 = findViewById(R.id.imvNextMonth);
        setImvNextMonth((ImageView) findViewById2);
        View findViewById3 = findViewById(R.id.txvMonthYear);
        setTxvMonthYear((TextView) findViewById3);
        View findViewById4 = findViewById(R.id.recDate7Month);
        setRecDate7Month((RecyclerView) findViewById4);
        View findViewById5 = findViewById(R.id.recDateCountMonth);
        setRecDateCountMonth((RecyclerView) findViewById5);
        View findViewById6 = findViewById(R.id.linearLayout10);
        setLinearLayout10((ConstraintLayout) findViewById6);
        Calendar calendar = Calendar.getInstance();
        if(selectedDate == 0 && selectedYear == 0 && selectedMonth == 0) {
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedYear = calendar.get(Calendar.YEAR);
            selectedDate = calendar.get(Calendar.DATE);
        } else {
            // With a stored selection, the calendar is moved to it so the header names that month
            // instead of the current one.
            calendar.set(Calendar.MONTH, selectedMonth);
            calendar.set(Calendar.DATE, selectedDate);
            calendar.set(Calendar.YEAR, selectedYear);
        }
        if (AppUtils.isCurrentLanguage("th")) {
            TextView monthYearText = getTxvMonthYear();
            StringBuilder sb = new StringBuilder();
            // The Locale constructor normalizes this to language th, country TH, which gives the
            // Thai month name.
            sb.append(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("TH", "th")));
            sb.append(" ");
            // Thai Buddhist Era year
            sb.append(calendar.get(Calendar.YEAR) + 543);
            monthYearText.setText(sb.toString());
        } else {
            TextView monthYearText2 = getTxvMonthYear();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH));
            sb2.append(" ");
            sb2.append(calendar.get(Calendar.YEAR));
            monthYearText2.setText(sb2.toString());
        }
        // Seven columns, one per weekday, so the weekday row and the day grid line up column for
        // column.
        getRecDate7Month().setLayoutManager(new GridLayoutManager(getContext(), 7));
        getRecDateCountMonth().setLayoutManager(new GridLayoutManager(getContext(), 7));
        RecyclerView recyclerView = getRecDate7Month();
        recyclerView.setAdapter(new WeekdayAdapter(context));
        // The adapter receives the selection as it stands at this point.
        getRecDateCountMonth().setAdapter(new CalendarViewDateAdapter(selectedDate, selectedMonth, selectedYear, results, new CalendarListenerForwarder(this)));
        getImvNextMonth().setOnClickListener(new NextMonthClickListener(this));
        getImvPrevMonth().setOnClickListener(new PreviousMonthClickListener(this));
    }

    /**
     * Accessor names differ from the fields: Imv maps to the arrow views, Txv to monthYearView,
     * RecDate7Month to weekdayList, RecDateCountMonth to dateGrid and LinearLayout10 to
     * headerLayout.
     */
    public final ImageView getImvNextMonth() {
        return nextMonthView;
    }

    public final ImageView getImvPrevMonth() {
        return prevMonthView;
    }

    public final ConstraintLayout getLinearLayout10() {
        return headerLayout;
    }

    public final int getMSelectedDate() {
        return selectedDate;
    }

    public final int getMSelectedMonth() {
        return selectedMonth;
    }

    public final int getMSelectedYear() {
        return selectedYear;
    }

    public final String getMType() {
        return type;
    }

    public final RecyclerView getRecDate7Month() {
        return weekdayList;
    }

    public final RecyclerView getRecDateCountMonth() {
        return dateGrid;
    }

    public final TextView getTxvMonthYear() {
        return monthYearView;
    }

    /**
     * Only stores the listener; nothing in this class calls it directly.
     */
    public final void setBeCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public final void setImvNextMonth(ImageView imageView) {
        this.nextMonthView = imageView;
    }

    public final void setImvPrevMonth(ImageView imageView) {
        this.prevMonthView = imageView;
    }

    public final void setLinearLayout10(ConstraintLayout constraintLayout) {
        this.headerLayout = constraintLayout;
    }

    /**
     * These setters change only the fields; the header text and the adapter built in the
     * constructor are not refreshed by them.
     */
    public final void setMSelectedDate(int i) {
        this.selectedDate = i;
    }

    public final void setMSelectedMonth(int i) {
        this.selectedMonth = i;
    }

    public final void setMSelectedYear(int i) {
        this.selectedYear = i;
    }

    public final void setMType(String str) {
        this.type = str;
    }

    public final void setRecDate7Month(RecyclerView recyclerView) {
        this.weekdayList = recyclerView;
    }

    public final void setRecDateCountMonth(RecyclerView recyclerView) {
        this.dateGrid = recyclerView;
    }

    public final void setTxvMonthYear(TextView textView) {
        this.monthYearView = textView;
    }
}
