// Stand-in for Tencent COS COSXMLUploadTask (not served): copies the source file into the local object
// store, reports progress, then success (with a file:// access URL of the kept copy) or failure. Callbacks
// run on the upload thread; a result listener set after the upload ended still gets the result.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Here run copies the file locally, and onFail always gets a null service exception.
 */
public class COSXMLUploadTask {
    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;

    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private boolean done;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException error;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.resultListener = listener;
            // A late listener gets the result at once on the caller's thread, not the upload
            // thread; delivered keeps it to one delivery.
            if (!done || delivered) return;
            delivered = true;
        }
        deliver(listener);
    }

    void run() {
        File dest = service.objectFile(request.bucket, request.cosPath);
        CosXmlResult ok = null;
        CosXmlClientException fail = null;
        try {
            copy(new File(srcPath), dest);
            ok = new CosXmlResult(Uri.fromFile(dest).toString());
        } catch (IOException | RuntimeException e) {
            // A failed copy removes any partial object from the store.
            dest.delete();
            fail = new CosXmlClientException("upload of " + srcPath + " failed: " + e.getMessage(), e);
        }
        CosXmlResultListener listener;
        synchronized (this) {
            result = ok;
            error = fail;
            done = true;
            listener = resultListener;
            if (listener == null) return;
            delivered = true;
        }
        deliver(listener);
    }

    private void deliver(CosXmlResultListener listener) {
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, error, null);
        }
    }

    private void copy(File src, File dest) throws IOException {
        if (!src.isFile()) throw new IOException("no such file");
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
                CosXmlProgressListener listener;
                synchronized (this) {
                    listener = progressListener;
                }
                if (listener != null) listener.onProgress(written, total);
            }
        }
    }
}
