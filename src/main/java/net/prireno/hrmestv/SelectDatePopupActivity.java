/*
 * A bottom-anchored date picker made of three wheels for year, month and day. Each wheel is backed
 * by a DateWheelAdapter whose minimum value maps to wheel position 0. onCreate sizes the window,
 * builds the adapters, attaches one shared scroll listener to the year and month wheels only, and
 * selects the starting date from the intent extras. Confirming returns the chosen date as year,
 * month and day extras with RESULT_OK.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.prireno.hrmestv.view.WheelView;

public class SelectDatePopupActivity extends Activity implements View.OnClickListener {
    private WheelView yearWheel, monthWheel;
    WheelView dayWheel;
    private DateWheelAdapter yearAdapter, monthAdapter;
    DateWheelAdapter dayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_select_date);

        // The window is pinned to the bottom edge and stretched to full width, and a touch outside
        // it finishes the activity.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setFinishOnTouchOutside(true);

        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.enter_view).setOnClickListener(this);

        yearWheel = (WheelView) findViewById(R.id.year_wheel);
        monthWheel = (WheelView) findViewById(R.id.month_wheel);
        dayWheel = (WheelView) findViewById(R.id.day_wheel);

        // Years run from 1900 to the current calendar year, months from 1 to 12, and days from 1
        // to 31. The day adapter's range is fixed here whatever month is chosen.
        yearAdapter = new DateWheelAdapter(this, 1900, Calendar.getInstance().get(Calendar.YEAR), "年");
        yearWheel.setAdapter(yearAdapter);
        monthAdapter = new DateWheelAdapter(this, 1, 12, "月");
        monthWheel.setAdapter(monthAdapter);
        dayAdapter = new DateWheelAdapter(this, 1, 31, "日");
        dayWheel.setAdapter(dayAdapter);

        SelectDateWheelListener dateWheelListener = new SelectDateWheelListener(this);
        yearWheel.addScrollListener(dateWheelListener);
        monthWheel.addScrollListener(dateWheelListener);

        Intent intent = getIntent();
        int initialYear = intent.getIntExtra("initialYear", -1);
        int initialMonth = intent.getIntExtra("initialMonth", -1);
        int initialDay = intent.getIntExtra("initialDay", -1);

        // A missing extra defaults to -1 and fails this check, as does a day past the month's real
        // length, such as day 30 with month 2. Any failure resets all three values to year 1990,
        // month 1, day 1. getMaxDay is reached only after the year and month checks pass, because
        // || stops at the first true test.
        if (initialYear < yearAdapter.getMinValue() || initialYear > yearAdapter.getMaxValue()
                || initialMonth < monthAdapter.getMinValue() || initialMonth > monthAdapter.getMaxValue()
                || initialDay < dayAdapter.getMinValue() || initialDay > getMaxDay(initialYear, initialMonth)) {
            initialYear = 1990;
            initialMonth = 1;
            initialDay = 1;
        }

        // Wheel positions are offsets from each adapter's minimum, so year 1990 becomes position
        // 90 and month 1 becomes position 0.
        yearWheel.setCurrentItem(initialYear - yearAdapter.getMinValue());
        monthWheel.setCurrentItem(initialMonth - monthAdapter.getMinValue());
        dayWheel.setCurrentItem(initialDay - dayAdapter.getMinValue());
    }

    final int getMaxDay(int year, int month) {
        // Calendar months are zero-based, hence month - 1. Year 2000 with month 2 yields 29; year
        // 1900 with month 2 yields 28.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void returnResult() {
        Intent resIntent = new Intent();
        resIntent.putExtra("year", getSelectedYear());
        resIntent.putExtra("month", getSelectedMonth());
        resIntent.putExtra("day", getSelectedDay());
        setResult(RESULT_OK, resIntent);
        finish();
    }

    /**
     * Each getter reverses the offset used in onCreate by adding the adapter's minimum back to the
     * wheel's current position.
     */
    final int getSelectedYear() {
        return yearWheel.getCurrentItem() + yearAdapter.getMinValue();
    }

    final int getSelectedMonth() {
        return monthWheel.getCurrentItem() + monthAdapter.getMinValue();
    }

    private int getSelectedDay() { return dayWheel.getCurrentItem() + dayAdapter.getMinValue(); }

    @Override
    public void onClick(View view) {
        // The back button finishes without setting a result, so the caller sees RESULT_CANCELED;
        // clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.enter_view:
                returnResult();
                break;
        }
    }
}
