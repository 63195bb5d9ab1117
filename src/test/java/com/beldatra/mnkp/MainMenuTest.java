/*
 * Tests the endless main menu (state 3), which the mode screen's left button opens. The bird
 * arrows step Actor.type through 0 to 3 and wrap at both ends. A locked bird's button bills
 * instead of starting, pets open state 18 and the gift pack opens state 19. Every bill here fails,
 * so nothing is granted.
 */
package com.beldatra.mnkp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 8: the endless mode's main menu: birds, pets, the prop gift pack and the start of a run. */
public class MainMenuTest extends GameTest {

	private void toMainMenu() {
		toModeScreen();
		tap(480, 360);
		assertEquals(3, MyCanvas.mainState);
		assertEquals(0, MyCanvas.mode_type);
		frame();
	}

	@Test
	public void lockedBirdBillsItsUnlockAndTheFreeBirdStartsARun() {
		toMainMenu();
		Actor.type = 0;
		// Right from 0 gives 1, left from 0 wraps to 3, and right from 3 wraps to 0.
		tap(870, 489); // right
		assertEquals(1, Actor.type);
		tap(406, 489); // left
		assertEquals(0, Actor.type);
		tap(406, 489);
		assertEquals(3, Actor.type);
		tap(870, 489);
		assertEquals(0, Actor.type);
		tap(870, 489);
		assertEquals(1, Actor.type);

		tap(660, 629); // bird 1 is locked: the unlock button bills "ja"
		assertEquals("计费失败", lastToast());
		assertFalse(MyCanvas.actorBuy[0]);
		assertEquals(3, MyCanvas.mainState);

		tap(406, 489);
		tap(660, 629); // bird 0 is free: start
		assertEquals(8, MyCanvas.mainState);
	}

	@Test
	public void petsAreBoughtByBillOrPickedWhenOwned() {
		toMainMenu();
		tap(78, 661);
		assertEquals(18, MyCanvas.mainState);
		frame();
		// Pet 0 is made unowned, so tapping it bills and fails and the game stays in state 18. Pet
		// 1 is made owned, so tapping it selects it, saves birdpet_type 1 and returns to the menu.
		MyCanvas.petBuy[0] = false;
		tap(370, 290);
		assertEquals("计费失败", lastToast());
		assertFalse(MyCanvas.petBuy[0]);
		assertEquals(18, MyCanvas.mainState);

		MyCanvas.petBuy[1] = true;
		tap(930, 290);
		assertEquals(1, Pet.type);
		assertEquals(3, MyCanvas.mainState);
		assertEquals(1, Others.sp.getInt("birdpet_type", 0));

		tap(78, 661);
		tap(1090, 60); // close
		assertEquals(3, MyCanvas.mainState);
	}

	@Test
	public void propGiftPackBillsDjAndClosesToTheMenu() {
		toMainMenu();
		// Copying the stock first lets the test confirm that the failed dj bill adds nothing to
		// slot 0.
		int[] stock = MyCanvas.shopValue.clone();
		tap(1202, 53);
		assertEquals(19, MyCanvas.mainState);
		frame();
		tap(640, 565);
		assertEquals("计费失败", lastToast());
		assertEquals(stock[0], MyCanvas.shopValue[0]);
		tap(1040, 84);
		assertEquals(3, MyCanvas.mainState);
	}
}
