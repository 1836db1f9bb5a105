package app.cache;

import compat.Listener;
import compat.WindowInsets;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import constraints.ConstraintSetHelper;
import constraints.LayoutConfigurator;

/**
 * Several roles share one class; kind says which constructor ran. get, put and trimToSize cast map
 * to a Map, so they need the kind 0 constructor.
 */
public final class BitmapCache implements Listener {
	/** Tells which constructor created this instance; 0 is the bitmap cache. */
	public final int kind;

	public BitmapCache()
	{
		kind = 1;
		map = new BitmapCache[256];
		maxSize = 0;
		size = 0;
	}

	/** The map of the cache, or the list, array or view used by the other constructors. */
	public final Object map;
	/** Size of this cache in bytes, or the value stored by the other constructors. */
	public int size;
	/** Maximum sum of the sizes of the cached items, or the value stored by the other constructors. */
	public int maxSize;
	/** The constraint set of a kind 3 state whose second attribute names a layout, or null. */
	public ConstraintSetHelper constraintSet;

	/**
	 * @param maxSize * The maximum sum of the sizes of the cached items.
	 * @throws IllegalArgumentException in case maxSize is less than or equal to zero.
	 */
	public BitmapCache(int maxSize)
	{
		kind = 0;
		if (maxSize <= 0)
		{
			throw new IllegalArgumentException("maxSize <= 0");
		}
		this.maxSize = maxSize;

		// Access order makes get count as a use, so iteration starts at the least recently used
		// entry.
		this.map = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
	}

	/**
	 * @param key to retrieve it from the cache
	 * @return the cached {@link Bitmap} value according to the provided key or null if
	 * the key was not available in the cache
	 */
	public Bitmap get(final String key)
	{
		// Null keys are rejected before taking the lock.
		if (key == null)
		{
			throw new NullPointerException("key == null");
		}

		synchronized (this)
		{
			Bitmap mapValue;
			mapValue = ((Map<String, Bitmap>) map).get(key);

			return mapValue;
		}
	}

	/**
	 * Stores the bitmap under the key and trims the cache to its maximum size.
	 */
	public boolean put(final String key, final Bitmap value)
	{
		synchronized (this)
		{
			// Size is counted in bytes, e.g. a 100x100 ARGB_8888 bitmap adds 400 * 100 = 40,000.
			size += value.getRowBytes() * value.getHeight();
			Bitmap previous = ((Map<String, Bitmap>) map).put(key, value);
			if (previous != null)
			{
				// Replacing a key leaves only the new bitmap counted.
				size -= previous.getRowBytes() * previous.getHeight();
			}
		}

		// Runs outside the lock; trimToSize locks once per eviction.
		trimToSize(maxSize);

		return true;
	}

	/**
	 * Evicts the least recently used entries until the size is at most maxSize.
	 */
	public void trimToSize(int maxSize)
	{
		while (true)
		{
			String key;
			Bitmap value;
			synchronized (this)
			{
				// A negative size, or a nonzero size with an empty map, means the byte count is
				// off; throwing stops an endless loop.
				if (size < 0 || (((Map<String, Bitmap>) map).isEmpty() && size != 0))
				{
					throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results!");
				}

				if (size <= maxSize || ((Map<String, Bitmap>) map).isEmpty())
				{
					break;
				}

				// First entry in access order is the least recently used one.
				Map.Entry<String, Bitmap> toEvict = ((Map<String, Bitmap>) map).entrySet().iterator().next();
				if (toEvict == null)
				{
					break;
				}
				key = toEvict.getKey();
				value = toEvict.getValue();
				((Map<String, Bitmap>) map).remove(key);
				size -= value.getRowBytes() * value.getHeight();
			}
		}
	}

	private synchronized String describe()
	{
		return String.format("LruCache[maxSize=%d]", Integer.valueOf(maxSize));
	}

	@Override
	public String toString()
	{
		switch (kind)
		{
			case 0:
				return describe();
			default:
				return super.toString();
		}
	}

	// Adds the top inset to the stored view's height and top padding.
	@Override
	public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
		int top = windowInsets.impl.getInsets(7).top;
		View view = (View) this.map;
		// A negative stored height leaves the layout height alone, otherwise it becomes stored
		// height plus inset, e.g. 56 + 24 = 80.
		if (this.maxSize >= 0) {
			view.getLayoutParams().height = this.maxSize + top;
			view.setLayoutParams(view.getLayoutParams());
		}

		// Built from stored values each time, so repeated inset dispatches do not stack padding.
		view.setPadding(view.getPaddingLeft(), top + this.size, view.getPaddingRight(), view.getPaddingBottom());
		return windowInsets;
	}

	public BitmapCache(Context context, XmlResourceParser parser) {
		this.kind = 3;
		this.map = new ArrayList<>();
		// Stays -1 when the second attribute is absent.
		this.size = -1;
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), LayoutConfigurator.ATTRS);
		int indexCount = obtainStyledAttributes.getIndexCount();
		for (int index = 0; index < indexCount; index++) {
			int attr = obtainStyledAttributes.getIndex(index);
			if (attr == 0) {
				this.maxSize = obtainStyledAttributes.getResourceId(attr, this.maxSize);
			} else if (attr == 1) {
				this.size = obtainStyledAttributes.getResourceId(attr, this.size);
				String resourceTypeName = context.getResources().getResourceTypeName(this.size);
				context.getResources().getResourceName(this.size);
				if ("layout".equals(resourceTypeName)) {
					this.constraintSet = new ConstraintSetHelper();
					int layoutId = this.size;
					this.constraintSet.clone((ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, null));
				}
			}
		}
		// The TypedArray must not be read after recycle.
		obtainStyledAttributes.recycle();
	}

	public BitmapCache(int maxSize, int flags) {
		this.kind = 1;
		this.map = null;
		this.maxSize = maxSize;
		int lowBits = flags & 7;
		// Keeps the low three bits with 0 mapped to 8, so size is 1 to 8, e.g. flags 13 gives 5
		// and flags 8 gives 8.
		this.size = lowBits == 0 ? 8 : lowBits;
	}

	public BitmapCache(View view, int height, int padding) {
		this.kind = 2;
		this.maxSize = height;
		this.map = view;
		this.size = padding;
	}
}
