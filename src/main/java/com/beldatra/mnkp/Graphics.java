package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;

/**
 * J2ME-style drawing over an android.graphics.Canvas. Anchors follow J2ME: HCENTER 1, VCENTER 2,
 * LEFT 4, RIGHT 8, TOP 16, BOTTOM 32; 0 means top left.
 */
public class Graphics {
	static final int HCENTER = 1;
	static final int VCENTER = 2;
	static final int RIGHT = 8;
	static final int BOTTOM = 32;

	/** Shared by colour fills, lines and text; a shader set here fills rectangles. */
	public static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public Canvas c;

	public Graphics() {
	}

	public void setCanvas(Canvas c) {
		this.c = c;
	}

	/** Replaces the last clip, as J2ME does, so a later call may widen it again. */
	@SuppressWarnings("deprecation")
	public void setClip(int x, int y, int w, int h) {
		c.clipRect(x, y, x + w, y + h, Region.Op.REPLACE);
	}

	public void clipRect(int left, int top, int right, int bottom) {
		c.clipRect(left, top, right, bottom);
	}

	public void save() {
		c.save();
	}

	public void restore() {
		c.restore();
	}

	public void drawImage(Bitmap image, int x, int y, int anchor) {
		if ((anchor & HCENTER) != 0) {
			x -= image.getWidth() / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= image.getWidth();
		}
		if ((anchor & VCENTER) != 0) {
			y -= image.getHeight() / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y -= image.getHeight();
		}
		c.drawBitmap(image, x, y, imagePaint);
	}

	public void drawBitmap(Bitmap image, int x, int y, Paint p) {
		c.drawBitmap(image, x, y, p);
	}

	public void setColor(int argb) {
		paint.setColor(argb);
	}

	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		c.drawRect(x, y, x + w, y + h, paint);
	}

	/** x is the left edge, or the centre with HCENTER; y is the top of the text. */
	public void drawString(String s, int x, int y, int anchor) {
		paint.setTextAlign((anchor & HCENTER) != 0 ? Paint.Align.CENTER : Paint.Align.LEFT);
		c.drawText(s, x, y - paint.ascent(), paint);
	}

	public void setTextSize(int size) {
		paint.setTextSize(size);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		c.drawLine(x1, y1, x2, y2, paint);
	}
}
