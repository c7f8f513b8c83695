/*
 * Limits a Material 3 date picker to the past: a date passes when its UTC millis do not exceed the
 * current system time, and a year passes when it does not exceed the current local year.
 */
package app.match.ui;

import androidx.compose.material3.SelectableDates;

import java.time.LocalDate;

public final class NotFutureSelectableDates implements SelectableDates {
    @Override // androidx.compose.material3.SelectableDates
    public final boolean isSelectableDate(long utcTimeMillis) {
        return utcTimeMillis <= System.currentTimeMillis();
    }

    @Override // androidx.compose.material3.SelectableDates
    public final boolean isSelectableYear(int year) {
        return year <= LocalDate.now().getYear();
    }
}
