/*
 * Encrypts text with AES-GCM and decrypts the same format. encrypt returns Base64 of the 12-byte
 * IV followed by the ciphertext and its 16-byte tag. decrypt splits that buffer back into IV and
 * ciphertext. Both methods build their key through getSecretKeyFromRawString, so only output from
 * encrypt decrypts here. Any decoding, length or tag failure during decryption returns null.
 */
package com.dorleza.utils

import android.util.Base64

import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESGCMHelper {

    /**
     * decrypt treats exactly this many leading bytes as the IV, so both sides must use the same
     * value.
     */
    private const val IV_SIZE = 12 // AES-GCM recommended IV size
    /**
     * A 128-bit tag adds 16 bytes to each ciphertext.
     */
    private const val TAG_SIZE = 128 // bits
    private const val AES_KEY_SIZE = 256

    // Hardcoded key (32 characters for AES-256)
    fun getSecretKeyFromRawString(): SecretKey {
        val rawKey = "AES_256_KEY_PLACEHOLDER_32_CHARS"
        // SecretKeySpec uses these bytes as they are; the AES key size is their count, so 32 bytes
        // select AES-256.
        val keyBytes = rawKey.toByteArray(Charsets.UTF_8)
        return SecretKeySpec(keyBytes, "AES")
    }

    /**
     * Encrypts the plain text using AES/GCM algorithm.
     * @return Base64 encoded string with IV prepended.
     */
    fun encrypt(plainText: String): String {

        LogDebugUtils.logDebug("AESGCM_ENC_DEC","start encrypting AES/GCM")

        val secretKey = getSecretKeyFromRawString()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // A fresh random IV is drawn on every call, so encrypting the same text twice gives
        // different output.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val spec = GCMParameterSpec(TAG_SIZE, iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec)

        // The output is the ciphertext with the tag appended. For example, 5 plaintext bytes
        // become 21 here, and 33 once the IV is prefixed.
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

        // Combine IV + encrypted data
        val ivAndEncrypted = ByteArray(IV_SIZE + encrypted.size)
        System.arraycopy(iv, 0, ivAndEncrypted, 0, IV_SIZE)
        System.arraycopy(encrypted, 0, ivAndEncrypted, IV_SIZE, encrypted.size)

        // NO_WRAP keeps the output on a single line, and decrypt decodes with the same flag.
        val encryptedToString = Base64.encodeToString(ivAndEncrypted, Base64.NO_WRAP)

        LogDebugUtils.logDebug("AESGCM_ENC_DEC","encrypted text $encryptedToString")

        return encryptedToString
    }

    /**
     * Decrypts the Base64-encoded string which contains IV + ciphertext.
     */
    fun decrypt(encryptedData: String): String? {
        LogDebugUtils.logDebug("AESGCM_ENC_DEC","start decrypting using aes-gcm..."+ encryptedData)
        try {
            val secretKey = getSecretKeyFromRawString()
            val decoded = Base64.decode(encryptedData, Base64.NO_WRAP)

            // Input shorter than 12 bytes throws here; the exception is caught and the method
            // returns null.
            val iv = decoded.copyOfRange(0, IV_SIZE)
            val ciphertext = decoded.copyOfRange(IV_SIZE, decoded.size)

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val spec = GCMParameterSpec(TAG_SIZE, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            // doFinal checks the tag, so altered data or a different key throws instead of
            // returning text.
            val decrypted = cipher.doFinal(ciphertext)
            val decryptedString = String(decrypted, Charsets.UTF_8)

            LogDebugUtils.logDebug("AESGCM_ENC_DEC","decrypted text")

            return decryptedString
        } catch (e: Exception) {
            LogDebugUtils.logDebug("AESGCM_ENC_DEC","Getting error in AESGCM decrypt")
        }

        return null
    }
}
