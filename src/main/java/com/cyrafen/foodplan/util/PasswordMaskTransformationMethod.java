/*
 * Shows a password field's text as a sequence of the same length in which every position is a
 * bullet, so no typed character is ever displayed.
 */
package com.cyrafen.foodplan.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character of a password field at once, the last typed one included.
 */
public class PasswordMaskTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    /**
     * Keeps the real text only to answer length. charAt ignores its index and subSequence wraps
     * the matching slice, so a 5-character password always shows as five bullets.
     */
    private static class MaskedText implements CharSequence {
        private final CharSequence source;

        MaskedText(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '\u2022';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedText(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            char[] chars = new char[length()];
            java.util.Arrays.fill(chars, '\u2022');
            return new String(chars);
        }
    }
}
