/*
 * Opens the lucky wheel from the mode screen and checks three things: a paid spin, the refusal
 * when gold is short, and how the stopping angle picks the prize. Each test sets MyCanvas's wheel
 * statics before tapping and stepping frames.
 */
package com.beldatra.mnkp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 5: the lucky wheel. */
public class WheelTest extends GameTest {

	@Test
	public void spinCostsGoldSlowsStopsAndItsPrizeIsCollectedAndSaved() {
		toModeScreen();
		tap(78, 646);
		assertEquals(33, MyCanvas.mainState);
		MyCanvas.zhuanpanJL = false;
		MyCanvas.zhuanpanStart = false;
		MyCanvas.zhuanpanTimes = 2;
		MyCanvas.gold = 1000;
		// With the spin count at 2, this spin takes 400 of the 1000 gold.
		tap(642, 374);
		assertEquals(600, MyCanvas.gold);
		assertTrue(MyCanvas.zhuanpanStart);
		double speed = MyCanvas.zhuanpanSpeed;
		frame();
		assertTrue(MyCanvas.zhuanpanSpeed < speed);
		// Waits at most 100 frames for the wheel to stop and mark a prize.
		for (int i = 0; i < 100 && !MyCanvas.zhuanpanJL; i++) {
			frame();
		}
		assertTrue(MyCanvas.zhuanpanJL);
		// The six fruit counts plus gold form one total, so any prize shows as a single
		// difference; for example, prize 6 adds 1000.
		int before = MyCanvas.pingguoNum + MyCanvas.liNum + MyCanvas.caomeiNum + MyCanvas.lanmeiNum
				+ MyCanvas.xiangjiaoNum + MyCanvas.juziNum + MyCanvas.gold;
		int prize = MyCanvas.zhuanpanJLindex;
		tap(640, 525);
		int after = MyCanvas.pingguoNum + MyCanvas.liNum + MyCanvas.caomeiNum + MyCanvas.lanmeiNum
				+ MyCanvas.xiangjiaoNum + MyCanvas.juziNum + MyCanvas.gold;
		int[] amounts = { 8, 10, 10, 12, 500, 8, 1000, 12 };
		assertEquals(amounts[prize], after - before);
		assertFalse(MyCanvas.zhuanpanJL);
		// Collecting the prize moves the spin count from 2 to 3 and saves it.
		assertEquals(3, MyCanvas.zhuanpanTimes);
		assertEquals(3, Others.sp.getInt("zhuanpanTimesbird", 0));
	}

	@Test
	public void tooLittleGoldToastsAndOffersTheGoldChest() {
		toModeScreen();
		tap(78, 646);
		MyCanvas.zhuanpanJL = false;
		MyCanvas.zhuanpanTimes = 1;
		MyCanvas.gold = 199;
		tap(642, 374);
		assertEquals("金币不足", lastToast());
		assertEquals(26, MyCanvas.mainState);
		assertEquals(199, MyCanvas.gold);
		frame();
		tap(1040, 70); // the chest's close returns to the wheel
		assertEquals(33, MyCanvas.mainState);
	}

	@Test
	public void stoppingAnglePicksThePrize() {
		toModeScreen();
		tap(78, 646);
		int[][] angleToPrize = { { 0, 2 }, { 45, 2 }, { 46, 3 }, { 135, 4 }, { 180, 5 }, { 225, 6 },
				{ 270, 7 }, { 315, 0 }, { 316, 1 }, { 359, 1 } };
		for (int[] c : angleToPrize) {
			MyCanvas.zhuanpanStart = true;
			MyCanvas.zhuanpanJL = false;
			MyCanvas.zhuanpanSpeed = 0.5; // the last step, -0.1: it stops on this frame
			// A full turn is added, so the prize depends only on the angle within the turn. The
			// table's neighbouring pairs 45/46 and 315/316 mark the borders between prizes.
			MyCanvas.zhuanpanValue = c[0] + 360.5;
			frame();
			assertEquals("angle " + c[0], c[1], MyCanvas.zhuanpanJLindex);
		}
	}
}
