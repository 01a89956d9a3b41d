/*
 * Inherits all behaviour of MenuItemFragment unchanged and adds no members of its own.
 */
package com.cyrafen.foodplan.main.menu.fragment;

public class CalendarItemFragment extends MenuItemFragment {}
