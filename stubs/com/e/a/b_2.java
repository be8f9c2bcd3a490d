/* Stand-in for the analytics module's client (obfuscated class b_2); nothing calls a member. */
package com.e.a;

/** Empty client. */
public class b_2 {
    public b_2() {
    }
}
