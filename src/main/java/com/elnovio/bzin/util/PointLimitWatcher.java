/*
 * Runs after each edit and makes at most one trimming change per call. Each change to the Editable
 * calls afterTextChanged again, so several faults in one text are removed over successive calls.
 */
package com.elnovio.bzin.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limits a number typed into an EditText to a given count of digits before and after the
 * decimal point (prices: PointLimitWatcher(4, 2) allows 9999.99).
 */
public class PointLimitWatcher implements TextWatcher {
    private final int integerDigits;
    private final int decimalDigits;

    public PointLimitWatcher(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // A leading point gets a zero in front, so ".5" becomes "0.5".
            s.insert(0, "0");
            return;
        }
        int point = text.indexOf('.');
        if (point < 0) {
            if (text.length() > integerDigits) {
                s.delete(integerDigits, text.length());
            }
            return;
        }
        if (text.indexOf('.', point + 1) > 0) {
            // A second point and everything after it are dropped, so "1.2.3" becomes "1.2".
            s.delete(text.indexOf('.', point + 1), text.length());
            return;
        }
        if (point > integerDigits) {
            // With 4 integer digits, "12345.6" loses its fifth digit and becomes "1234.6".
            s.delete(integerDigits, point);
            return;
        }
        if (text.length() - point - 1 > decimalDigits) {
            // With 2 decimal digits, "1.234" is cut from index 4 on, leaving "1.23".
            s.delete(point + decimalDigits + 1, text.length());
        }
    }
}
