/*
 * Decodes an image file shrunk by a power-of-two sample size chosen against a requested width and
 * height, then passes the result and its path through BitmapProcessing.modifyOrientation.
 */
package com.drarerix.face.snap.selfie.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class BitmapLoader {

	public BitmapLoader() {
	}

	public Bitmap load(Context context, int[] size, String imageUri)
			throws Exception {
		// Starts at 2, so even an image that already fits is decoded at half its width and height.
		int sampleSize = 2;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageUri, options);
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;
		int scaleW = size[0];
		int scaleH = size[1];
		if (imageHeight > scaleH || imageWidth > scaleW) {
			int halfWidth = imageWidth / 2;
			int halfHeight = imageHeight / 2;

			// Double the sample size while both halved dimensions, divided
			// by it, stay larger than the requested height and width.
			while (halfHeight / sampleSize > scaleH && halfWidth / sampleSize > scaleW) {
				// For a 4000x3000 image and size {500, 400}, the halves are 2000x1500. At 2, both
				// 1000 and 750 exceed the target, so the size becomes 4. At 4, 375 is not above
				// 400, so 4 is kept and the decode is about 1000x750.
				sampleSize *= 2;
			}
		}
        Log.e("Sample Size",""+sampleSize);
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;

		Bitmap b = BitmapFactory.decodeFile(imageUri, options);
		
		b = BitmapProcessing.modifyOrientation(b, imageUri);
		return b;
	}

}
