/*
 * Null checks that return their argument, so a value can be checked and assigned in one
 * expression.
 */
package com.cyrafen.foodplan.util;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Delegates to the two-argument form with a fixed default message.
     */
    public static <T> T requireNonNull(T object) {
        return requireNonNull(object, "object cannot be null");
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
