/*
 * Encrypts data of any length with an RSA public key by splitting it into 117-byte chunks and
 * concatenating each chunk's ciphertext.
 */
package com.evdazo.f3.android.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
	// PKCS1 填充下每块明文最多 117 字节
	private static final int MAX_ENCRYPT_BLOCK = 117;

	/**
	 * 用 Base64 编码的 X.509 公钥分块加密
	 */
	public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
		byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each block's ciphertext is as long as the key modulus, so 200 bytes under a 1024-bit key
		// split as 117 + 83 and give 2 × 128 = 256 bytes; empty data yields an empty array.
		for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
			out.write(cipher.doFinal(data, offset, Math.min(MAX_ENCRYPT_BLOCK, data.length - offset)));
		}
		return out.toByteArray();
	}
}
