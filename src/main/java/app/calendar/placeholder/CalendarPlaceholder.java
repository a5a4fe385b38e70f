/*
 * Declares an empty public class that has no declared fields or methods.
 */
package app.calendar.placeholder;

public class CalendarPlaceholder {}
