package app.ui.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The counts on the explore rows and the mine tab's balances (K from a thousand, W from ten thousand). */
class CountFormatterTest {
    @Test
    fun aHalfTenthRoundsUp() {
        assertEquals("1.2W", CountFormatter.formatCount(11_500))
        assertEquals("1.2K", CountFormatter.formatCount(1_150))
        assertEquals("999", CountFormatter.formatCount(999))
    }
}
