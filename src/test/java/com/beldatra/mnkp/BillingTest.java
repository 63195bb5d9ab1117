/*
 * Checks purchases made through MyActivity.mok. doBilling by itself gives the unpaid result, so
 * the paid result comes from calling the success callback of the handler kept in
 * MokBillingManager's private field. The first test shows that each unpaid item gives the same
 * failure toast, that "qd" gives none, and that gold, tili, petBuy, actorBuy and isXinshou stay as
 * they were. The second test uses changeMainState to put the game on each item's screen before
 * paying, then checks the reward and the state the payment returns to.
 */
package com.beldatra.mnkp;

import android.os.Message;

import com.mok.billing.HandlerAbstract;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 20: purchases. The stand-in answers unpaid; the paid answer is handed in here alone. */
public class BillingTest extends GameTest {

	/** What the carrier would answer for a paid item: a success to MokBillingManager's handler. */
	private void paid(String item) throws Exception {
		// Reflection reads the private handler from MyActivity.mok, then calls onSuccess on it
		// with the item code and a Message taken from the pool.
		Field f = MokBillingManager.class.getDeclaredField("handler");
		f.setAccessible(true);
		HandlerAbstract handler = (HandlerAbstract) f.get(MyActivity.mok);
		Method onSuccess = HandlerAbstract.class.getDeclaredMethod("onSuccess", String.class, Message.class);
		onSuccess.setAccessible(true);
		onSuccess.invoke(handler, item, Message.obtain());
		phone.idle();
	}

	@Test
	public void unpaidBillsToastAndGrantNothingButSignInStaysSilent() {
		toModeScreen();
		int gold = MyCanvas.gold, tili = MyCanvas.tili;
		for (String item : new String[] { "np", "tl", "bx", "jl", "fh", "dj", "ca", "ja", "gg" }) {
			MyActivity.mok.doBilling(item);
			assertEquals(item, "计费失败", lastToast());
			phone.toasts.clear();
		}
		MyActivity.mok.doBilling("qd");
		assertNull(lastToast());
		assertEquals(gold, MyCanvas.gold);
		assertEquals(tili, MyCanvas.tili);
		assertFalse(MyCanvas.petBuy[0]);
		assertFalse(MyCanvas.actorBuy[0]);
		assertTrue(MyCanvas.isXinshou);
	}

	@Test
	public void paidItemsGrantTheirRewards() throws Exception {
		toModeScreen();
		// Paying np from state 35 adds 500 gold, returns to the mode screen (state 4) and saves
		// birdxinshou as false.
		MyCanvas.changeMainState((byte) 35);
		int gold = MyCanvas.gold;
		paid("np");
		assertEquals(gold + 500, MyCanvas.gold);
		assertEquals(4, MyCanvas.mainState);
		assertFalse(Others.sp.getBoolean("birdxinshou", true));

		// Because tili starts at 0, the 100 afterwards is exactly what tl grants; from state 31
		// the payment returns to level select (state 30).
		MyCanvas.tili = 0;
		MyCanvas.changeMainState((byte) 31);
		paid("tl");
		assertEquals(100, MyCanvas.tili);
		assertEquals(30, MyCanvas.mainState);

		paid("ca");
		assertTrue(MyCanvas.petBuy[0]);
		// With Actor.type 2, paying jb sets actorBuy[1] and saves bird1actor, so here the bird's
		// index sits one below its type.
		Actor.type = 2;
		paid("jb");
		assertTrue(MyCanvas.actorBuy[1]);
		assertTrue(Others.sp.getBoolean("bird1actor", false));

		// With shop_guankaFlag false, paying bx from state 34 adds 5500 gold and goes to the shop
		// (state 21).
		MyCanvas.shop_guankaFlag = false;
		MyCanvas.changeMainState((byte) 34);
		gold = MyCanvas.gold;
		paid("bx");
		assertEquals(gold + 5500, MyCanvas.gold);
		assertEquals(21, MyCanvas.mainState);

		// Copying the stock first lets slots 0 and 5 be checked for a rise of exactly 3. Entering
		// state 19 from state 3 makes the dj payment return to state 3 with waitFlag cleared.
		int[] stock = MyCanvas.shopValue.clone();
		MyCanvas.changeMainState((byte) 3);
		MyCanvas.changeMainState((byte) 19);
		paid("dj");
		assertEquals(stock[0] + 3, MyCanvas.shopValue[0]);
		assertEquals(stock[5] + 3, MyCanvas.shopValue[5]);
		assertEquals(3, MyCanvas.mainState);
		assertFalse(MyCanvas.waitFlag);
	}
}
