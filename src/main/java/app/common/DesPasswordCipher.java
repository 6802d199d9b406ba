/*
 * Encrypts and decrypts strings with DES, keyed by a password, and carries the ciphertext as
 * Base64 text. Both methods build the key the same way, from the password's UTF-8 bytes through a
 * DESKeySpec and a SecretKeyFactory, so a string encrypted under one password decrypts only under
 * the same key. Neither method lets a cipher error escape: each catches any exception and hands
 * back its own input.
 */
package app.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import kotlin.jvm.internal.Intrinsics;

public final class DesPasswordCipher {
    /**
     * The class holds no fields, so this one shared instance carries no state between calls.
     */
    public static final DesPasswordCipher INSTANCE = new DesPasswordCipher();

    // Returns the input unchanged when it cannot be decrypted with the given password.
    public final String decrypt(String encryptedPwd, String password) {
        Intrinsics.checkNotNullParameter(encryptedPwd, "encryptedPwd");
        Intrinsics.checkNotNullParameter(password, "password");
        try {
            byte[] keyBytes = password.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException when fewer
            // are given. A password under 8 UTF-8 bytes therefore lands in the catch and the input
            // comes back. "abcdefgh1" and "abcdefgh2" yield the same key.
            DESKeySpec dks = new DESKeySpec(keyBytes);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dks);
            byte[] decoded = Base64.decode(encryptedPwd, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE. A bare "DES" takes the provider's default mode and
            // padding, which must match what encrypt used.
            cipher.init(2, (Key) secretKey);
            // Malformed Base64 or a non-matching key usually fails here, in decoding or the
            // padding check, and goes to the catch.
            byte[] doFinal = cipher.doFinal(decoded);
            Intrinsics.checkNotNull(doFinal);
            return new String(doFinal, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return encryptedPwd;
        }
    }

    // Returns the input unchanged when it cannot be encrypted with the given password.
    public final String encrypt(String clearText, String password) {
        Intrinsics.checkNotNullParameter(clearText, "clearText");
        Intrinsics.checkNotNullParameter(password, "password");
        try {
            byte[] keyBytes = password.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            DESKeySpec dks = new DESKeySpec(keyBytes);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, (Key) secretKey);
            byte[] bytes = clearText.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] doFinal = cipher.doFinal(bytes);
            // Base64.DEFAULT wraps long output and ends it with a newline. decrypt decodes with
            // the same flag, which accepts those line breaks.
            String encodeToString = Base64.encodeToString(doFinal, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            return encodeToString;
        } catch (Exception e) {
            return clearText;
        }
    }
}
