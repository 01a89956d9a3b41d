/*
 * Three modes for the main activity: default, authorization and registration.
 */
package com.cyrafen.foodplan.model;

import java.io.Serializable;

public enum MainActivityMode implements Serializable {
    DEFAULT,
    AUTHORIZATION,
    REGISTRATION
}
