/*
 * Holds one shared integer constant, 94, exposed as a boxed Integer.
 */
package com.book.step;

public final class Constants {

    public static final Integer DEFAULT_VALUE = 94;

}
