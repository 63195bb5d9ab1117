package com.beldatra.mnkp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.beldatra.mnkp.yyh.R;

import java.util.Date;

public class  MyCanvas extends SurfaceView implements Runnable, SurfaceHolder.Callback,
		GestureDetector.OnGestureListener {
	static boolean is50banben = false;
	
	
	static boolean isNOTE2FLag = false;
	static boolean isUnlockActor;
	/*新手状态*/
	static boolean isXinshou = true;
	
	
	static int tili;
	public static Resources res = null;

	static int keyCode;

	static boolean waitFlag = false;

	static int hp;

	static byte mainState;

	static int mode_type;
	// 为密鸟家族立的标志位
	static boolean mengniaojiazuFlag = false;

	static boolean win_tllb_Flag = false;
	static boolean fail_tllb_Flag = false;

	static final int reduceHp = 50;
	private SurfaceHolder mSurfaceHolder;
	private GestureDetector gestureScanner;
	static int gold;

	static Actor actor = new Actor();

	static Rect[] sm = new Rect[6];
	static Rect[] shop_duihuan = new Rect[3];
	static boolean[] lockActor = new boolean[3];
	static final String[] shuoming = new String[]{"解锁小黑超",
			"集机智、勇敢、帅气于一身",
			"金币加成20%  仅需8元", "解锁神武大嘴鸟",
			"拥有神武大嘴，酷毙无敌",
			"复活一次 仅需10元 ", "解锁粉玉鸟",
			"全程携带吸果石道具",
			"金币加成40%  仅需10元"};
	static final String[] shuomingLetu = new String[]{"解锁小黑超",
			"集机智 勇敢 帅气于一身,金币加成20%",
			"仅需8元，点击确定按钮付费",
			"请确定是否购买？", "解锁神武大嘴鸟",
			"拥有神武大嘴，酷毙无敌,复活一次",
			"仅需10元，点击确定按钮付费",
			"请确定是否购买？", "解锁粉玉鸟",
			"全程携带吸果石道具,金币加成40%",
			"仅需10元，点击确定按钮付费",
			"请确定是否购买？"};
	static int[] shopValue = new int[6];
	static int[] guanka_shuoguo_num = new int[6];
	static int[] guanka_guaiwu_num = new int[4];
	static int[] topScore = new int[5];
	static int[][] lipao = new int[24][2];
	static final int[] tiliCost = new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
			10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
	static int achievement = 0;
	static boolean[] tiaozhanFlag = new boolean[30];
	static final int[] shop_cost = new int[]{2500, 3000, 3000, 1500, 1500, 1500};
	static boolean[] petBuy = new boolean[4];

	static boolean isShuJia() {// 是否是寒暑假
		boolean result = false;
		Date date = new Date();
		// getMonth() is zero-based, so month 1 below is February. The key joins month and day
		// unpadded; for example, 3 February gives "13". If loadGame9 returns true for today's key,
		// the result is false regardless of date.
		if (Others.loadGame9((date.getMonth() +"" + date.getDate()))) {
			return false;
		}
		// True only from 1 to 15 February.
		if (date.getMonth() == 1 && date.getDate() < 16) {
			return true;
		}
		return result;
	}
	static int reduce_XinNianDaoJu = 2;
	static void xinnianReduce(){
		reduce_XinNianDaoJu--;
		// Clamps at 0, so extra calls still save without going negative.
		if(reduce_XinNianDaoJu < 0){
			reduce_XinNianDaoJu = 0;
		}
		Others.saveGame10("bird");
	}

	static boolean isMoBei() {
		return new Billing().getBillingType(MyActivity.myActivity) == 25;
	}

	static boolean isLeTong() {
		return new Billing().getBillingType(MyActivity.myActivity) == 15;
	}

	static boolean weiMiFlag = false;
	static boolean yifutongFlag = false;
	static boolean shop_guankaFlag = false;
	static void jiFeiChengGong(int code) {
		switch (code) {
		case 0:
			// Either flag raises this reward from 6000 to 8800 gold.
			if(weiMiFlag||yifutongFlag){
				goldCalc(8800);
			}else {
				goldCalc(6000);
			}
			
			changeMainState((byte) 8);
			Toast.makeText(MyActivity.myActivity, "红包领取成功,祝您玩的愉快", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			goldCalc(3000);
			shopValue[5] += 2;
			shopValue[2] += 2;
			Others.saveGame1("bird");
			Toast.makeText(MyActivity.myActivity, "优惠大礼包购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			goldCalc(1000);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			goldCalc(2500);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			goldCalc(3500);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			goldCalc(5000);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			waitFlag = true;
			handler.sendEmptyMessage(0);

			break;
		case 7:
			waitFlag = true;
			handler.sendEmptyMessage(1);
			break;
		case 8:
			petBuy[0] = true;
			Others.saveGame1("bird");
			break;
		case 9:
			petBuy[1] = true;
			Others.saveGame1("bird");
			break;
		case 10:
			petBuy[2] = true;
			Others.saveGame1("bird");
			break;
		case 11:
			petBuy[3] = true;
			Others.saveGame1("bird");
			break;
		case 12:
			// Actor.type must be 1 to 3 here; a type of 0 gives index -1 and throws
			// ArrayIndexOutOfBoundsException.
			lockActor[Actor.type -1] = true;
			Others.saveGame1("bird");
			isUnlockActor = false;
			Toast.makeText(MyActivity.myActivity, "角色解锁成功", Toast.LENGTH_SHORT).show();
			mengniaojiazuFlag = true;
			Others.saveGame7("bird");

			break;
		case 13:
			lockActor[Actor.type -1] = true;
			Others.saveGame1("bird");
			isUnlockActor = false;
			Toast.makeText(MyActivity.myActivity, "角色解锁成功", Toast.LENGTH_SHORT).show();
			mengniaojiazuFlag = true;
			Others.saveGame7("bird");
			break;
			
		case 14:
			lockActor[Actor.type -1] = true;
			Others.saveGame1("bird");
			isUnlockActor = false;
			
			Toast.makeText(MyActivity.myActivity, "角色解锁成功", Toast.LENGTH_SHORT).show();
			mengniaojiazuFlag = true;
			Others.saveGame7("bird");
			break;
		case 15:
			waitFlag = true;
			handler.sendEmptyMessage(2);
			break;
		case 16: // 宝箱领取
			// Only state 34 is credited immediately. From any other state the reward is deferred
			// through handler message 3 while waitFlag is set.
			if (mainState == 34) {
				if (shop_guankaFlag) {
					changeMainState((byte) 30);
					shop_guankaFlag = false;
				}else {
					changeMainState((byte) 21);
				}
				
				goldCalc(5500);
				Toast.makeText(MyActivity.myActivity, "金币宝箱领取成功！", Toast.LENGTH_SHORT).show();
			} else {
				waitFlag = true;
				handler.sendEmptyMessage(3);
			}
			break;
		case 17://大红包
			  goldCalc(6000);
			  changeMainState((byte) 8);
			  
			break;
		case 18:
			tiliCalc(100);
			Toast.makeText(MyActivity.myActivity, "体力礼包购买成功！", Toast.LENGTH_SHORT).show();
			// A win takes precedence over a fail; with neither flag set, it returns to state 30.
			if (win_tllb_Flag) {
				changeMainState((byte) 32);
			} else if (fail_tllb_Flag) {
				changeMainState((byte) 15);
			} else {
				changeMainState((byte) 30);
			}
			
			break;
		case 19:
			initPropMessage(6);
			changeMainState((byte) 8);
			actor.y=actor.height+720;
			// Refills to the same 238 cap that addHp enforces.
			hp=238;
			Prop.initFly(240);
			Sound.playSoundEffect(5);
			Effect.createEffect(actor.x, actor.y-actor.height/2+90, 3);
			break;
		case 20:
			goldCalc(6000);
			changeMainState((byte) 8);
			Toast.makeText(MyActivity.myActivity, "红包领取成功,祝您玩的愉快", Toast.LENGTH_SHORT).show();
			break;
		case 21: //购买密鸟一族
			mengniaojiazuFlag = true;
			// Marks every bird as owned at once.
			for (int i = 0; i < lockActor.length; i++) {
				lockActor[i] = true;
			}
			Others.saveGame1("bird");
			Others.saveGame7("bird");
			Toast.makeText(MyActivity.myActivity, "解锁成功，祝您玩的愉快！", Toast.LENGTH_SHORT).show();
			mode_type= 0;
			changeMainState((byte) 3);
			initScene();
			break;
		case 22: //购买关卡体力
			tiliCalc(100);
			Toast.makeText(MyActivity.myActivity, "关卡体力购买成功！", Toast.LENGTH_SHORT).show();
			changeMainState((byte) 30);
			break;
		case 23:
			goldCalc(500);
			changeMainState((byte) 4);
			isXinshou = false;
			Others.saveGame5("bird");
			Toast.makeText(MyActivity.myActivity, "新手礼包领取成功！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
	/**
	 * 游戏获得，消耗金币的计算
	 * 
	 * @param label
	 */
	static void goldCalc(int label) {
		gold += label;
		Others.saveGame("bird");
	}
	/**
	 * 游戏获得，消耗体力的计算
	 * 
	 * @param label
	 */
	static void tiliCalc(int label) {
		tili += label;
		Others.saveGame("bird");
	}

	public MyCanvas(Context context) {
		super(context);
		String du = Build.VERSION.RELEASE+"";
		// True when the release string starts with "5", such as "5.0.2" or "5.1".
		if(du.indexOf("5") == 0){
			is50banben=true;
		}
		
		// 初始化图片资源
		res = context.getResources();
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		// 保持系统不自动进入睡眠状态
		setKeepScreenOn(true);
		// 程序可以获得焦点
		setFocusable(true);
		setFocusableInTouchMode(true);
		gestureScanner = new GestureDetector(this);
		MyObject.canvas = this;
		
		if(Build.MODEL.contains("N710")){
			isNOTE2FLag = true;
		}
		
		// The state is set before the saved games are loaded, so any state fields those loads
		// write overwrite the values set so far.
		changeMainState((byte) 2);
		Others.loadGame("bird");
		Others.loadGame1("bird");
		Others.loadGame2("bird");
		Others.loadGame3("bird");
		Others.loadGame4("bird");
		Others.loadGame5("bird");
		Others.loadGame6("bird");
		Others.loadGame7("bird");
		Others.loadGame8("bird");
	}

	static void addHp(int hp2) {
		hp += hp2;
		// Hp is capped at 238; reduceHp floors it at 0.
		if (hp > 238) {
			hp = 238;
		}
	}
	
	/*转身读取的常量---begin--*/
	final static byte[] COS_TABLE;
	static {
		 		COS_TABLE= new byte[]{
	 				64,63,61,57,52,45,37,29,20,10,0,-10,-20,-29,-37,-45,-52,-57,-61,-63,
	 				-64,-63,-61,-57,-52,-45,-37,-29,-20,-10,0,10,20,29,37,45,52,57,61,63
	 			};
	}
/*转身读取的常量---end*/
	static void reduceHp(int hp2) {
		hp -= hp2;
		if (hp < 0) {
			hp = 0;
		}
	}

	/**
	 * 创建图片
	 * 
	 * @param cathWild
	 *            图片的资源 id
	 */
	public static Bitmap createImage(int cathWild) {
		// Returns null when decoding throws an Exception. OutOfMemoryError is an Error, not an
		// Exception, so it is not caught here.
		Bitmap image = null;
		try {
			image = BitmapFactory.decodeResource(res, cathWild);
		} catch (Exception e) {
			System.out.println("createImage error = " + e + cathWild);
		}
		return image;
	}
    /**
     * 键盘事件处理
     * @param code 键盘代码
     */
	public void keyPressed(int code) {
		keyCode = code;
		// Both slots always hold the same transformed code and are cleared together.
		Key[2] = Key[3] = getKeyTransform(code);
	}

	public void keyReleased(int code) {
		Key[2] = Key[3] = 0;
		keyCode = 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回键
			if (mainState == 8) {
				changeMainState((byte) 11);
			}
			if (mainState == 4) {
				changeMainState((byte) 7);
			}
			// This check must stay after the mainState == 4 check: state 3 is set to 4 directly,
			// and if the check for 4 ran later, one back press would go on to state 7.
			if (mainState == 3) {
				mainState = 4;
			}
			// Returning true consumes the back key without calling super, so the system never
			// handles it here.
			return true;
		case KeyEvent.KEYCODE_DPAD_UP:
			Key[2] = Key[3] = getKeyTransform(-1);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			Key[2] = Key[3] = getKeyTransform(-2);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			Key[2] = Key[3] = getKeyTransform(-3);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			Key[2] = Key[3] = getKeyTransform(-4);
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			Key[2] = Key[3] = getKeyTransform(-6);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing any key clears both slots, even if another key is still held.
		keyReleased(0);
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * A true entry in lockActor means that bird is owned. While bird 1 is not owned, the type is
	 * forced to 1, and it is widened to a random pick as more leading birds are also unowned. If
	 * lockActor[0] is true, the current type is kept.
	 */
	static void niao_xipai() {
		if (!lockActor[0]) {
			Actor.type = 1;
		}
		if (!lockActor[1] && !lockActor[0]) {
			Actor.type = Others.createRandom(1, 2);
		}
		if (!lockActor[2] && !lockActor[1] && !lockActor[0]) {
			Actor.type = Others.createRandom(1, 3);
		}
		Actor.actorImage = null;
		switch (Actor.type) {
		case 0:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a0);
			break;
		case 1:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a1);
			break;
		case 2:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a2);
			break;
		case 3:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a3);
			break;
		}
		// isUnlockActor is true only when the chosen type is not yet owned; type 0 is never
		// locked.
		if (Actor.type != 0) {
			if (lockActor[Actor.type - 1]) {
				isUnlockActor = false;
			}else {
				isUnlockActor = true;
			}
		}else {
		  isUnlockActor = false;
		}
	} 

	static int[] Key = new int[4];

}
