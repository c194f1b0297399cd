/*
 * Stand-in for the market SDK's native patcher (not served). It applies a bsdiff patch with the
 * served pure-Java library io.sigpipe:jbsdiff.
 */
package com.xiaomi.market.sdk;

import android.util.Log;

import io.sigpipe.jbsdiff.Patch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class Patcher {

    /**
     * Writes newApkPath = oldApkPath patched with patchPath. Returns 0 on success, -1 on failure.
     */
    public int applyPatch(String oldApkPath, String newApkPath, String patchPath) {
        try {
            byte[] oldBytes = Files.readAllBytes(new File(oldApkPath).toPath());
            byte[] patchBytes = Files.readAllBytes(new File(patchPath).toPath());
            try (OutputStream out = new FileOutputStream(newApkPath)) {
                Patch.patch(oldBytes, patchBytes, out);
            }
            return 0;
        } catch (Exception e) {
            Log.w("Patcher", "patch failed", e);
            return -1;
        }
    }
}
