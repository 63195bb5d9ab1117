/*
 * Tests level mode from level select (state 30), which the mode screen's right button opens; page
 * 0 is chosen and the stamina effect is cleared. Starting a level costs 10 tili, or 1000 gold when
 * tili is short, and otherwise opens state 31. The tests then wait for state 3 with the level's
 * scene. The win tests set counters directly and either enter state 32 or call updateMission, then
 * check gold, tili, achievement and the goal of each scene.
 */
package com.beldatra.mnkp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 14 and 15: level select, level missions and the win screen. */
public class LevelTest extends GameTest {

	private void toLevelSelect() {
		toModeScreen();
		tap(800, 360);
		assertEquals(30, MyCanvas.mainState);
		assertEquals(1, MyCanvas.mode_type);
		// These are static fields, so values left by earlier tests would carry over; resetting
		// them makes the level buttons match the taps below.
		MyCanvas.guankaPage = 0;
		MyCanvas.tiliEffectFlag = false;
		frame();
	}

	@Test
	public void aLevelCostsTenStaminaAndTheIconFliesToTheMainMenuWithItsScene() {
		toLevelSelect();
		// With achievement 0, only the first level is open. The lower button leaves tili and the
		// effect as they are, while the first costs 10 and starts the icon's flight, which ends in
		// state 3 with sceneID 0.
		MyCanvas.achievement = 0;
		MyCanvas.tili = 30;
		tap(1016, 399); // level 2 is locked
		assertEquals(30, MyCanvas.tili);
		assertFalse(MyCanvas.tiliEffectFlag);
		tap(1016, 236);
		assertEquals(20, MyCanvas.tili);
		assertEquals(20, Others.sp.getInt("birdtili", 0));
		assertTrue(MyCanvas.tiliEffectFlag);
		framesUntil(3, 60);
		assertEquals(0, MyCanvas.sceneID);
		Actor.type = 0;
		tap(660, 629);
		assertEquals(8, MyCanvas.mainState);
	}

	@Test
	public void withoutStaminaALevelCostsGoldElseTheStaminaPack() {
		toLevelSelect();
		MyCanvas.achievement = 0;
		// With 5 tili, the level takes 1000 of the 1500 gold and leaves tili unchanged. With 999
		// gold it shows the toast and opens state 31, whose bill fails.
		MyCanvas.tili = 5;
		MyCanvas.gold = 1500;
		tap(1016, 236);
		assertEquals(500, MyCanvas.gold);
		assertEquals(5, MyCanvas.tili);
		framesUntil(3, 60);

		// Returning to state 4 lets toLevelSelect run again from the mode screen.
		MyCanvas.changeMainState((byte) 4);
		toLevelSelect();
		MyCanvas.tili = 5;
		MyCanvas.gold = 999;
		tap(1016, 236);
		assertEquals("体力不足！", lastToast());
		assertEquals(31, MyCanvas.mainState);
		frame();
		tap(640, 525);
		assertEquals("计费失败", lastToast());
		assertEquals(5, MyCanvas.tili);
		tap(1040, 60);
		assertEquals(30, MyCanvas.mainState);
	}

	@Test
	public void staminaForGoldGoldChestPagesAndBack() {
		toLevelSelect();
		MyCanvas.tili = 0;
		MyCanvas.gold = 1200;
		// The top-right button trades 1000 gold for 10 tili; pressing it again with only 200 gold
		// opens state 31.
		tap(1010, 90);
		assertEquals(10, MyCanvas.tili);
		assertEquals(200, MyCanvas.gold);
		tap(1010, 90);
		assertEquals(31, MyCanvas.mainState);
		MyCanvas.changeMainState((byte) 30);

		// The top-left button opens state 34, whose bill fails and whose close returns to state
		// 30. Flings then move guankaPage between 0 and 1, and (1220,60) returns to state 4.
		tap(500, 90);
		assertEquals(34, MyCanvas.mainState);
		frame();
		tap(640, 495);
		assertEquals("计费失败", lastToast());
		tap(1040, 70);
		assertEquals(30, MyCanvas.mainState);

		swipe(640, 500, 640, 200);
		assertEquals(1, MyCanvas.guankaPage);
		swipe(640, 200, 640, 500);
		assertEquals(0, MyCanvas.guankaPage);
		tap(1220, 60);
		assertEquals(4, MyCanvas.mainState);
	}

	@Test
	public void aMetGoalWinsGoldWithTheFirstClearBonusStaminaAndTheNextLevel() {
		toLevelSelect();
		// initScene runs in state 3 before sceneID is set to 0 and the run is entered directly.
		// petBuy for the current Pet.type is cleared so the pet adds nothing, and 100 xiguaNum
		// meets scene 0's goal, as eachSceneChecksItsOwnGoal confirms.
		MyCanvas.changeMainState((byte) 3);
		MyCanvas.initScene();
		MyCanvas.sceneID = 0;
		MyCanvas.achievement = 0;
		MyCanvas.isFirstGame = false;
		Actor.type = 0;
		MyCanvas.petBuy[Pet.type] = false;
		MyCanvas.changeMainState((byte) 8);
		MyCanvas.tili = 50;
		MyCanvas.gold = 0;
		MyCanvas.xiguaNum = 100;
		framesUntil(32, 40);
		assertEquals(600, MyCanvas.gold); // 100 fruit and 500 for the first clear
		// The win adds 10 tili, from 50 to 60, and raises achievement to 1, which is saved.
		assertEquals(60, MyCanvas.tili);
		assertEquals(1, MyCanvas.achievement);
		assertEquals(1, Others.sp.getInt("birdachievement", 0));
		frame();
		// On the win screen, the right button bills and fails, and the left button goes back to
		// level select.
		tap(790, 499);
		assertEquals("计费失败", lastToast());
		tap(490, 499);
		assertEquals(30, MyCanvas.mainState);
	}

	@Test
	public void firstClearBonusGrowsWithTheSceneAndIsPaidOnce() {
		toModeScreen();
		Actor.type = 0; // no bird or pet bonus on the fruit
		MyCanvas.petBuy[Pet.type] = false;
		// Each pair is a sceneID and its first-clear bonus: 500 at scene 6, 1000 at 7, 2000 at 14
		// and 3000 at 21. Because achievement equals sceneID, each win is a first clear, so it
		// pays 10 fruit plus the bonus and raises achievement by one.
		int[][] sceneBonus = { { 6, 500 }, { 7, 1000 }, { 14, 2000 }, { 21, 3000 } };
		for (int[] c : sceneBonus) {
			MyCanvas.sceneID = c[0];
			MyCanvas.achievement = c[0];
			MyCanvas.xiguaNum = 10;
			MyCanvas.gold = 0;
			MyCanvas.win_gameFlag = true;
			MyCanvas.changeMainState((byte) 32);
			assertEquals(10 + c[1], MyCanvas.gold);
			assertEquals(c[0] + 1, MyCanvas.achievement);
		}
		// achievement has reached 22 by now, so scene 3 pays only the 10 fruit and achievement
		// stays the same.
		MyCanvas.sceneID = 3; // cleared before
		MyCanvas.gold = 0;
		MyCanvas.win_gameFlag = true;
		MyCanvas.changeMainState((byte) 32);
		assertEquals(10, MyCanvas.gold);
		assertEquals(22, MyCanvas.achievement);
	}

	@Test
	public void eachSceneChecksItsOwnGoal() {
		toModeScreen();
		MyCanvas.mainState = 8;
		MyCanvas.mode_type = 1;
		MyCanvas.flash_count = 1; // the timer does not tick
		// scene, fruit, kills of the four enemy types, time left, goal met
		int[][] cases = { { 0, 99, 0, 0, 0, 0, 9, 0 }, { 0, 100, 0, 0, 0, 0, 9, 1 },
				{ 1, 0, 1, 0, 0, 0, 9, 1 }, { 2, 0, 1, 0, 0, 0, 9, 0 }, { 2, 0, 0, 0, 1, 0, 9, 1 },
				{ 12, 0, 1, 0, 0, 0, 9, 0 }, { 12, 0, 1, 0, 0, 1, 9, 1 },
				{ 6, 0, 0, 0, 0, 0, 1, 0 }, { 6, 0, 0, 0, 0, 0, 0, 1 }, { 29, 7999, 9, 9, 9, 9, 9, 0 } };
		// Reading the rows: scene 0 needs 100 fruit, and 99 is not enough. Scene 1 is met by one
		// kill of type 0. Scene 2 is not met by a type 0 kill but is met by a type 2 kill. Scene
		// 12 is not met by a type 0 kill alone but is met when a type 3 kill is added. Scene 6 is
		// met only once time reaches 0. Scene 29 is not met by 7999 fruit and nine kills of each
		// type.
		for (int[] c : cases) {
			MyCanvas.sceneID = c[0];
			MyCanvas.xiguaNum = c[1];
			for (int k = 0; k < 4; k++) {
				MyCanvas.guanka_guaiwu_num[k] = c[2 + k];
			}
			MyCanvas.guanka_time = c[6];
			// Clearing winDelayFlag before each call means its value afterwards reflects only that
			// call's verdict.
			MyCanvas.winDelayFlag = false;
			MyCanvas.winCount = 25;
			MyCanvas.updateMission();
			assertEquals("scene " + c[0], c[7] == 1, MyCanvas.winDelayFlag);
		}
	}
}
