/*
 * Loads an RSA public key from a PEM file in the app's assets and uses it to verify a signed JWT
 * and read its claims. getPubKeyContentString joins the Base64 body of the file. getPublicKey
 * decodes that body and builds the key, which callers then pass to parseToClaims.
 */
package com.valneno.smileback.module.auth.util;

import android.content.Context;
import android.util.Base64;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * jwt授权码解析工具类
 */

public class JwtUtil {

    private static final String RSA_ALGORITHM = "RSA";
    public static final String RSA_PUBLIC_KEY_FILE_NAME = "rsa_public_key.pem";

    private JwtUtil() {
    }

    /**
     * jjwt checks the signature against publicKey before returning the body. A token whose
     * signature does not match, or that is malformed or expired, throws instead of returning
     * claims.
     */
    public static Claims parseToClaims(String jwt, PublicKey publicKey) throws Exception {
        return Jwts.parser()
                .setSigningKey(publicKey)
                .parseClaimsJws(jwt)
                .getBody();
    }

    public static String getPubKeyContentString(Context context, String fileName) throws Exception {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
        StringBuffer content = new StringBuffer();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Drops the PEM marker lines and joins the remaining lines with no newlines, so
                // the result is one continuous Base64 string ready for decoding.
                if (line.contains("BEGIN PUBLIC KEY") || line.contains("END PUBLIC KEY")) {
                    continue;
                }
                content.append(line);
            }
        } finally {
            bufferedReader.close();
        }
        return content.toString();
    }

    public static PublicKey getPublicKey(Context context, String fileName) throws Exception {
        String pubKeyContent = getPubKeyContentString(context, fileName);
        // The joined Base64 body decodes to an X.509 SubjectPublicKeyInfo structure, which is why
        // X509EncodedKeySpec is used with an RSA KeyFactory.
        byte[] decoded = Base64.decode(pubKeyContent, Base64.DEFAULT);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decoded);
        return KeyFactory.getInstance(RSA_ALGORITHM).generatePublic(x509EncodedKeySpec);
    }
}
