/*
 * Computes a file's SHA-256 by streaming it through MessageDigest in 8 KiB chunks, so a large APK
 * is never read into memory whole, then renders the digest as hex; any read or digest failure is
 * logged through UpdateLog and gives null.
 */
package app.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hash the update server gives for a file: SHA-256 of its bytes in lower-case hex.
 */
public class FileHashUtils {

    /**
     * Returns null when the file is missing or cannot be read.
     */
    public static String getFileHash(File file) {
        // A directory or a null file counts as missing.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lower-case hex digits, high nibble first; the 0xf mask
                // undoes sign extension, so byte 0xFF (-1) gives "ff" and 0x0A gives "0a".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            UpdateLog.reportError("FileHashUtils", e.toString(), e);
            return null;
        }
    }
}
