/*
 * Wraps an encoding name as a value object, and equality, hash and text form all depend on the
 * name alone, so instances with equal names are interchangeable.
 */
package com.google.android.datatransport;

import androidx.compose.foundation.y;

public final class Encoding {

    /**
     * Creates an Encoding with the name passed.
     *
     * @param name The encoding name, can't be null
     */
    public Encoding(String name) {
        if (name == null) {
            // If this call returns, throw null still raises a NullPointerException, so no instance
            // ever holds a null name.
            okhttp3.a.y("name is null");
            throw null;
        }
        this.name = name;
    }

    public final String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }

        Encoding encoding = (Encoding) o;

        return name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps the hash a function of name alone, matching equals.
        return 1000003 ^ name.hashCode();
    }

    @Override
    public String toString() {
        return y.p(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
