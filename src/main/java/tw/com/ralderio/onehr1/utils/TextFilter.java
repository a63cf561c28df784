/*
 * Android input filter that keeps an edit only when its whole inserted text equals one digit or a
 * space, so a pasted "12" is dropped.
 */
package tw.com.ralderio.onehr1.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 *  INPUT TEXT FILTER
 *  Accepts only single digits and spaces.
 */

public class TextFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Boolean number = false;
        source = source.toString();
        if (source.equals("1") | source.equals("2") | source.equals("3") | source.equals("4") | source.equals("5") |
                source.equals("6") | source.equals("7") | source.equals("8") | source.equals("9")
                | source.equals("0")) {
            number = true;
        }
        // Returning null keeps the edit as typed. Returning "" swaps the inserted text for
        // nothing, which still lets deletions through.
        if (source.equals(" ") | number) {
            return null;
        } else {
            return "";
        }
    }
}
