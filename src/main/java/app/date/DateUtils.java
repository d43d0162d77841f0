/*
 * Gregorian calendar helpers: a serial day count for subtracting one date from another, and month
 * lengths using the leap-year rule.
 */
package app.date;

public final class DateUtils {
    // serial day number of the given date, so two dates can be subtracted
    public static int toDayNumber(int year, int month, int day) {
        // Counts years from March so the leap day falls last; e.g. January 2024 gives m=10 and
        // y=2023, and (10*306+5)/10=306 days run from March 1 to January 1.
        int m = (month + 9) % 12;
        int y = year - m / 10;

        return 365 * y + y / 4 - y / 100 + y / 400 + (m * 306 + 5)
                / 10 + (day - 1);
    }

    public static int daysInMonth(int month, int year) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 2:
                if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }

            // Covers months 4, 6, 9 and 11, and also any value outside 1 to 12.
            default:
                return 30;
        }
    }
}
