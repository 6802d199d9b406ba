/*
 * Checks DesPasswordCipher.INSTANCE three ways: encrypting then decrypting with one key gives the
 * text back, decrypting plain text or text sealed under another key returns the input unchanged,
 * and a key too short for DES leaves encrypt's input as it is.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cipher that keeps the saved user (App.saveUser / loadSavedUser). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the cipher alone, without the app's start-up
class DesPasswordCipherTest {
    private val key = "huanhuan-key"

    @Test
    fun encryptThenDecryptGivesTheTextBack() {
        // The name holds non-ASCII characters, so the round trip also covers text beyond plain
        // ASCII.
        val json = """{"token":"t-1","user_id":7,"name":"小明"}"""
        val sealed = DesPasswordCipher.INSTANCE.encrypt(json, key)
        assertNotEquals(json, sealed)
        assertEquals(json, DesPasswordCipher.INSTANCE.decrypt(sealed, key))
    }

    @Test
    fun textThatCannotBeDecryptedComesBackUnchanged() {
        val plain = """{"token":"t-1"}"""
        assertEquals(plain, DesPasswordCipher.INSTANCE.decrypt(plain, key))
        val sealed = DesPasswordCipher.INSTANCE.encrypt(plain, key)
        // Decrypting with other-key must fail, and that failure hands back the sealed text
        // untouched.
        assertEquals(sealed, DesPasswordCipher.INSTANCE.decrypt(sealed, "other-key"))
    }

    @Test
    fun aKeyTooShortForDesLeavesTheTextAsItIs() {
        // App.saveUser passes "" as the key
        assertEquals("abc", DesPasswordCipher.INSTANCE.encrypt("abc", ""))
    }
}
