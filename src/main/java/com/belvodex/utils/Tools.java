/*
 * Provides an input filter for money amounts and a plain activity start.
 */
package com.belvodex.utils;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;

public class Tools {

    /**
     * Money input: digits with at most two decimals; an edit that breaks this is dropped.
     */
    public static InputFilter[] filterOfInputMoney() {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after the edit: the kept prefix, the inserted
                // text and the kept suffix.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Returning null accepts the edit, and "" replaces the inserted text with nothing.
                // Typing "4" after "12.3" gives "12.34", which is kept; typing another digit gives
                // "12.345", which is refused. An empty field and "." both pass.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }};
    }

    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
