/*
 * Encrypts strings through AESGCMHelper and decrypts them by trying AESGCMHelper first, then
 * falling back to an AES/CBC scheme. The fallback builds a 32-character key from a SHA-256 hex
 * digest and pairs it with a fresh random IV. It then Base64-decodes the input and drops the first
 * plaintext block. The cipher, key and IV live as fields of this object, so every fallback call
 * reuses and overwrites them. Decryption never throws to callers: they get either the plaintext or
 * their input unchanged.
 */
package com.dorleza.criptoLib

import android.util.Base64
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.utils.AESGCMHelper
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptLib {

    /**
     * Shared across calls; encryptDecrypt re-initialises it with a new key and IV each time before
     * use.
     */
    private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    private val key = ByteArray(32) //256 bit key space
    private val iv = ByteArray(16) //128 bit IV
    private val ENCRYPT_DECRYPT_KEY = "ENCRYPT_DECRYPT_KEY_PLACEHOLDER";

    fun encryptPlainTextWithRandomIV(plainText: String): String {

        return AESGCMHelper.encrypt(plainText)
    }

    fun decryptCipherTextWithRandomIV(
        cipherText: String, firebaseAnalytic: FirebaseAnalytics?
    ): String {


        // A null result means the text is not in the GCM format, so it goes on to the CBC
        // fallback.
        val finalText = AESGCMHelper.decrypt(cipherText)
        if (finalText != null) {
            return finalText
        }

        // Fall back to the legacy AES/CBC format
        LogDebugUtils.logDebug("AESGCM_ENC_DEC", "start decrypting AES/CBC")
        // The IV is random, so it differs from the one used at encryption. In CBC only the first
        // decrypted block depends on the IV, which is why the first 16 bytes are thrown away
        // below.
        val decryptedText =
            encryptDecrypt(cipherText, SHA256(ENCRYPT_DECRYPT_KEY, 32), Mode.DECRYPT, generateRandomIV16())
        if (decryptedText != null) {
            var returnText = ""
            try {
                // The first 16 bytes of the decrypted data are the IV prefix
                val ivLength = 16
                // Data shorter than 16 bytes makes the length negative and throws, which lands in
                // the catch.
                returnText = String(decryptedText, ivLength, decryptedText.size - ivLength, Charsets.UTF_8)
            } catch (e: Exception) {

                // returnText is still empty when logged here; the caller then receives the
                // original cipherText.
                firebaseAnalytic?.let {
                    FirebaseEvents.logDataDecryptionFailed(
                        it,
                        cipherText,
                        returnText,
                        e.message ?: "NO_ERROR_MSG"
                    )
                }
                returnText = cipherText
            }
            return returnText
        } else {
            // Bad Base64, bad padding or a key error makes encryptDecrypt return null, so the
            // input comes back unchanged.
            return cipherText
        }
    }
    /**
     * 16 random bytes become 32 hex digits. Keeping the first 16 gives a string whose UTF-8 form
     * is exactly 16 bytes, one AES block of IV.
     */
    fun generateRandomIV16(): String {
        val random: SecureRandom = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        val hex = StringBuilder()

        for (i in 0 until bytes.size) {
            hex.append(String.format("%02x", bytes[i]))
        }
        var hex16 =
            if (16 > hex.toString().length) hex.toString() else hex.toString().substring(0, 16)

        return hex16
    }

    /**
     * Encryption returns raw cipher bytes and lets exceptions escape. Decryption expects Base64
     * with default flags and returns null on any exception.
     */
    private fun encryptDecrypt(
        inputText: String, encryptionKey: String, mode: Mode, initVector: String
    ): ByteArray? {

        val keyLenght = encryptionKey.toByteArray(charset = Charset.forName("UTF-8")).size
        val keyLenghtAllowed = encryptionKey.toByteArray(charset = Charset.forName("UTF-8")).size
        // Caps the copy at 32 bytes. With SHA256(..., 32) the key is exactly 32 ASCII hex bytes,
        // so AES-256 is used.
        val keyMaxLenght =
            if (keyLenghtAllowed > key.size) key.size else keyLenght

        val iVLenght = initVector.toByteArray(charset = Charset.forName("UTF-8")).size
        val iVLenghtAllowed = initVector.toByteArray(charset = Charset.forName("UTF-8")).size
        val iVMaxLenght =
            if (iVLenghtAllowed > iv.size) iv.size else iVLenght

        System.arraycopy(
            encryptionKey.toByteArray(charset = Charset.forName("UTF-8")),
            0,
            key,
            0,
            keyMaxLenght
        )
        System.arraycopy(
            initVector.toByteArray(charset = Charset.forName("UTF-8")), 0, iv, 0, iVMaxLenght
        )

        val keySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)

        if (mode == Mode.ENCRYPT) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            return cipher.doFinal(inputText.toByteArray(charset = Charset.forName("UTF-8")))
        } else {
            try {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                return cipher.doFinal(Base64.decode(inputText.toByteArray(Charsets.UTF_8), 0))
            }catch(e: Exception){
                return null
            }
        }


    }
    /**
     * Writes each digest byte as two lowercase hex digits (64 characters), then cuts to length.
     * For length 32 the result is the first 16 digest bytes in hex. A length over 64 returns all
     * 64.
     */
    private fun SHA256(text: String, length: Int): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(text.toByteArray(charset = Charset.forName("UTF-8")))
        val hash = digest.digest()

        val hex = StringBuilder()
        for (i in hash.indices) {
            hex.append(String.format("%02x", hash[i]))
        }

        val hex16 = if (length > hex.toString().length) hex.toString() else hex.toString().substring(0, length)
        return hex16
    }

    private enum class Mode {
        ENCRYPT,
        DECRYPT
    }
}
