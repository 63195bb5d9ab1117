package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beldatra.mnkp.yyh.R;
import java.util.Date;

/**
 * Game surface view that runs the main loop and takes surface and gesture callbacks. Most state
 * lives in static fields, so every instance shares them.
 */
public class MyCanvas extends SurfaceView implements Runnable,SurfaceHolder.Callback,
	GestureDetector.OnGestureListener
{
	// Maps raw device key codes to the game's internal key indices
	protected byte getKeyTransform(final int code)
	{
		switch (code)
		{
		case -7:
			return 6;
		case -6:
		case -5:
		case 53:
			return 5;
		case -4:
		case 54:
			return 4;
		case -3:
		case 52:
			return 3;
		case -2:
		case 56:
			return 2;
		case -1:
		case 50:
			return 1;
		case 35:
			return 11;
		case 42:
			return 12;
		case 48:
			return 7;
		case 49:
			return 8;
		case 51:
			return 9;
		case 55:
			return 14;
		case 57:
			return 10;
		}

		return 13;
	}
	/**
	 * Scales a design coordinate to the screen, truncating toward zero. With rate_x 1.5, 101 gives
	 * 151.
	 */
	static int calcRateX(int x)
	{
		return (int)(x*rate_x);
	}
	static int calcRateY(int y)
	{
		return (int)(y*rate_y);
	}
	/**
	 * Switches to a new screen state. First it drops the bitmaps of the old screen, then loads the
	 * ones the new screen needs. State 9 leaves lastState unchanged, so returning from it goes
	 * back to the screen before it.
	 */
	static void changeMainState(byte mainstate)
	{
		if (mainstate != 9)
			lastState = mainState;
		mainState = mainstate;
		if (lastState == 3)
			mainmenuFlag = true;
		else mainmenuFlag = false;

		// Slot 5 of shoufei is never cleared here, so it survives every state change.
		for (int i = 0; i<shoufei.length; i++)
		{

			if (i != 5)
			{
				shoufei[i] = null;
			}
		}
		for (int i = 0; i<duihuan.length; i++)
			duihuan[i] = null;
		for (int i = 0; i<win.length; i++)
			win[i] = null;
		for (int i = 0; i<lizi.length; i++)
			lizi[i] = null;
		for (int i = 0; i<fail.length; i++)
			fail[i] = null;
		for (int i = 0; i<caozuo.length; i++)
			caozuo[i] = null;
		for (int i = 0; i<guanka.length; i++)
			guanka[i] = null;
		for (int i = 0; i<ms.length; i++)
			ms[i] = null;
		for (int i = 0; i<xinshou.length; i++)
			xinshou[i] = null;

		// Runs after the references are dropped, so old bitmaps can be reclaimed before new ones
		// are decoded.
		System.gc();

		switch (mainState)
		{
		case 15:
			if (mode_type != 0)
			{
				if (petBuy[Pet.type])
				{
					switch (Pet.type)
					{
					case 0:
						// The int cast truncates: 99 * 1.05 = 103.95 becomes 103. Pet types 2 and
						// 3 give the same bonus.
						xiguaNum = (int)(xiguaNum * 1.05);
						break;
					case 1:
						xiguaNum = (int)(xiguaNum * 1.10);
						break;
					case 2:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					case 3:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					}
				}
				if (Actor.type == 1)
					xiguaNum = (int)(xiguaNum * 1.2);
				if (Actor.type == 3)
					xiguaNum = (int)(xiguaNum * 1.4);
					
				fail[0] = createImage(R.drawable.fail0);
				fail[1] = createImage(R.drawable.fail1);
				fail[2] = createImage(R.drawable.fail2);

				duihuan[16] = createImage(R.drawable.duihuan16);
				duihuan[17] = createImage(R.drawable.duihuan17);
				duihuan[18] = createImage(R.drawable.duihuan18);
				duihuan[19] = createImage(R.drawable.duihuan19);
				duihuan[20] = createImage(R.drawable.duihuan20); 
				duihuan[21] = createImage(R.drawable.duihuan21);

				win[5] = createImage(R.drawable.win5);

				shoufei[5] = createImage(R.drawable.shoufei5);
			}
			break;
		case 19:
			daojulibaoLingquFlag = true;

			shoufei[0] = createImage(R.drawable.shoufei0);
			break;
		case 20:
			shoufei[1] = createImage(R.drawable.shoufei1);
			shoufei[2] = createImage(R.drawable.shoufei2);
			shoufei[3] = createImage(R.drawable.shoufei3);
			break;
		case 21:
			shoufei[13] = createImage(R.drawable.shoufei13);
			shoufei[23] = createImage(R.drawable.shoufei23);
			shoufei[24] = createImage(R.drawable.shoufei24);
			shoufei[25] = createImage(R.drawable.shoufei25);
			shoufei[26] = createImage(R.drawable.shoufei26);
			shoufei[27] = createImage(R.drawable.shoufei27);
			shoufei[28] = createImage(R.drawable.shoufei28);

			break;
		case 22:
			shoufei[34] = createImage(R.drawable.shoufei34);
			shoufei[35] = createImage(R.drawable.shoufei35);
			shoufei[36] = createImage(R.drawable.shoufei36);
			shoufei[37] = createImage(R.drawable.shoufei37);
			shoufei[38] = createImage(R.drawable.shoufei38);
			shoufei[39] = createImage(R.drawable.shoufei39);

			break;
		case 23:
			shoufei[29] = createImage(R.drawable.shoufei29);
			break;
		case 24:
			shoufei[8] = createImage(R.drawable.shoufei8);
			shoufei[12] = createImage(R.drawable.shoufei12);
			shoufei[15] = createImage(R.drawable.shoufei15);
			break;
		case 26:
		case 34:
			shoufei[10] = createImage(R.drawable.shoufei10);
			shoufei[7] = createImage(R.drawable.shoufei7);
			shoufei[9] = createImage(R.drawable.shoufei9);
			break;
		case 27:
			shoufei[18] = createImage(R.drawable.shoufei18);
			shoufei[19] = createImage(R.drawable.shoufei19);
			break;
		case 28:
		{
			duihuanIndex = 0;
			int tempIddh[] = { R.drawable.duihuan0, R.drawable.duihuan1,
					R.drawable.duihuan2, R.drawable.duihuan3,
					R.drawable.duihuan4, R.drawable.duihuan5,
					R.drawable.duihuan6, R.drawable.duihuan7,
					R.drawable.duihuan8, R.drawable.duihuan9,
					R.drawable.duihuan10, R.drawable.duihuan11,
					R.drawable.duihuan12, R.drawable.duihuan13,
					R.drawable.duihuan14, R.drawable.duihuan15,
					R.drawable.duihuan16, R.drawable.duihuan17,
					R.drawable.duihuan18, R.drawable.duihuan19,
					R.drawable.duihuan20, R.drawable.duihuan21,
					R.drawable.duihuan22, R.drawable.duihuan23,
					R.drawable.duihuan24, R.drawable.duihuan25, };

			for (int i = 0; i < tempIddh.length; i++)
				if (duihuan[i] == null)
					duihuan[i] = createImage(tempIddh[i]);
			shoufei[5] = createImage(R.drawable.shoufei5);
		}
		break;
		case 30:
			int tempId[] = { R.drawable.guanka0, R.drawable.guanka1,
					R.drawable.guanka2, R.drawable.guanka3, R.drawable.guanka4,
					R.drawable.guanka5, R.drawable.guanka6, R.drawable.guanka7,
					R.drawable.guanka8, R.drawable.guanka9,
					R.drawable.guanka10, R.drawable.guanka11,
					R.drawable.guanka12, R.drawable.guanka13,
					R.drawable.guanka14 };

			for (int i = 0; i < tempId.length; i++)
				if (guanka[i] == null)
					guanka[i] = createImage(tempId[i]);

			shoufei[5] = createImage(R.drawable.shoufei5);
			if(!MyCanvas.isNOTE2FLag)
				lizi[0] = createImage(R.drawable.lizi0);
			duihuan[16] = createImage(R.drawable.duihuan16);
			duihuan[17] = createImage(R.drawable.duihuan17);
			duihuan[18] = createImage(R.drawable.duihuan18);
			duihuan[19] = createImage(R.drawable.duihuan19);
			duihuan[20] = createImage(R.drawable.duihuan20); 
			duihuan[21] = createImage(R.drawable.duihuan21);

			Others.saveGame("bird");
			break;
		case 31:
			guanka[1] = createImage(R.drawable.guanka1);
			shoufei[6] = createImage(R.drawable.shoufei6);
			break;
		case 32:
		{
			int tempIdw[] = { R.drawable.win0, R.drawable.win1,
					R.drawable.win2, R.drawable.win3, R.drawable.win4,
					R.drawable.win5, R.drawable.win6, R.drawable.win7 };

			for (int i = 0; i < tempIdw.length; i++)
				if (win[i] == null)
					win[i] = createImage(tempIdw[i]);
			lizi[1] = createImage(R.drawable.lizi1);

			duihuan[16] = createImage(R.drawable.duihuan16);
			duihuan[17] = createImage(R.drawable.duihuan17);
			duihuan[18] = createImage(R.drawable.duihuan18);
			duihuan[19] = createImage(R.drawable.duihuan19);
			duihuan[20] = createImage(R.drawable.duihuan20); 
			duihuan[21] = createImage(R.drawable.duihuan21);

			shoufei[33] = createImage(R.drawable.shoufei33);
			guanka[14] = createImage(R.drawable.guanka14);
			guanka[1] = createImage(R.drawable.guanka1);
			// Cleared before the reward is paid, so each win pays out only once even if this state
			// is entered again.
			if (MyCanvas.win_gameFlag)
			{
				MyCanvas.win_gameFlag = false;
				initLiPao();
				if (petBuy[Pet.type])
				{
					switch (Pet.type)
					{
					case 0:
						xiguaNum = (int)(xiguaNum * 1.05);
						break;
					case 1:
						xiguaNum = (int)(xiguaNum * 1.10);
						break;
					case 2:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					case 3:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					}
				}
				if (Actor.type == 1)
					xiguaNum = (int)(xiguaNum * 1.2);
				if (Actor.type == 3)
					xiguaNum = (int)(xiguaNum * 1.4);

				lingquFlag = false;
				lingquGoldNum = xiguaNum;

				// Three scenes per page: sceneID 5 gives page 2.
				guankaPage = (sceneID+1)/3;
				
				Log.e("sceneID = ", sceneID+"");
				// Only the first clear of a scene adds the bonus and raises achievement. The bonus
				// is 500 for scenes 0-6, 1000 for 7-13, 2000 for 14-20 and 3000 above that.
				// Example: xiguaNum 200 with bought pet type 1 gives 220, actor type 3 gives 308,
				// and a first clear of scene 8 gives 1308.
				if (achievement <= sceneID)
				{
					lingquFlag = true;					
					achievement = achievement + 1;
					Log.e("achievement = ", achievement+"");
					if (sceneID < 7)
					{
						lingquGoldNum += 500;
					}
					else if (sceneID < 14)
					{
						lingquGoldNum += 1000;
					}
					else if (sceneID < 21)
					{
						lingquGoldNum += 2000;
					}
					else
					{
						lingquGoldNum += 3000;
					} 
					Others.saveGame4("bird");
				}
				
				goldCalc(lingquGoldNum);
				tiliCalc(10);
			}
		}
		break;

		case 33:
			zhuanpanFlag = true;
			zhuanpanSpeed = Others.createRandom(36, 48);
			shoufei[5] = createImage(R.drawable.shoufei5); 

			shoufei[11] = createImage(R.drawable.shoufei11); 
			shoufei[21] = createImage(R.drawable.shoufei21); 
			shoufei[16] = createImage(R.drawable.shoufei16);
			shoufei[17] = createImage(R.drawable.shoufei17);
			shoufei[31] = createImage(R.drawable.shoufei31);
			shoufei[32] = createImage(R.drawable.shoufei32);
			shoufei[33] = createImage(R.drawable.shoufei33);

			duihuan[16] = createImage(R.drawable.duihuan16);
			duihuan[17] = createImage(R.drawable.duihuan17);
			duihuan[18] = createImage(R.drawable.duihuan18);
			duihuan[19] = createImage(R.drawable.duihuan19);
			duihuan[20] = createImage(R.drawable.duihuan20); 
			duihuan[21] = createImage(R.drawable.duihuan21);

			if(!weiMiFlag && !yifutongFlag)
				shoufei[20] = createImage(R.drawable.shoufei20);
			else
				shoufei[22] = createImage(R.drawable.shoufei22);
			break;
		case 35:
			xinshou[0] = createImage(R.drawable.xinshou0);
			xinshou[1] = createImage(R.drawable.xinshou1);
			xinshou[2] = createImage(R.drawable.xinshou2);
			shoufei[33] = createImage(R.drawable.shoufei33);
			win[5] = createImage(R.drawable.win5);
			win[6] = createImage(R.drawable.win6);
			break;
		}

		// Errors from here on are printed and swallowed. mainState has already changed by then,
		// and any images from the first switch are already loaded.
		try
		{
			switch (mainState)
			{
			case 2:
				finger = createImage(R.drawable.finger);
				int tempId90[] =
				{ R.drawable.anykey0, R.drawable.anykey1, R.drawable.anykey2 };
				for (int i = 0; i < tempId90.length; i++)
					if (anykey[i] == null)
						anykey[i] = createImage(tempId90[i]);
				Sound.musicStartFlag = true;
				Sound.soundFlag = true;
				loadingCount = 0;
				// Starts the loader thread only if one is not already loading.
				if (!Others.loadingFlag)
					others.startThread();
				break;
			case 3:
				// anykey is not in the common clear above, so it is released here when leaving the
				// title screen.
				for (int i = 0; i < anykey.length; i++)
					anykey[i] = null;
				
				Others.loadGame("bird");
				if (Actor.type != 0)
				{
					// Actor type 0 has no lock entry, so lockActor is indexed from type 1.
					if (lockActor[Actor.type - 1])
						isUnlockActor = false;
					else
						isUnlockActor = true;
				} else
				{
					isUnlockActor = false;
				}

				if (MyCanvas.isMoRenNiao == false) 
				{
					niao_xipai();
				}
				System.gc();
				break;
			case 4:
				Sound.startMusic((byte) 3);

				if (MyCanvas.qiandaoFlag)
				{
					shoufei[14] = createImage(R.drawable.shoufei14);
					shoufei[40] = createImage(R.drawable.shoufei40);
					shoufei[41] = createImage(R.drawable.shoufei41);
					shoufei[42] = createImage(R.drawable.shoufei42);
				}

				System.gc();
				Others.loadGame10("bird");
				Date date = new Date();
				// Date.getMonth is zero-based, so this is February 16. Setting the amount to 0 and
				// saving it means the deduction is applied only once.
				if (date.getMonth() == 1 && date.getDate() == 16)
				{
					shopValue[2] -= reduce_XinNianDaoJu;
					reduce_XinNianDaoJu = 0;
					// Clamped so the stored count never goes negative.
					if (shopValue[2] < 0)
						shopValue[2] = 0;
					Others.saveGame1("bird");
					Others.saveGame10("bird");
				}

				break;
			case 5:
				initHelp();
				break;
			case 8:
			{
				MyCanvas.isMoRenNiao = false;
				if (isFirstGame)
				{
					int tempId[] = { R.drawable.c0, R.drawable.c1,
							R.drawable.c2, R.drawable.c3, R.drawable.c4,
							R.drawable.c5 };
					for (int i = 0; i < tempId.length; i++)
						if (caozuo[i] == null)
							caozuo[i] = createImage(tempId[i]);
				}
				guanka[8] = createImage(R.drawable.guanka8);
				guanka[13] = createImage(R.drawable.guanka13);
				shoufei[5] = createImage(R.drawable.shoufei5);
				int tempIdm[] = { R.drawable.ms0, R.drawable.ms1,
						R.drawable.ms2, R.drawable.ms3, R.drawable.ms4 };
				for (int i = 0; i < tempIdm.length; i++)
					if (ms[i] == null)
						ms[i] = createImage(tempIdm[i]);
			}
			break;
			case 10:
				loadingCount = 0;
				if (!Others.loadingFlag)
					others.startThread();
				break;
			case 14:
				Others.loadGame("bird");
				if (gamemenu[0] == null)
					gamemenu[0] = createImage(R.drawable.gm0);
				break;
			case 15:
				if (petBuy[Pet.type])
				{
					switch (Pet.type)
					{
					case 0:
						xiguaNum = (int)(xiguaNum * 1.05);
						break;
					case 1:
						xiguaNum = (int)(xiguaNum * 1.10);
						break;
					case 2:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					case 3:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					}
				}
				if (Actor.type == 1)
					xiguaNum = (int)(xiguaNum * 1.2);
				if (Actor.type == 3)
					xiguaNum = (int)(xiguaNum * 1.4);

				failFlag = true;
				// Loads saved data before comparing, so the score is checked against the stored
				// table. recordFlag is set only for beating the top entry.
				Others.loadGame("bird");
				if (score > topScore[0])
					recordFlag = true;
				paiMing(score);

				gold += xiguaNum;
				Others.saveGame("bird");
				break;
			case 21:
				Others.loadGame("bird");
				break;
			case 22:
				hongbaoTime = 3;
				flash_count = -19;
				hongbaoStep = 1;
				hongbao_lingquFlag = false; 
				break;
			case 23:
				Others.loadGame("bird");
				break;
			case 25:
				if (shujia == null)
					shujia = createImage(R.drawable.xinnian);

				Others.loadGame10("bird");
				Date date1 = new Date();
				// Runs on February 2 through 15. Unlike the check on the 16th, it does not zero
				// reduce_XinNianDaoJu.
				if (date1.getMonth() == 1 && date1.getDate() < 16 && date1.getDate() > 1)
				{
					shopValue[2] -= reduce_XinNianDaoJu;
					if (shopValue[2] < 0)
						shopValue[2] = 0;
					Others.saveGame1("bird");
				}
				break;
			}
		} catch (Exception ex)
		{
			System.out.println("changeMainState ex = " + ex
					+ "  mainState = " + mainState);
		}
	}
	static int flash_count;

	// Inserts the score into the descending high-score table, shifting lower entries down
	static void paiMing(int s)
	{
		int temp1 = 0;
		for (int i = 0; i < topScore.length; i++)
		{
			if (s > topScore[i])
			{
				int temp0 = topScore[i];
				topScore[i] = s;
				for (int j = i + 1; j < topScore.length; j++)
				{
					if (j == i + 1)
					{
						temp1 = topScore[j];
						topScore[j] = temp0;
					} else
					{
						temp0 = topScore[j];
						topScore[j] = temp1;
						temp1 = temp0;
					}
				}
				break;
			}
		}
	}

	/**
	 * logoCount starts at 0, so the first call already moves to state 1.
	 */
	static void updateLogo()
	{
		logoCount++;
		if (logoCount > 0)
		{
			changeMainState((byte) 1);
		}
	}

	/**
	 * Key 5 counts only when the raw key code was -6, and it keeps the saved volume. Key 6 starts
	 * the music muted. Both go on to state 2.
	 */
	static void inputSound(int key)
	{
		if (key == 5 && keyCode == -6)
		{
			Sound.startMusic((byte) 3);
			Sound.setVolume(Sound.vol_level);
			changeMainState((byte) 2);
		}
		if (key == 6)
		{
			Sound.startMusic((byte) 3);
			Sound.setVolume(0);
			changeMainState((byte) 2);
		}
	}
	static byte mainState,lastState;
	static int logoCount;

	static int gold;
	static int score;

	static Bitmap anykey[] = new Bitmap[3];

	static Bitmap gamemenu[] = new Bitmap[4];
	static Bitmap caozuo[] = new Bitmap[6];

	static Bitmap shoufei[] = new Bitmap[43];

	static Bitmap duihuan[] = new Bitmap[28];
	static Bitmap guanka[] = new Bitmap[20];
	static Bitmap ms[] = new Bitmap[10]; 
	static Bitmap win[] = new Bitmap[10];
	static Bitmap lizi[] = new Bitmap[3];
	static Bitmap fail[] = new Bitmap[3];
	static Bitmap xinshou[] = new Bitmap[3];


	static int hongbaoStep; 
	static int hongbaoTime;
	static boolean hongbao_lingquFlag = false;
	static int keyCode;
	static int guankaPage;
	static int duihuanIndex;

	static int mode_type;
	static boolean weiMiFlag;
	static boolean yifutongFlag;
	static boolean mainmenuFlag;

	static int sceneID;
	static boolean isNOTE2FLag;
	static Bitmap finger; 
	static int loadingCount;
	static boolean win_gameFlag;
	static Bitmap shujia;
	static boolean isFirstGame = true;
	static float rate_x, rate_y;
	static int xiguaNum;
	static boolean failFlag;
	static boolean recordFlag;
	static Others others = new Others();
	static boolean zhuanpanFlag;

	static boolean lingquFlag;
	static int lingquGoldNum;
	static boolean qiandaoFlag;
	static boolean daojulibaoLingquFlag;
	static double zhuanpanSpeed;

	static boolean isMoRenNiao = true; 

	static int reduce_XinNianDaoJu = 2;

	static int achievement;
	
	static boolean isUnlockActor;
	static boolean lockActor[];
	static int shopValue[];
	static int topScore[];
	static boolean petBuy[];
}
