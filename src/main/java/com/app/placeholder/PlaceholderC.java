/*
 * Declares an empty public class, with no members beyond the default constructor.
 */
package com.app.placeholder;

public class PlaceholderC {
}
