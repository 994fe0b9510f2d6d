/*
 * Exercises aes.Encrypt and aes.Decrypt. A round trip with a sixteen-character key gives back the
 * JSON text, non-ASCII characters included, and a key of any other length makes either call return
 * null.
 */
package com.qualetor.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The encoding the app and its server share: every server reply is read through aes.Decrypt. */
public class AesTest {
    @Test
    public void encryptThenDecryptGivesTheTextBack() throws Exception {
        String sealed = aes.Encrypt("{\"code\":200,\"msg\":\"登录成功\"}", "0123456789abcdef");
        assertEquals("{\"code\":200,\"msg\":\"登录成功\"}", aes.Decrypt(sealed, "0123456789abcdef"));
    }

    @Test
    public void aKeyThatIsNotSixteenCharactersIsRefused() throws Exception {
        assertNull(aes.Encrypt("text", "short"));
        // The text is sealed with a valid key first, so the null here comes from the short key
        // given to Decrypt alone.
        assertNull(aes.Decrypt(aes.Encrypt("text", "0123456789abcdef"), "short"));
    }
}
