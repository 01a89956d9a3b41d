/*
 * An empty class with no fields or methods of its own.
 */
package com.cyrafen.foodplan.model.menu;

public class MenuHeader {
}
