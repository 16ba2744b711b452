/*
 * Turns stored strings into readable text by passing each one, with a single fixed key, to one
 * shared StringCipher.
 */
package com.book.step;

import unnamed.StringCipher;

public final class StringDecoder {

    private static final StringCipher decoder = new StringCipher();

    public static String decode(String str) {
        return decoder.decrypt(str, "-1748950941");
    }

}
