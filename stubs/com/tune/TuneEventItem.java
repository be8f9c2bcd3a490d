/* Stand-in for the Tune SDK's event item. */
package com.tune;

/** An item of a {@link TuneEvent}. */
public class TuneEventItem {
    private final String name;
    private String attribute1;

    public TuneEventItem(String name) {
        this.name = name;
    }

    public TuneEventItem withAttribute1(String value) {
        this.attribute1 = value;
        return this;
    }

    @Override
    public String toString() {
        return "{name=" + name + ", attribute1=" + attribute1 + "}";
    }
}
