// Stand-in for UpYun UploadEngine (not served). The UpYun service is not reachable from this build, so a
// form upload keeps the file in the app's files dir under "upyun/<bucket>/<save-key>" ("{.suffix}" in the
// key becomes the file's own extension). On a background thread it copies the file, checks "content-md5"
// when given, then reports progress and the result on the main thread: success with the JSON reply
// {"code":200,"url":"<save-key>","file":"<file:// URL of the kept copy>"}, or failure with {"code":..,"message":..}.
package com.upyun.library.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    /**
     * operator and passwordMd5 go unused here, whereas the SDK signs the form request to UpYun
     * with them.
     */
    public void formUpload(File file, Map<String, Object> params, String operator, String passwordMd5,
                           UpCompleteListener completeListener, UpProgressListener progressListener) {
        executor.execute(() -> {
            boolean ok;
            String reply;
            try {
                String key = saveKey(file, params);
                File dest = new File(new File(new File(Utils.getApp().getFilesDir(), "upyun"),
                        String.valueOf(params.get("bucket"))), key);
                copy(file, dest, progressListener);
                Object md5 = params.get("content-md5");
                if (md5 != null && !md5.equals(UpYunUtils.md5Hex(dest))) {
                    dest.delete();
                    throw new IOException("content-md5 does not match the file");
                }
                reply = new JSONObject().put("code", 200).put("url", "/" + key)
                        .put("file", Uri.fromFile(dest).toString()).toString();
                ok = true;
            } catch (IOException | RuntimeException | JSONException e) {
                // Every failure reports code 400 whatever the cause, where the service answers
                // with its own codes.
                reply = "{\"code\":400,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
                ok = false;
            }
            final boolean success = ok;
            final String result = reply;
            if (completeListener != null) main.post(() -> completeListener.onComplete(success, result));
        });
    }

    private static String saveKey(File file, Map<String, Object> params) throws IOException {
        Object saveKey = params.get("save-key");
        if (saveKey == null) throw new IOException("save-key missing");
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only {.suffix} is replaced; other save-key placeholders that the service expands, such
        // as {year} or {random32}, stay in the path as written.
        String key = String.valueOf(saveKey).replace("{.suffix}", dot >= 0 ? name.substring(dot) : "");
        return key.startsWith("/") ? key.substring(1) : key;
    }

    private void copy(File src, File dest, UpProgressListener progressListener) throws IOException {
        if (!src.isFile()) throw new IOException("no such file: " + src);
        File dir = dest.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        long total = src.length();
        long written = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                final long done = written;
                if (progressListener != null) main.post(() -> progressListener.onRequestProgress(done, total));
            }
        }
    }
}
