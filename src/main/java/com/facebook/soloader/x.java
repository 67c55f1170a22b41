/*
 * UnsatisfiedLinkError that also keeps the given library name in a_3, beside the message.
 */
package com.facebook.soloader;

public class x extends UnsatisfiedLinkError {
    public final String a_3;

    public x(String libName, String errorMessage) {
        super(errorMessage);
        this.a_3 = libName;
    }
}
