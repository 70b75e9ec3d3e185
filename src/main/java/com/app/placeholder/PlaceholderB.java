/*
 * Declares an empty public class that has no fields or methods.
 */
package com.app.placeholder;

public class PlaceholderB {
}
