package com.beldatra.mnkp;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.beldatra.mnkp.phone.Phone;
import com.beldatra.mnkp.phone.ShadowBitmapSurfaceView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Starts MyActivity on the phone stand-in with a 960x540 surface (not the 1280x720 design) and
 * steps the game one frame at a time, as run() does, instead of starting its thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceView.class)
public abstract class GameTest {
	static final int W = 960, H = 540;
	Phone<MyActivity> phone;
	MyCanvas canvas;

	@Before
	public void launch() throws InterruptedException {
		MyActivity.canvas = null; // the last test's view belongs to the last test's activity
		phone = Phone.launch(MyActivity.class);
		canvas = MyActivity.canvas;
		phone.screen.change(W, H);
		while (Others.loadingFlag) {
			Thread.sleep(10);
		}
		phone.idle();
	}

	/** One pass of MyCanvas.run's loop. */
	void frame() {
		Canvas c = phone.screen.lockCanvas();
		canvas.g.setCanvas(c);
		MyCanvas.input();
		MyCanvas.update();
		canvas.paint(canvas.g);
		phone.screen.unlockCanvasAndPost(c);
		phone.idle();
	}

	void framesUntil(int state, int max) {
		for (int i = 0; i < max && MyCanvas.mainState != state; i++) {
			frame();
		}
		assertEquals(state, MyCanvas.mainState);
	}

	/** Steps the run until the bird runs on a platform, where a jump can start. */
	void untilRunningOnTheGround() {
		for (int i = 0; i < 40 && !(MyCanvas.actor.status == Actor.ACTION_RUN && MyCanvas.actor.speedY == 0); i++) {
			frame();
		}
	}

	/** From the loading screen to the mode screen, the daily sign-in closed. */
	void toModeScreen() {
		framesUntil(4, 60);
		MyCanvas.qiandaoFlag = false;
	}

	/** A tap at a point of the 1280x720 design, on the real surface. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A fling between two points of the design. */
	void swipe(int x1, int y1, int x2, int y2) {
		phone.swipe(x1 * W / 1280, y1 * H / 720, x2 * W / 1280, y2 * H / 720);
	}

	/** A touch held for one frame of the game, so the key it sets is read. */
	void press(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, int x, int y) {
		phone.touch(action, x * W / 1280, y * H / 720);
	}

	/** A key held for one frame of the game. */
	void key(int keyCode) {
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	String lastToast() {
		phone.idle();
		return phone.toasts.isEmpty() ? null : phone.toasts.get(phone.toasts.size() - 1);
	}

	int pixel(int x, int y) {
		return phone.shot().getPixel(x * W / 1280, y * H / 720);
	}
}
