/*
 * Writes images as JPEG files into a Pictures/简单心理 folder on external storage and asks the media
 * scanner to index each new file. Both saveImage overloads get their target path from createImage
 * and return false when the folder can't be made or writing fails. ApiImage declares a streaming
 * GET to any URL, built from the app's network client.
 */
package com.valneno.smileback.main.share.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.valneno.smileback.net.JDNetwork;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class ImageVM {

    public FragmentActivity activity;

    private ApiImage api = JDNetwork.INSTANCE.ruby().create(ApiImage.class);

    interface ApiImage {
        @Streaming
        @GET
        Observable<ResponseBody> downloadImage(@Url String url);
    }

    public boolean saveImage(Bitmap bitmap, Context context) {
        File file = createImage();
        if (file == null) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and the output is JPEG whatever the bitmap
            // came from.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Broadcasting the file URI lets the media scanner add the image to the media store so
        // galleries can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return true;
    }

    public boolean saveImage(File res, Context context) {
        File file = createImage();
        if (file == null) {
            return false;
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // decodeFile gives null for an unreadable file; the compress call then throws, and the
            // catch turns that into false.
            Bitmap bmp = BitmapFactory.decodeFile(res.getPath());
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return true;
    }

    private File createImage() {
        File path = new File(Environment.getExternalStorageDirectory(), "Pictures/简单心理/");
        boolean isExists = path.exists() && path.isDirectory();
        // mkdir creates only the last path segment, so if a parent folder is missing this returns
        // null and the caller reports false.
        boolean isCreate = isExists || path.mkdir();
        if (!isCreate) {
            return null;
        }
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // target the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        return new File(path, fileName);
    }
}
