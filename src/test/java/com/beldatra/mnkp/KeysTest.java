/*
 * Sends the back key and the D-pad centre key through canvas.dispatchKeyEvent, holding each for
 * one frame, and checks which state follows. On the mode screen, back opens the quit screen (state
 * 7); its buttons either return or kill the process. On the main menu, centre starts a run, and
 * inside the run it starts a jump.
 */
package com.beldatra.mnkp;

import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 17: the back key by state, the quit screen and the D-pad centre. */
public class KeysTest extends GameTest {

	@Test
	public void backOpensTheQuitScreenWhoseCancelReturnsAndConfirmEndsTheApp() {
		toModeScreen();
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(7, MyCanvas.mainState);
		frame();
		tap(780, 445);
		assertEquals(4, MyCanvas.mainState);
		key(KeyEvent.KEYCODE_BACK);
		tap(500, 445);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backByState() {
		toModeScreen();
		// Each pair is the state before and after back: main menu 3 goes to 4, run 8 goes to the
		// game menu 11, and mode screen 4 goes to the quit screen 7.
		int[][] fromTo = { { 3, 4 }, { 8, 11 }, { 4, 7 } };
		for (int[] c : fromTo) {
			MyCanvas.mainState = (byte) c[0];
			key(KeyEvent.KEYCODE_BACK);
			assertEquals("back in " + c[0], c[1], MyCanvas.mainState);
		}
	}

	@Test
	public void centreOnTheMainMenuStartsARunThroughTheLoadingScreenAndJumpsInIt() throws InterruptedException {
		toModeScreen();
		tap(480, 360);
		MyCanvas.isFirstGame = false;
		// pointMainMenu 0 is the entry that centre acts on, and isFirstGame false means no
		// tutorial pages take the first presses of the run.
		MyCanvas.pointMainMenu = 0;
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(10, MyCanvas.mainState);
		// State 10 loads while loadingFlag is set, so the test waits for it to clear before
		// stepping frames up to the run.
		while (Others.loadingFlag) {
			Thread.sleep(10);
		}
		framesUntil(8, 20);
		untilRunningOnTheGround();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(Actor.ACTION_JUMP, MyCanvas.actor.status);
		assertFalse(MyCanvas.actor.speedY == 0);
	}
}
