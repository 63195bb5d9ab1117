/*
 * Drives the exchange centre and the shop with taps at points of the 1280x720 design. Each test
 * checks the fruit, stock and gold counts and what each save writes to Others.sp. The exchange
 * trades fruit for a prop, and each page has its own fruit and price. The shop sells props for
 * gold; when gold falls short, the chest screen opens, and its unpaid bill leaves gold unchanged.
 */
package com.beldatra.mnkp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Jobs 6 and 7: the exchange centre and the shop. */
public class ExchangeShopTest extends GameTest {

	@Test
	public void exchangeBuysAPropForFruitOnEitherPage() {
		toModeScreen();
		tap(1195, 646);
		assertEquals(28, MyCanvas.mainState);
		frame();
		// 50 pingguoNum buys exactly one prop for slot 5 on the first page and leaves 0, so the
		// second tap finds too little fruit and the stock stays the same.
		MyCanvas.pingguoNum = 50;
		int invincible = MyCanvas.shopValue[5];
		tap(1043, 247);
		assertEquals("道具兑换成功", lastToast());
		assertEquals(0, MyCanvas.pingguoNum);
		assertEquals(invincible + 1, MyCanvas.shopValue[5]);
		assertEquals(invincible + 1, Others.sp.getInt("bird5shop", 0));
		tap(1043, 247);
		assertEquals("水果数量不足", lastToast());
		assertEquals(invincible + 1, MyCanvas.shopValue[5]);

		tap(640, 685); // the page switch
		assertEquals(1, MyCanvas.duihuanIndex);
		// On the second page, 79 lanmeiNum is one short and 80 is just enough for one prop in slot
		// 0; it spends all 80, and 0 is saved.
		MyCanvas.lanmeiNum = 79;
		int hp = MyCanvas.shopValue[0];
		tap(1043, 247);
		assertEquals("水果数量不足", lastToast());
		MyCanvas.lanmeiNum = 80;
		tap(1043, 247);
		assertEquals(hp + 1, MyCanvas.shopValue[0]);
		assertEquals(0, Others.sp.getInt("birdlanmeiNum", -1));

		// An upward fling turns to page 0 and a downward fling turns back to page 1.
		swipe(640, 500, 640, 200);
		assertEquals(0, MyCanvas.duihuanIndex);
		swipe(640, 200, 640, 500);
		assertEquals(1, MyCanvas.duihuanIndex);
		tap(1220, 60);
		assertEquals(4, MyCanvas.mainState);
	}

	@Test
	public void shopSellsPropsForGoldAndOffersTheChestWhenShort() {
		toModeScreen();
		tap(1110, 53); // just left of the shop button
		assertEquals(4, MyCanvas.mainState);
		tap(1198, 53);
		assertEquals(21, MyCanvas.mainState);
		frame();
		// On tab 0, three props for slot 5 cost 2500, so 3000 gold leaves 500, which is saved as
		// birdgold.
		MyCanvas.shop_dj_index = 0;
		MyCanvas.gold = 3000;
		int invincible = MyCanvas.shopValue[5];
		tap(1010, 173);
		assertEquals(invincible + 3, MyCanvas.shopValue[5]);
		assertEquals(500, MyCanvas.gold);
		assertEquals(500, Others.sp.getInt("birdgold", 0));

		tap(170, 300); // the tab switch
		assertEquals(1, MyCanvas.shop_dj_index);
		swipe(640, 500, 640, 200);
		assertEquals(0, MyCanvas.shop_dj_index);
		swipe(640, 200, 640, 500);
		assertEquals(1, MyCanvas.shop_dj_index);

		// 500 gold is short of 3000, so the toast shows and state 34 opens with gold unchanged.
		// Its bill button fails, and its close returns to the shop.
		tap(1010, 339); // 3000 for three magnets: too little gold
		assertEquals("金币数量不足", lastToast());
		assertEquals(34, MyCanvas.mainState);
		assertEquals(500, MyCanvas.gold);
		frame();
		tap(640, 495);
		assertEquals("计费失败", lastToast());
		assertEquals(500, MyCanvas.gold);
		tap(1040, 70);
		assertEquals(21, MyCanvas.mainState);
		tap(1145, 45);
		assertEquals(4, MyCanvas.mainState);
	}
}
