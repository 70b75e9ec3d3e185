/*
 * Declares an empty public class carrying no fields or methods at all.
 */
package com.app.placeholder;

public class PlaceholderD {
}
