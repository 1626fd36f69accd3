package security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's data was signed by the store: the signature must verify against the
 * app's Base64 X.509 RSA public key.
 */
public final class PurchaseVerifier {

    private PurchaseVerifier() {
    }

    /**
     * Returns true only when the data, its signature and the key are all given and the signature
     * verifies; a key that cannot be read as an RSA public key throws IOException.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // Null or empty inputs fail before the key is read. So an empty key gives false and never
        // throws.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        // The key is read before the signature is decoded. A bad key throws IOException even when
        // the signature is malformed too.
        PublicKey key = readKey(base64PublicKey);
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // A signature that is not valid Base64 counts as not verified, not as an error.
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signed data is checked as its UTF-8 bytes, so it must be passed exactly as it
            // was signed.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is a fault of the runtime, not of the purchase, so it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        } catch (InvalidKeyException | SignatureException e) {
            // A key the verifier rejects, or a signature of the wrong shape, reads as not
            // verified.
            return false;
        }
    }

    private static PublicKey readKey(String base64PublicKey) throws IOException {
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (IllegalArgumentException | InvalidKeySpecException e) {
            // Bad Base64 and bytes that are not an X.509 key both end up here as IOException.
            throw new IOException("Invalid key specification: " + e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
