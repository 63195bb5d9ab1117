/*
 * Stand-in for the phone's screen: a SurfaceHolder backed by a bitmap of the screen's size, that
 * keeps the callbacks a SurfaceView registers and fires them as a phone's window does.
 */
package com.beldatra.mnkp.phone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class BitmapSurfaceHolder implements SurfaceHolder {
	private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
	private final ReentrantLock lock = new ReentrantLock();
	private Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
	private Bitmap posted = screen.copy(Bitmap.Config.ARGB_8888, false);
	private Canvas canvas;
	private volatile int frames;

	@Override public void addCallback(Callback cb) { if (!callbacks.contains(cb)) callbacks.add(cb); }
	@Override public void removeCallback(Callback cb) { callbacks.remove(cb); }
	@Override public boolean isCreating() { return false; }
	@Override public void setType(int type) {}
	@Override public void setFixedSize(int w, int h) {}
	@Override public void setSizeFromLayout() {}
	@Override public void setFormat(int format) {}
	@Override public void setKeepScreenOn(boolean on) {}
	@Override public Surface getSurface() { return null; }
	@Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen.getWidth(), screen.getHeight()); }
	@Override public Canvas lockCanvas() { return lockCanvas(null); }

	/** A fresh canvas each frame, so no matrix or clip is left from the last one. */
	@Override public Canvas lockCanvas(Rect dirty) {
		lock.lock();
		canvas = new Canvas(screen);
		return canvas;
	}

	@Override public void unlockCanvasAndPost(Canvas c) {
		if (c != canvas || !lock.isHeldByCurrentThread()) throw new IllegalStateException("not locked");
		canvas = null;
		posted = screen.copy(Bitmap.Config.ARGB_8888, false);
		frames++;
		lock.unlock();
	}

	/** The last frame posted. */
	public Bitmap lastFrame() {
		lock.lock();
		try { return posted; } finally { lock.unlock(); }
	}

	public int frames() { return frames; }

	/** The window shows the surface: created, then sized. */
	public void create(int width, int height) {
		screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (Callback cb : callbacks) cb.surfaceCreated(this);
		change(width, height);
	}

	/** The surface takes a size, without starting anything. */
	public void change(int width, int height) {
		if (screen.getWidth() != width || screen.getHeight() != height) {
			screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		for (Callback cb : callbacks) cb.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
	}
}
