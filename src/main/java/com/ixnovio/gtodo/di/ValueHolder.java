/*
 * Holds one int given at construction; the class offers no way to read or change it.
 */
package com.ixnovio.gtodo.di;

public class ValueHolder {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
