package app.media;

import imaging.RequestOptions;

import compat.ImageSize;

import tasks.DispatchListener;
import app.dispatch3.TokenTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.u1_2;

import java.io.Serializable;

import cards.PictureViewBinding;

import defaults.Defaults;

import items.ItemListener;

import loading.LoadCallback;
import loading.ResourceResolver;

import progress.ProgressCallback;

import resolve.ResolveResult;

import shapes.PaddingMath;
import shapes.RoundRectDrawable;

import types.EditTypeCode;

/**
 * Computes bitmap sample sizes from {@link RequestOptions}, updates card
 * padding and handles several callbacks.
 */
public final class ImageHelper implements BundleCallback, DispatchListener, ItemListener, ProgressCallback, LoadCallback
{
	public void onBitmapLoaded(final Bitmap bitmap)
	{

	}

	/**
	 * Rebuilds the background's bounds only when scale or one of the two card flags changed, then
	 * sets the shadow padding to match.
	 */
	public void updateCardPadding(final PictureViewBinding picture, float scale) {
		RoundRectDrawable background = (RoundRectDrawable) (Drawable) picture.background;
		CardView cardView = (CardView) picture.cardView;
		boolean useCompatPadding = cardView.getUseCompatPadding();
		boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
		if (scale != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
			background.padding = scale;
			background.insetForPadding = useCompatPadding;
			background.insetForRadius = preventCornerOverlap;
			background.updateBounds(null);
			background.invalidateSelf();
		}
		if (!cardView.getUseCompatPadding()) {
			picture.setShadowPadding(0, 0, 0, 0);
		} else {
			RoundRectDrawable current = (RoundRectDrawable) (Drawable) picture.background;
			float padding = current.padding;
			float radius = current.radius;
			// Rounds up so fractional padding never loses a pixel, e.g. 2.1 becomes 3.
			int horizontal = (int) Math.ceil(PaddingMath.horizontalPadding(padding, radius, cardView.getPreventCornerOverlap()));
			int vertical = (int) Math.ceil(PaddingMath.verticalPadding(padding, radius, cardView.getPreventCornerOverlap()));
			picture.setShadowPadding(horizontal, vertical, horizontal, vertical);
		}
	}

	/**
	 * Sets the sample size on the BitmapFactory.Options object of the request.
	 * @param source size of the source bitmap
	 * @param request options of the request
	 * @return the request's BitmapFactory.Options object with the sample size set
	 */
	public BitmapFactory.Options createSampleOptions(ImageSize source, RequestOptions request)
	{
		//get sample size
		int sampleSize = 1;
		//mode 1 leaves the sample size at 1
		if (request.mode != 1)
		{
			int sourceWidth = source.width;
			int sourceHeight = source.height;
			//find sample size for specific mode
			if (request.mode == 2)
			{
				//check if image is not too large
				ImageSize max = Defaults.maxSize;
				// Smallest integer divisor that fits both sides, not forced to a power of two,
				// e.g. 4000x3000 into 2048x2048 gives max(ceil(1.95), ceil(1.46)) = 2.
				sampleSize = Math.max((int) Math.ceil((float) sourceWidth / max.width), (int) Math.ceil((float) sourceHeight / max.height));
			}
			else
			{
				//find the scale value; in mode 3 it is a power of 2
				boolean powerOf2 = request.mode == 3;
				ImageSize dest = Defaults.maxSize;
				ImageSize target = (ImageSize) request.target;
				int width = sourceWidth;
				int height = sourceHeight;
				int scale = 1;
				// Fit code 0 keeps halving while either side exceeds the target, code 1 only while
				// both do; other codes keep scale 1.
				switch (EditTypeCode.code(request.fit))
				{
					case 0:
						if (powerOf2)
						{
							while ((width / 2 / scale) > target.width || (height / 2 / scale) > target.height) scale *= 2;
						}
						else scale = Math.max(width / target.width, height / target.height);
						break;
					case 1:
						if (powerOf2)
						{
							while ((width / 2 / scale) > target.width && (height / 2 / scale) > target.height) scale *= 2;
						}
						else scale = Math.min(width / target.width, height / target.height);
						break;
				}

				//sample size must be >= 1
				sampleSize = Math.max(scale, 1);
				width /= sampleSize;
				height /= sampleSize;

				//check if it is not too high, if it is, increase it
				while (width > dest.width || height > dest.height)
				{
					// Doubling keeps a power-of-two sample size a power of two; other modes step
					// by one.
					sampleSize += powerOf2 ? sampleSize : 1;
					// Divides the source sizes again rather than the already divided ones, so
					// truncation does not build up.
					width = sourceWidth / sampleSize;
					height = sourceHeight / sampleSize;
				}
			}
		}

		//set the sample size on the bitmap options object
		BitmapFactory.Options bitmapOptions = (BitmapFactory.Options) request.options;
		// The request's own options object is changed; the return value is that same object.
		bitmapOptions.inSampleSize = sampleSize;

		return bitmapOptions;
	}

	@Override
	public void logEvent(Bundle params) {
		// Level 3 is Log.DEBUG; params is never read or forwarded.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable)null);
		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onProgress(int progress, Serializable data) {

	}

	@Override
	public ResolveResult compareResources(Context packageContext, String name, ResourceResolver resolver) {
		ResolveResult resolveResult = new ResolveResult();

		resolveResult.id = resolver.resolveId(packageContext, name);
		resolveResult.defaultId = resolver.resolveIdOrDefault(packageContext, name, true);

		// Both ids 0 gives 0, a smaller id gives 1, and anything else gives -1, including equal
		// nonzero ids.
		if ((resolveResult.id == 0) && (resolveResult.defaultId == 0)) {
			resolveResult.comparison = 0;
		} else if (resolveResult.id < resolveResult.defaultId) {
			resolveResult.comparison = 1;
		} else {
			resolveResult.comparison = -1;
		}

		return resolveResult;
	}

	@Override
	public TokenTask mapResult(Object task) {
		// The task argument is ignored; the result is built from Boolean.TRUE every call.
		return u1_2.m(Boolean.TRUE);
	}
}
