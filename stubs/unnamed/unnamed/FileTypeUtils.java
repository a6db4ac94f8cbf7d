// Stand-in for FileTypeUtils (package "unnamed", origin unknown, not served): file size, and the
// file type told by the file's first bytes (its signature), not by its name.
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileTypeUtils {
    /** Leading bytes (hex) and the type they mark; longer signatures come first. */
    private static final String[][] SIGNATURES = {
            {"89504E470D0A1A0A", "png"},
            {"D0CF11E0A1B11AE1", "doc"},
            {"474946383961", "gif"},
            {"474946383761", "gif"},
            {"377ABCAF271C", "7z"},
            {"526172211A07", "rar"},
            {"25504446", "pdf"},
            {"504B0304", "zip"},
            {"49492A00", "tif"},
            {"4D4D002A", "tif"},
            {"FFD8FF", "jpg"},
            {"494433", "mp3"},
            {"1F8B08", "gz"},
            {"424D", "bmp"},
    };

    private static FileTypeUtils instance;

    private FileTypeUtils() {
    }

    public static synchronized FileTypeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileTypeUtils();
        }
        return instance;
    }

    /** Size in bytes; 0 when the file does not exist. */
    public Long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    /** Type from the file's signature ("pdf", "png", "jpg", "mp4", ...), or null if unknown or unreadable. */
    public String getFileType(File file) {
        byte[] head = new byte[16];
        int read;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(head);
        } catch (IOException e) {
            return null;
        }
        if (read <= 0) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < read; i++) {
            hex.append(String.format("%02X", head[i] & 0xff));
        }
        String h = hex.toString();
        // ISO media files (mp4, mov, m4a) carry "ftyp" after a 4-byte box size.
        if (h.length() >= 16 && h.startsWith("66747970", 8)) {
            return "mp4";
        }
        for (String[] signature : SIGNATURES) {
            if (h.startsWith(signature[0])) {
                return signature[1];
            }
        }
        return null;
    }
}
