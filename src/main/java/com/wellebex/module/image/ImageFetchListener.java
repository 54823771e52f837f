/*
 * Callback contract for image fetches; each event reports the target ImageView and URL, completion
 * adds the bitmap and failure the exception.
 */
package com.wellebex.module.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageFetchListener {
	
	public void onFetchAdded(ImageView view, String url);
	
	public void onFetchCancelled(ImageView imageView, String url);

	public void onFetchCompleted(ImageView view, String url, Bitmap bitmap);
	
	public void onFetchFailed(ImageView imageView, String url, Exception exception);	
}
