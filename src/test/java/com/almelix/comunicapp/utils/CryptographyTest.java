/*
 * Checks that Cryptography round-trips a short text and that it throws EncodingException for a
 * text it cannot encrypt or decrypt.
 */
package com.almelix.comunicapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptographyTest {

    /** A text that can't be encrypted or decrypted is an error, not an empty text. */
    @Test
    public void failuresThrowInsteadOfGivingAnEmptyText() throws Exception {
        Cryptography cryptography = new Cryptography(RuntimeEnvironment.getApplication());
        assertEquals("clave", cryptography.decodeText(cryptography.encodeText("clave")));
        try {
            // A string of 1000 'a' characters: the zero chars of the new array are each replaced
            // by 'a'.
            cryptography.encodeText(new String(new char[1000]).replace('\0', 'a'));
            fail("longer than an RSA block");
        } catch (Cryptography.EncodingException expected) {
            // reported
        }
        try {
            // A Base64 text that the device's key did not encrypt.
            cryptography.decodeText("bm8gY2lmcmFkbw==");
            fail("not encrypted with the device's key");
        } catch (Cryptography.EncodingException expected) {
            // reported
        }
    }
}
