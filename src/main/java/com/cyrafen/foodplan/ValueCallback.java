package com.cyrafen.foodplan;

/**
 * Receives one value: a view receives its presenter through accept.
 */
public interface ValueCallback<T> {
    void accept(T value);
}
