/*
 * Drives the real age_calculator screen under Robolectric. age sets both pickers, clicks calculate
 * and returns the result text, so each assertion checks the exact on-screen wording for one pair
 * of dates. Dates are passed as year, month, day, with months counted from 1.
 */
package com.bengali.jobnews;

import static org.junit.Assert.assertEquals;

import com.bengali.job.news.R;
import com.bengali.jobnews.AgeCal.age_calculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {
    static String age(int[] birth, int[] end) {
        age_calculator screen = Robolectric.setupActivity(age_calculator.class);
        // DatePicker months count from 0
        screen.birthDate.updateDate(birth[0], birth[1] - 1, birth[2]);
        screen.endDate.updateDate(end[0], end[1] - 1, end[2]);
        screen.findViewById(R.id.calculate).performClick();
        return screen.result.getText().toString();
    }

    @Test
    public void ageBorrowsTheMonthBeforeTheEndDatesMonth() {
        // April has 30 days: the 31st counts as its last day
        assertEquals("20 years, 1 months, 1 days\n7336 days in all", age(new int[]{1990, 3, 31}, new int[]{2010, 5, 1}));
        // February 2024 has 29 days
        assertEquals("24 years, 1 months, 10 days\n8807 days in all", age(new int[]{2000, 1, 20}, new int[]{2024, 3, 1}));
        // February 1900 has 28 days: a century year is a leap year only when divisible by 400
        assertEquals("0 years, 1 months, 9 days\n40 days in all", age(new int[]{1900, 1, 20}, new int[]{1900, 3, 1}));
    }

    @Test
    public void birthAfterTheOtherDateGivesAMessage() {
        // An end date one day before the birth date gives a negative total, so the message
        // replaces the age.
        assertEquals("The date of birth is after the other date.", age(new int[]{2024, 3, 2}, new int[]{2024, 3, 1}));
    }
}
