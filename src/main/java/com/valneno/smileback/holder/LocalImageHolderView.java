/*
 * Banner page holder that displays an image from a URI string. createView inflates the image view
 * and keeps it in a field, and UpdateUI loads each page's URI into that view, so createView must
 * run first.
 */
package com.valneno.smileback.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.valneno.smileback.R;
import com.valneno.smileback.utils.JDXLLogUtils;
import com.valneno.smileback.views.ImgViewFresco;

public class LocalImageHolderView implements Holder<String> {
    private ImgViewFresco imageView;

    @Override
    public View createView(Context context) {
        imageView = (ImgViewFresco) View.inflate(context,R.layout.view_banner_img,null);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        imageView.setImageURI(Uri.parse(data));
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        JDXLLogUtils.e("****************");
    }
}
