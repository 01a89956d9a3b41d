package com.cyrafen.foodplan;

/**
 * A step without arguments: a presenter's setup runs through run.
 */
public interface VoidCallback {
    void run();
}
