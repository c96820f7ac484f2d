/*
 * Encrypts and decrypts strings with AES in CBC mode, putting a fresh random 16-byte IV in front
 * of the ciphertext and Base64-encoding the result. decrypt reverses this by splitting off the
 * first 16 decoded bytes as the IV. Both methods get their key from generateKey, so the same
 * password must be given on each side. Any exception is printed and turned into an empty string
 * rather than thrown.
 */
package com.didi.drn.download.pkg.utils

import java.security.SecureRandom
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESUtil {
    companion object {
        const val ALGORITHM = "AES/CBC/PKCS5Padding"
        private const val KEY_LENGTH = 128

        /**
         * 加密方法
         * @param plainText 要加密的明文
         * @param password 密钥
         * @return Base64编码的加密字符串
         */
        fun encrypt(plainText: String, password: String): String {
            val key = generateKey(password)
            // A new IV on each call means the same text encrypted twice gives different output.
            val iv = generateRandomIV()

            try {
                val cipher = Cipher.getInstance(ALGORITHM)
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
                val encryptedBytes = cipher.doFinal(plainText.toByteArray())
                // Five bytes of text pad to one 16-byte block, so the output is 16 IV bytes plus
                // 16 cipher bytes, which is 32 bytes before Base64.
                return Base64.getEncoder().encodeToString(iv + encryptedBytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 解密方法
         * @param encryptedText Base64编码的加密字符串
         * @param password 密钥
         * @return 解密后的明文
         */
        fun decrypt(encryptedText: String, password: String): String {
            try {
                val decoded = Base64.getDecoder().decode(encryptedText)
                // Fewer than 16 decoded bytes make copyOfRange throw, which ends in the
                // empty-string return.
                val iv = decoded.copyOfRange(0, 16)
                val encryptedBytes = decoded.copyOfRange(16, decoded.size)

                val key = generateKey(password)
                val cipher = Cipher.getInstance(ALGORITHM)
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
                val decryptedBytes = cipher.doFinal(encryptedBytes)
                // Kotlin's String(ByteArray) and toByteArray both use UTF-8, so text round-trips
                // unchanged.
                return String(decryptedBytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        // The key is the password's first 16 bytes, padded with zeros when it is shorter.
        fun generateKey(password: String): SecretKeySpec {
            val keyBytes = password.toByteArray()
            val key = keyBytes.copyOf(KEY_LENGTH / 8)
            return SecretKeySpec(key, "AES")
        }

        fun generateRandomIV(): ByteArray {
            val iv = ByteArray(16)
            SecureRandom().nextBytes(iv)
            return iv
        }
    }
}
