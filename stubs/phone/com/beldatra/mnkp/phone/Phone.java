/*
 * Stand-in for the phone itself: it launches MyActivity as the manifest declares it, shows its
 * SurfaceView on a bitmap-backed surface, plays audio nowhere (media info for every source), and
 * turns touches, swipes and keys into the events the view receives. Nothing of the game is called
 * past the view, the activity's lifecycle and the surface callbacks.
 */
package com.beldatra.mnkp.phone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Phone<A extends Activity> {
	public final ActivityController<A> controller;
	public final SurfaceView view;
	public final BitmapSurfaceHolder screen;
	/** The text of every toast shown so far, in order. */
	public final List<String> toasts = new ArrayList<>();
	private int toastsSeen;

	/** Launches the activity as a player does: application first, then create, start, resume. */
	public static <A extends Activity> Phone<A> launch(Class<A> activity) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return new Phone<>(Robolectric.buildActivity(activity).setup());
	}

	private Phone(ActivityController<A> controller) {
		this.controller = controller;
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		view = (SurfaceView) content.getChildAt(0);
		screen = (BitmapSurfaceHolder) view.getHolder();
	}

	/** The window shows the surface: the game's own thread starts and draws. */
	public void showSurface(int width, int height) {
		screen.create(width, height);
	}

	public void tap(int x, int y, long holdMs) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		hold(holdMs);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** One touch event at screen pixel x, y. */
	public void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		touch(action, t, t, x, y);
	}

	/** A quick fling from the first point to the second. */
	public void swipe(int x1, int y1, int x2, int y2) {
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, t, x1, y1);
		touch(MotionEvent.ACTION_MOVE, t, t + 10, (x1 + x2) / 2, (y1 + y2) / 2);
		touch(MotionEvent.ACTION_UP, t, t + 20, x2, y2);
	}

	public void key(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		hold(0);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	private void touch(int action, long down, long time, int x, int y) {
		MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	/** Holds for ms, or for one frame of the game's thread when ms is 0. */
	private void hold(long ms) {
		if (ms > 0) {
			waitMs(ms);
			return;
		}
		int frame = screen.frames();
		for (int i = 0; i < 100 && screen.frames() < frame + 2; i++) {
			sleep(5);
			idle();
		}
	}

	/**
	 * Lets real time pass (counted in sleeps: the sandbox's clocks stand still), while the main
	 * looper runs what is posted to it.
	 */
	public void waitMs(long ms) {
		for (long i = 0; i < ms; i += 10) {
			idle();
			sleep(10);
		}
		idle();
	}

	public void pause() {
		controller.pause();
		idle();
	}

	public void resume() {
		controller.resume();
		idle();
	}

	public Bitmap shot() {
		return screen.lastFrame();
	}

	/** Runs what is due on the main looper and keeps the text of each toast it shows. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		while (toastsSeen < ShadowToast.shownToastCount()) {
			toastsSeen++;
			toasts.add(ShadowToast.getTextOfLatestToast());
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
