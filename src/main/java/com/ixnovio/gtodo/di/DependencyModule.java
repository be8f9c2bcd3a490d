/*
 * Supplies a new com.e.a.b_2 instance each time provideClient is called.
 */
package com.ixnovio.gtodo.di;

public class DependencyModule {
    public com.e.a.b_2 provideClient() {
        return new com.e.a.b_2();
    }
}
