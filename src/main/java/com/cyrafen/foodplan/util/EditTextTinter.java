/*
 * Paints the underline of an EditText with a colour resource, which is resolved through the
 * context given at construction.
 */
package com.cyrafen.foodplan.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.widget.EditText;

/**
 * Tints the background (the underline) of input fields with a colour resource.
 */
public class EditTextTinter {
    private final Context context;

    public EditTextTinter(Context context) {
        this.context = context;
    }

    /**
     * ColorStateList.valueOf gives one colour for every state, so focused, pressed and idle
     * underlines all take colorRes.
     */
    public void tintBackground(EditText editText, int colorRes) {
        ViewCompat.setBackgroundTintList(editText,
                ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }
}
