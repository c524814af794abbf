/*
 * Stand-in for the Google Play Licensing library (LVL): the type of the obfuscator a policy keeps its
 * cached answers with.
 */
package com.google.android.vending.licensing;

public interface Obfuscator {
    String obfuscate(String original, String key);

    String unobfuscate(String obfuscated, String key);
}
