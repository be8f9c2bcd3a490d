/* Stand-in for the Tune SDK's event; holds what Tune.measureEvent logs. */
package com.tune;

import java.util.List;

/** A named event with optional items, attribute and revenue. */
public class TuneEvent {
    private final String name;
    private List<TuneEventItem> eventItems;
    private String attribute1;
    private Double revenue;
    private String currencyCode;

    public TuneEvent(String name) {
        this.name = name;
    }

    public TuneEvent withEventItems(List<TuneEventItem> items) {
        this.eventItems = items;
        return this;
    }

    public TuneEvent withAttribute1(String value) {
        this.attribute1 = value;
        return this;
    }

    public TuneEvent withRevenue(double value) {
        this.revenue = value;
        return this;
    }

    public TuneEvent withCurrencyCode(String code) {
        this.currencyCode = code;
        return this;
    }

    @Override
    public String toString() {
        return "name=" + name + " items=" + eventItems + " attribute1=" + attribute1
                + " revenue=" + revenue + " currency=" + currencyCode;
    }
}
