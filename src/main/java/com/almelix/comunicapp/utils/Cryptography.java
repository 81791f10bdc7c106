package com.almelix.comunicapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.almelix.aemoda.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Clase que gestiona el cifrado de la aplicacion:
 * - cifrado/decifrado asimetrico.
 * - cifrado/decifrado simetrico.
 */
public class Cryptography {

    // constantes.
    private static final String TAG = "Cryptography";

    // variables.
    private Context context;
    /**
     * Static, so all Cryptography instances share one keystore, which decodeText loads the first
     * time it finds the field null.
     */
    private static KeyStore sessionKeyStore = null;

    /**
     * Constructor de la clase.
     * @param context contexto del objeto.
     */
    public Cryptography(Context context) {
        super();
        this.context = context;
    }

    /**
     * Encripta un texto.
     * @param inputText texto a encriptar.
     * @return texto encriptado.
     */
    public String encodeText(String inputText) throws EncodingException {
        String outputText = "";

        try {
            // variables
            PublicKey defKey;
            Cipher cipher;

            // obtenemos la clave publica.
            defKey = readPublicCertKey();

            // inicializamos el cifrado.
            cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            // PKCS#1 v1.5 padding caps the input at the key length in bytes minus 11. For a
            // 2048-bit key that is 245 bytes, and longer text fails in doFinal as
            // EncodingException.
            cipher.init(Cipher.ENCRYPT_MODE, defKey);

            // realizamos el cifrado.
            byte[] cipherText = cipher.doFinal(inputText.getBytes());
            // getBytes here and new String in decodeText both use the default charset, UTF-8 on
            // Android, so the pair round-trips. NO_WRAP yields one line without newlines, the same
            // flag decodeText decodes with.
            outputText = Base64.encodeToString(cipherText, Base64.NO_WRAP);
        } catch (Exception ex) {
            throw new EncodingException(ex);
        }

        return outputText;
    }

    /**
     * Desencripta un texto.
     * @param inputText texto encriptado.
     * @return texto en claro.
     */
    public String decodeText(String inputText) throws EncodingException {
        String outputText = "";

        try {
            // creamos el almacen de claves.
            if (sessionKeyStore == null) {
                loadSessionKeyStore();
            }

            // The entry must be stored under alias "comunicapp" with the same password that opened
            // the store. If the alias is absent, getKey returns null and the cipher setup fails as
            // EncodingException.
            PrivateKey decryptionKey = (PrivateKey) sessionKeyStore.getKey("comunicapp", "comunicapp".toCharArray());

            // realizamos el descifrado.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.DECRYPT_MODE, decryptionKey);
            byte[] plainText = cipher.doFinal(Base64.decode(inputText.getBytes(), Base64.NO_WRAP));
            outputText = new String(plainText);
        } catch (Exception ex) {
            throw new EncodingException(ex);
        }

        return outputText;
    }

    /**
     * Cierra un Input Stream de lectura de fichero.
     * @param anything {@link java.io.InputStream} a cerrar, puede ser null.
     */
    public static void closeSilent(final InputStream anything) {
        // Null is accepted so callers can close without checking. A failing close is only logged
        // and never thrown.
        if (anything == null) return;
        try {
            anything.close();
        } catch (final Exception ignored) {
            Log.e("Cryptography", "Error: " + ignored.getMessage());
        }
    }

    /**
     * Obtiene la clave publica incrustada en el certificado.
     * @return clave publica descargada del certificado.
     * @throws Exception posible error en la obtencion de la clave publica.
     */
    PublicKey readPublicCertKey() throws Exception {
        InputStream inputStream;
        byte[] cert;

        // obtenemos el certificado.
        inputStream = context.getResources().openRawResource(R.raw.rsa_cert);

        // Reads in 4000-byte chunks until -1, so a certificate of any size is fully gathered
        // before parsing.
        byte buffer[] = new byte[4000];
        int read = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((read = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, read);
            Log.i(TAG, "bytes read: " + read);
        }
        cert = baos.toByteArray();
        closeSilent(inputStream);

        // obtenemos la clave publica del certificado.
        CertificateFactory cf = CertificateFactory.getInstance("X509");
        // The resource is reread and parsed on every encodeText call; nothing here caches the key.
        Certificate certificate = cf.generateCertificate(new ByteArrayInputStream(cert));

        return certificate.getPublicKey();
    }

    /**
     * Carga el keyStore de sesion.
     */
    private void loadSessionKeyStore() {
        try {
            // variables.
            InputStream fin = null;

            sessionKeyStore = KeyStore.getInstance("PKCS12");
            // load(null) initialises an empty store. The next load fills it from the raw resource
            // with password "comunicapp".
            sessionKeyStore.load(null);
            fin = context.getResources().openRawResource(R.raw.device_rsa_private);
            sessionKeyStore.load(fin, "comunicapp".toCharArray());

            fin.close();
        }
        catch(Exception ex) {
            // Errors are only logged here, so the failure surfaces later in decodeText as
            // EncodingException.
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * Crea la clave simetrica a utilizar en la encriptacion.
     * @param pass contraseña de encriptacion.
     * @return clave a utilizar.
     * @throws Exception posible exception en la creacion de la clave.
     */
    private SecretKeySpec createKey(String pass) throws Exception {
        // The password bytes are the AES key as they stand, so they must be 16, 24 or 32 bytes
        // long. Other lengths fail at cipher.init and come back as EncodingException. A
        // getRandomKey value is 16 ASCII bytes, which gives AES-128.
        byte[] keyStart = pass.getBytes();
        byte[] key = keyStart;

        return new SecretKeySpec(key, "AES");
    }

    /**
     * Encripta un texto usando encriptacion simetrica.
     * @param inputText texto a encriptar.
     * @param pass contraseña para la encriptacion.
     * @return texto encriptado.
     */
    @SuppressLint("TrulyRandom")
    public String encodeSimetric(String inputText, String pass) throws EncodingException {
        String outputText = "";

        try {
            // obtenemos la clave a partir de la contraseña.
            SecretKeySpec skeySpec = createKey(pass);

            // inicializamos el cifrado.
            Cipher cipher = Cipher.getInstance("AES");
            // "AES" leaves mode and padding to the provider default. decodeSimetric passes the
            // same string so both sides agree.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            // realizamos el cifrado.
            byte[] cipherText = cipher.doFinal(inputText.getBytes());
            outputText = Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
        catch (Exception ex) {
            throw new EncodingException(ex);
        }

        return outputText;
    }

    /**
     * Desencripta un texto usando encriptacion simetrica.
     * @param inputText texto a desencriptar.
     * @param pass contraseña para la encriptacion.
     * @return texto en claro.
     */
    public String decodeSimetric(String inputText, String pass) throws EncodingException {
        String outputText = "";

        try {
            // obtenemos la clave a partir de la contraseña.
            SecretKeySpec skeySpec = createKey(pass);

            // inicializamos el descifrado.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // realizamos el descifrado.
            byte[] cipherText = cipher.doFinal(Base64.decode(inputText, Base64.NO_WRAP));
            // Uses the default charset, like getBytes in encodeSimetric.
            outputText = new String(cipherText);
        }
        catch (Exception ex) {
            throw new EncodingException(ex);
        }

        return outputText;
    }

    /**
     * Genera una clave de encriptacion de forma aleatoria.
     * @return clave.
     */
    public String getRandomKey() {
        // 34 characters, with '@' listed twice, so it is drawn twice as often as any other. All
        // are ASCII, so each character becomes one key byte.
        String password = "abcd!@efghij$%klmn+*opqrs@#tuvwxyz";
        char[] chars = password.toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        // Sixteen characters give the 16-byte key createKey needs. A new length must still be 16,
        // 24 or 32.
        for (int i = 0; i < 16; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Clase que gestiona las excepciones de la clase <b>Cryptography</b>.
     */
    public class EncodingException extends Exception {

        private static final long serialVersionUID = -6547267808452852473L;

        /**
         * Constructor de la clase.
         * @param cause excepcion generada.
         */
        public EncodingException(Exception cause) {
            // Only the cause's message is kept, not the cause or its stack trace. A cause with no
            // message leaves this one null.
            super(cause.getMessage());
        }
    }
}
