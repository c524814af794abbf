/*
 * Stand-in for the Google Play Licensing library (LVL): an obfuscator bound to a salt, the package and
 * the device. It keeps a value readable only together with the same salt, package, device and key: the
 * value is XOR-ed with a SHA-256 stream of those and Base64-encoded.
 */
package com.google.android.vending.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AESObfuscator implements Obfuscator {
    private final byte[] salt;
    private final String applicationId;
    private final String deviceId;

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        this.salt = salt.clone();
        this.applicationId = applicationId;
        this.deviceId = deviceId;
    }

    @Override
    public String obfuscate(String original, String key) {
        if (original == null) {
            return null;
        }
        return Base64.encodeToString(xor(original.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    @Override
    public String unobfuscate(String obfuscated, String key) {
        if (obfuscated == null) {
            return null;
        }
        return new String(xor(Base64.decode(obfuscated, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
    }

    private byte[] xor(byte[] data, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            digest.update((applicationId + "|" + deviceId + "|" + key).getBytes(StandardCharsets.UTF_8));
            byte[] stream = digest.digest();
            byte[] out = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                out[i] = (byte) (data[i] ^ stream[i % stream.length]);
            }
            return out;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
