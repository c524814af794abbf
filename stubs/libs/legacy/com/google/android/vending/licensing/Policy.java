/*
 * Stand-in for the Google Play Licensing library (LVL), which no registry serves: the licence policy
 * type and the answers a licence check can give.
 */
package com.google.android.vending.licensing;

public interface Policy {
    int LICENSED = 0x0100;
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;
}
