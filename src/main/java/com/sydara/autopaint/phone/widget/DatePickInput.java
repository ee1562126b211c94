/*
 * A read-only looking text field that holds a date as yyyy-MM-dd and edits it through a
 * spinner-only date dialog. A tap parses the current text, opens the dialog at that date, and on
 * OK writes the picked date back in the same format, so the text is both the input and the output
 * of the dialog. The setters fill the text with today, today minus a number of days, one month
 * back, or a given string. The static helpers build strings without zero padding, so they differ
 * from the yyyy-MM-dd text the setters write.
 */
package com.sydara.autopaint.phone.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydara.autopaint.phone.common.UICommUtility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickInput extends AppCompatTextView {

    /**
     * Kept as a field so the OK handler can read the date picker of the dialog opened by the same
     * tap.
     */
    private NewDatePicker mDialog;
    private Context context;
    /**
     * Twelve numeric labels that replace the month names in the month spinner; index 0 is January,
     * matching the 0-based month the picker uses.
     */
    private String[] mDisplayMonths = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

    public DatePickInput(Context context) {
        super(context);
        this.context = context;
    }

    public DatePickInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DatePickInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout editor cannot run the dialog code, so no click handling is set up in edit
        // mode.
        if (isInEditMode()) {
            return;
        }
        setFocusable(false);
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // This calendar is created once and shared by every tap and every OK press; each tap
        // resets it with setTime, so state from an earlier dialog does not leak into the next.
        final Calendar c = Calendar.getInstance(Locale.CHINA);

        // 初始化日期对话框，直接传递日期
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Date now = new Date();
                try {
                    // If the text is empty or not in yyyy-MM-dd form, parsing fails and now keeps
                    // the current date, so the dialog opens on today.
                    now = dateFormat.parse(getText().toString()); // 读取控件中的日期，显示到dialog中去
                }catch(ParseException e) {}

                c.setTime(now);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);


                mDialog = new NewDatePicker(getContext(),
                        AlertDialog.THEME_HOLO_LIGHT,
                        null,
                        year, month, day);


                // Calendar months are 0-based, so the title adds one: a parsed text of 2000-01-05
                // gives month 0 and the title "2000 - 1 - 5".
                mDialog.setTitle(year + " - " + (month + 1) + " - " + day);
                // No date listener is passed to the dialog, so the picked date is read here from
                // the dialog's picker when OK is pressed.
                mDialog.setButton(DialogInterface.BUTTON_POSITIVE, UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker dp = mDialog.getDatePicker(); // 获取日期控件
                        int year = dp.getYear();
                        int month = dp.getMonth();
                        int day = dp.getDayOfMonth();
                        // Writes the picked year, month and day into the shared calendar, keeping
                        // its time of day; only the date part reaches the text through the format.
                        c.set(year, month, day); // 重新设置日期
                        c.getTime();
                        new Date(System.currentTimeMillis());
                        String currentTimeStr = dateFormat.format(c.getTime()); //格式化日
                        setText(currentTimeStr);
                    }

                });
                // The cancel handler is empty; the dialog button closes the dialog and leaves the
                // text unchanged.
                mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                mDialog.show();

                DatePicker dp = mDialog.getDatePicker();
                // Hiding the calendar pane and showing the spinners leaves only the year, month
                // and day wheels in the dialog.
                dp.setCalendarViewShown(false);//隐藏DatePicker的日历显示
                dp.setSpinnersShown(true);

                if (dp != null) {
                    // The month spinner is found by its framework id: the spinners stand in the
                    // locale's order (month first in en-US). If it is missing, the call throws, is
                    // caught here, and the default month labels stay.
                    try {
                        // 月份选择器显示为数字
                        final NumberPicker monthPicker = (NumberPicker) dp.findViewById(Resources.getSystem().getIdentifier("month", "id", "android"));
                        monthPicker.setDisplayedValues(mDisplayMonths);
                        // The picker puts back its own month labels whenever the date changes, so
                        // the numeric labels are set again before each draw.
                        dp.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // The check compares array references, so the labels are reset
                                // only when the picker holds a different array than the numeric
                                // one; returning true lets the draw go ahead.
                                if (monthPicker.getDisplayedValues() != mDisplayMonths) {
                                    monthPicker.setDisplayedValues(mDisplayMonths);
                                }
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Writes the date that lies the given number of days before now; for example, 7 days subtracts
     * 604800000 milliseconds from the current time.
     */
    public void setStartDate(int days) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date currentTime = new Date(System.currentTimeMillis());
        Long offsetMillis = new Long(days * 24 * 60 * 60 * 1000L);
        Date startDate = new Date(currentTime.getTime() - offsetMillis);
        String currentTimeStr = dateFormat.format(startDate); //格式化日
        setText(currentTimeStr);
    }


    public void setStartDateBeforeOneMonth() {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Calendar.add keeps the date valid when going back a month: a day that does not exist in
        // the earlier month is moved to that month's last day.
        Calendar c=Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH,-1);
        String currentTimeStr = dateFormat.format(c.getTime()); //格式化日

        setText(currentTimeStr);
    }

    public void setEndDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date currentTime = new Date(System.currentTimeMillis());
        String currentTimeStr = dateFormat.format(currentTime); //格式化日
        setText(currentTimeStr);
    }

    public void setStartDate(String dateStr) {
        setText(dateStr);
    }

    /**
     * Time.month is 0-based, so one is added; month and day are written without leading zeros.
     */
    public static String getToday() {
        Time t = new Time();
        t.set(System.currentTimeMillis());
        return t.year + "-" + (t.month + 1) + "-" + t.monthDay;
    }

    public static String getTodayBefore30() {
        Calendar calendar = Calendar.getInstance();
        // calendar设置当前时间
        calendar.setTime(new Date());
        System.out.println(calendar.get(Calendar.DATE));
        // DATE设置为当前日期减去30
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 30);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
    }
}
