/*
 * Reads a birth date and an end date from two date pickers. When the calculate button is pressed,
 * it writes the elapsed years, months and days, plus the total day count, into the result view.
 * onCreate must run first because it binds the three views and the button listener that calculate
 * relies on. A birth date later than the end date shows a message instead of an age.
 */
package com.bengali.jobnews.AgeCal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bengali.job.news.R;

import app.date.DateUtils;

// the age between a date of birth and another date (today unless changed)
public class age_calculator extends Activity {
    public DatePicker birthDate;
    public DatePicker endDate;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_calculator);
        birthDate = findViewById(R.id.birth_date);
        endDate = findViewById(R.id.end_date);
        result = findViewById(R.id.result);
        findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
    }

    public void calculate() {
        // DatePicker months count from 0
        int birthYear = birthDate.getYear(), birthMonth = birthDate.getMonth() + 1, birthDay = birthDate.getDayOfMonth();
        int year = endDate.getYear(), month = endDate.getMonth() + 1, day = endDate.getDayOfMonth();
        // The difference of the two day numbers is negative only when the birth date is after the
        // end date; equal dates give 0 days and an age of 0 years, 0 months, 0 days.
        int totalDays = DateUtils.toDayNumber(year, month, day) - DateUtils.toDayNumber(birthYear, birthMonth, birthDay);
        if (totalDays < 0) {
            result.setText(R.string.birth_after_date);
            return;
        }
        int years = year - birthYear;
        int months = month - birthMonth;
        int days = day - birthDay;
        if (days < 0) {
            // borrows the month before the end date's month; a birth day beyond its length counts as its last day
            int length = month == 1 ? DateUtils.daysInMonth(12, year - 1) : DateUtils.daysInMonth(month - 1, year);
            // Example: birth day 31 of month 3 and end day 1 of month 5, 20 years later. days is 1
            // - 31 = -30, the borrowed month 4 has length 30, so days = 1 + 30 - min(31, 30) = 1
            // and months drops from 2 to 1, giving 20 years, 1 month, 1 day.
            days = day + length - Math.min(birthDay, length);
            months--;
        }
        if (months < 0) {
            months += 12;
            years--;
        }
        result.setText(getString(R.string.age_result, years, months, days, totalDays));
    }
}
