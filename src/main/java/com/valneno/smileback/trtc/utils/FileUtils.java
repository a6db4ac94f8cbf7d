/*
 * Copies one bundled asset to a file path, creating missing parent directories, and reports the
 * outcome as a boolean instead of throwing. The asset is streamed through a 1 KB buffer. Any
 * exception while opening, creating directories or copying is printed and turns into false. Both
 * streams are closed in the finally block whether or not the copy finished.
 */
package com.valneno.smileback.trtc.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static boolean copyFromAssetToSdcard(Context context, String assetFileName, String destFilePath) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = context.getAssets().open(assetFileName);
            File outputFile = new File(destFilePath);
            File destFileDir  = outputFile.getParentFile();

            if (!destFileDir.exists()) {
                destFileDir.mkdirs();
            }

            output = new FileOutputStream(outputFile);
            byte[] buf = new byte[1024];
            int len = 0;

            // A zero-length read is handled by reading a single byte so the loop still advances. A
            // negative single-byte result means end of stream and stops the copy.
            while ((len = input.read(buf)) != -1) {
                if (len == 0) {
                    int c = input.read();
                    if (c < 0) {
                        break;
                    }
                    output.write(c);
                } else {
                    output.write(buf, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return false;
    }

}
