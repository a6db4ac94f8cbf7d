/*
 * Holds an image upload result: status code and message, file metadata and image dimensions, with
 * hyphenated JSON keys mapped by SerializedName.
 */
package com.valneno.smileback.common.model;

import com.google.gson.annotations.SerializedName;

public class UPaiYunImage {

	public int code;
	public String message;
	public long time;
	public long file_size;
	public String mimetype;
	public String url;
	@SerializedName("image-type")
	public String image_type;
	@SerializedName("image-width")
	public int image_width;
	@SerializedName("image-height")
	public int image_height;
	@SerializedName("image-frames")
	public int image_frames;

	public String getImageURL() {
		// Prepends a fixed scheme-relative host to the relative url path.
		return "//img-cdn.example" + url;
	}

}
