/*
 * Holds the game's static helpers: a background thread that runs MyCanvas.loadGameRes, small
 * integer math and random helpers, bitmap-region drawing with mirror flips, index stepping that
 * clamps or wraps, and pairs of save and load methods. Each save method copies static fields of
 * MyCanvas or Pet into the shared preferences in sp under keys built from the caller's prefix
 * string, then commits. The matching load method reads those keys back into the same fields, using
 * defaults for keys that are absent. Every persistence method catches its own exceptions, so
 * callers see a boolean rather than a throw.
 */
package com.beldatra.mnkp;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import java.util.Random;

public class Others implements Runnable {

	 /**
	  * Must be assigned before any save or load method runs; those methods dereference it inside
	  * their try blocks, so a null here turns into a caught exception and a false result.
	  */
	 static SharedPreferences sp;
	 static final String gameCode = "bird";
	 private static Random random = new Random();
	 /**
	  * True from startThread until the background load finishes; callers can poll it to know when
	  * resources are ready.
	  */
	 static boolean loadingFlag;
	 static boolean isLoad;
	
	 /**
	  * The flag is raised before start, so a caller checking it right after this returns already
	  * sees true, even if run has not been scheduled yet.
	  */
	 public void startThread() {
		Thread thread = new Thread(this);
		loadingFlag = true;
		thread.start();
	}
	@Override
	public void run() {
		MyCanvas.loadGameRes();
		loadingFlag = false;
	}
	public static void loadGameRes(int gamestate){
		
	}
	
	/**
	 * The remainder lies in 0 to max-min, and adding min shifts it into the inclusive range. For
	 * example, createRandom(3, 5) takes r % 3, which is 0 to 2, and returns 3 to 5.
	 */
	static int createRandom(int min, int max) {
		int r = Math.abs(random.nextInt());
		return r % (max - min + 1) + min;
	}

	/**
	 * Subtracts 3, 5, 7 and so on while x is at least 1, counting the steps, which gives the floor
	 * square root of a positive x. For 9 the trace is 6, 1, -6, so it returns 3. For 8 it is 5, 0,
	 * so it returns 2. Zero or negative input returns 0.
	 */
	static int sqrt(int x) {
		int sqrt = 0;
		int temp = 3;
		while (x - 1 >= 0) {
			x = x - temp;
			temp = temp + 2;
			sqrt++;
		}
		return sqrt;
	}
	

	/**
	 * Multiplies by x y-1 times, so pow(2, 3) runs 2, 4, 8. With y of 1 or less the loop is
	 * skipped and x comes back unchanged.
	 */
	static int pow(int x, int y) {
		int z = x;
		for (int i = 1; i < y; i++) {
			z = z * x;
		}
		return z;
	}
	/**
	 * Draws the w by h region at (ix, iy) of img so that its top-left corner lands at (px, py).
	 * trans selects the flip: 0 none, 1 horizontal, 2 vertical, 3 both. Any other value draws
	 * nothing. Errors are printed rather than thrown.
	 */
	public static void drawRegion(Graphics graphics, int ix, int iy, int w,
			int h, int px, int py, int trans, Bitmap img) {
		try {
			graphics.save();
			// The clip limits drawing to the destination rectangle; case 0 depends on it to hide
			// the rest of the source image.
			graphics.clipRect(px, py, px + w, py + h);
			switch (trans) {
			case 0:
				// Draws the whole image shifted by the source offset instead of cutting out a
				// sub-bitmap. For ix=10 and px=50, the image's left edge goes to 40, so source
				// column 10 falls at 50.
				graphics.drawBitmap(img, px - ix, py - iy, new Paint());
				break;
			case 1:
				Matrix matrix1 = new Matrix();
				// The region is cut out first so the mirror flips only the region, and the w by h
				// result is drawn directly at (px, py).
				Bitmap tempImg1 = Bitmap.createBitmap(img, ix, iy, w, h);
				matrix1.setScale(-1, 1);
				graphics.drawBitmap(Bitmap.createBitmap(tempImg1, 0, 0, w, h,
						matrix1, true), px, py, new Paint());
				break;
			case 2:
				Matrix matrix2 = new Matrix();
				Bitmap tempImg2 = Bitmap.createBitmap(img, ix, iy, w, h);
				matrix2.setScale(1, -1);
				graphics.drawBitmap(Bitmap.createBitmap(tempImg2, 0, 0, w, h,
						matrix2, true), px, py, new Paint());
				break;
			// Mirroring horizontally and then vertically amounts to a 180 degree rotation of the
			// region.
			case 3:
				Matrix matrix3 = new Matrix();
				Bitmap tempImg3 = Bitmap.createBitmap(img, ix, iy, w, h);
				matrix3.setScale(-1, 1);
				tempImg3 = Bitmap.createBitmap(tempImg3, 0, 0, w, h, matrix3,
						true);
				matrix3.setScale(1, -1);
				tempImg3 = Bitmap.createBitmap(tempImg3, 0, 0, w, h, matrix3,
						true);
				graphics.drawBitmap(tempImg3, px, py, new Paint());
				break;
			}
			graphics.restore();
		} catch (Exception e) {
			System.out.println("drawclip error  = " + e + ",trans = " + trans);
		}

	}
	/**
	 * imageData holds the source x, y, width and height at indexes 0 to 3.
	 */
	static void drawClip(Graphics graphics, short[] imageData, int px, int py, int trans, Bitmap image){
		Others.drawRegion(graphics, imageData[0], imageData[1], imageData[2], imageData[3], px, py, trans, image);	
	}
	/**
	 * Draws the region without any flip, which is trans 0.
	 */
	static void drawClip(Graphics graphics, int ix, int iy, int w, int h, int px, int py,Bitmap image){
		Others.drawRegion(graphics, ix, iy, w, h, px, py, 0, image);
	}
	/**
	 * Steps toward max and stops there; a point already equal to max comes back as max.
	 */
	static int pointMoveAdd(int min, int max, int point) {
		if (point != max) {
			point++;
		} else {
			point = max;			
		}		
		return point;
	}
	
	/**
	 * Wraps to min after max, so with min 0 and max 3 the sequence is 0, 1, 2, 3, 0.
	 */
	static int pointMoveAddCyc(int min, int max, int point) {
		if (point != max) {
			point ++;
		} else {
			point = min;
		}
		return point;
	}

	/**
	 * Wraps to max after min, so with min 0 and max 3 the sequence is 3, 2, 1, 0, 3.
	 */
	static int pointMoveDecreaseCyc(int min, int max, int point) {
		if (point != min) {
			point--;
		} else {
			point = max;
		}
		return point;
	}

	/**
	 * Steps toward min and stops there. Like the other three, it tests only for equality, so a
	 * point already outside the range keeps moving.
	 */
	static int pointMoveDecrease(int min, int max, int point) {
		if (point != min) {
			point--;
		} else {
			point = min;
		}
		return point;
	}
	

	/**
	 * sp must be set before any save or load. Otherwise the resulting exception is caught and
	 * false comes back. The puts are committed together, so a save stopped part way writes none
	 * of them.
	 */
	public static boolean saveGame(String sa){
		try {
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(sa + "tili", MyCanvas.tili);
			editor.putInt(sa + "gold", MyCanvas.gold);
			// Score slot i is stored under the bare prefix plus index, so with prefix "bird" the
			// keys are "bird0", "bird1" and so on.
			for(int i = 0; i < MyCanvas.topScore.length; i ++){
				editor.putInt(sa + i, MyCanvas.topScore[i]);
			}
			editor.commit();
			return true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
		}
		return false;
	}
	public static boolean loadGame(String sa) {
		try {
			// A missing key gives the default, 100 for tili. If an exception occurs part way, the
			// fields read before it keep their new values.
			MyCanvas.tili = sp.getInt(sa + "tili", 100);
			MyCanvas.gold = sp.getInt(sa + "gold", 0);		
			for(int i = 0; i < MyCanvas.topScore.length; i ++){
				MyCanvas.topScore[i] = sp.getInt(sa + i, 0);
			}
			return true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return false;
	}
	
	/**
	 * Stores shop values, the pet type and the purchase flags. The index-plus-suffix keys keep
	 * each array apart from the others and from saveGame's bare index keys.
	 */
	public static boolean saveGame1(String sa){
		try {
			SharedPreferences.Editor editor = sp.edit();
			for(int i = 0; i < MyCanvas.shopValue.length; i ++){
				editor.putInt(sa + i + "shop", MyCanvas.shopValue[i]);
			}
			editor.putInt(sa + "pet_type", Pet.type);
			
			for(int i = 0; i < MyCanvas.petBuy.length; i ++){
				editor.putBoolean(sa + i + "pet", MyCanvas.petBuy[i]);
			}
			for(int i = 0; i < MyCanvas.actorBuy.length; i ++){
				editor.putBoolean(sa + i + "actor", MyCanvas.actorBuy[i]);
			}
			editor.commit();
			return true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
		}
		return false;
	}
	
	public static boolean loadGame1(String sa){
		try {
			for(int i = 0; i < MyCanvas.shopValue.length; i ++){
				MyCanvas.shopValue[i] = sp.getInt(sa + i + "shop", 0);
			}
			// Pet.type is restored along with the MyCanvas arrays, so it has to be read in the
			// same call.
			Pet.type = sp.getInt(sa + "pet_type", 0);
			
			for(int i = 0; i < MyCanvas.petBuy.length; i ++){
				 MyCanvas.petBuy[i] = sp.getBoolean(sa + i + "pet", false);
			}
			for(int i = 0; i < MyCanvas.actorBuy.length; i ++){
				 MyCanvas.actorBuy[i]= sp.getBoolean(sa + i + "actor", false);
			}
			return true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return false;
	}
	
	/**
	 * Writes the six fruit counts together in one commit; loadGame2 reads each one back with a
	 * default of 0.
	 */
	public static boolean saveGame2(String sa){
		boolean temp = false;
		try {
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(sa + "xiangjiaoNum", MyCanvas.xiangjiaoNum);
			editor.putInt(sa + "caomeiNum", MyCanvas.caomeiNum);
			editor.putInt(sa + "lanmeiNum", MyCanvas.lanmeiNum);
			editor.putInt(sa + "liNum", MyCanvas.liNum);
			editor.putInt(sa + "juziNum", MyCanvas.juziNum);
			editor.putInt(sa + "pingguoNum", MyCanvas.pingguoNum);
			editor.commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
	
	public static boolean loadGame2(String sa) {
		boolean temp = false;
		try {
			MyCanvas.xiangjiaoNum = sp.getInt(sa + "xiangjiaoNum", 0);
			MyCanvas.caomeiNum = sp.getInt(sa + "caomeiNum", 0);
			MyCanvas.lanmeiNum = sp.getInt(sa + "lanmeiNum", 0);
			MyCanvas.liNum = sp.getInt(sa + "liNum", 0);
			MyCanvas.juziNum = sp.getInt(sa + "juziNum", 0);
			MyCanvas.pingguoNum = sp.getInt(sa + "pingguoNum", 0);
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}	
	/**
	 * Stores only false; loadGame3 defaults to true, so isFirstGame is true until this has run
	 * once.
	 */
	public static boolean saveGame3(String sa){
		boolean temp = false;
		try {
			sp.edit().putBoolean(sa + "isFirst", false).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
	public static boolean loadGame3(String sa){
		boolean temp = false;
		try {
			MyCanvas.isFirstGame = sp.getBoolean(sa + "isFirst", true);
			// The same key is also read by loadGame7 and written as true by saveGame7.
			MyCanvas.mengniaojiazuFlag = sp.getBoolean(sa + "mengniaojiazuFlag", false);
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
	/**
	 * Writes a constant true rather than the current field value.
	 */
	public static boolean saveGame7(String sa){
		boolean temp = false;
		try {
			sp.edit().putBoolean(sa + "mengniaojiazuFlag", true).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
	public static boolean loadGame7(String sa) {
		boolean temp = false;
		try {
			MyCanvas.mengniaojiazuFlag = sp.getBoolean(sa + "mengniaojiazuFlag", false);			
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
	
	
	/**
	 * Follows the same pattern as isFirst: false is stored and the load defaults to true when the
	 * key is absent.
	 */
	public static boolean saveGame8(String sa){
		boolean temp = false;
		try {
			sp.edit().putBoolean(sa + "qiandao", false).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
	
	public static boolean loadGame8(String sa) {
		boolean temp = false;
		try {
			MyCanvas.qiandaoFlag = sp.getBoolean(sa + "qiandao", true);
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
	
	/**
	 * Stores false; loadGame5 reads isXinshou as true until this has been called.
	 */
	public static boolean saveGame5(String sa){
		boolean temp = false;
		try {
			sp.edit().putBoolean(sa + "xinshou", false).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
	
	public static boolean loadGame5(String sa) {
		boolean temp = false;
		try {
			MyCanvas.isXinshou = sp.getBoolean(sa + "xinshou", true);
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
    /**
     * Stores MyCanvas.achievement as an int under the prefix plus "achievement".
     */
    public static boolean saveGame4(String sa){
    	boolean temp = false;
		try {
			sp.edit().putInt(sa + "achievement", MyCanvas.achievement).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
    
    
	public static boolean loadGame4(String sa) {
		boolean temp = false;
		try {
			MyCanvas.achievement = sp.getInt(sa + "achievement", 0);
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
	
	public static boolean saveGame6(String sa){
    	boolean temp = false;
		try {
			// Here the prefix goes after the fixed text, and loadGame6 builds the key in the same
			// order.
			sp.edit().putInt("zhuanpanTimes" + sa, MyCanvas.zhuanpanTimes).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
	public static boolean loadGame6(String sa) {
		boolean temp = false;
		try {
			MyCanvas.zhuanpanTimes = sp.getInt("zhuanpanTimes" + sa, 0);
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
	
	public static boolean saveGame9(String sa){
    	boolean temp = false;
		try {
			// The argument itself is the key, and the only value written is true.
			sp.edit().putBoolean(sa, true).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}
	
	/**
	 * Unlike the other load methods, returns the stored flag instead of success; a missing key and
	 * an exception both give false.
	 */
	public static boolean loadGame9(String sa) {
		boolean temp = false;
		try {
			temp = sp.getBoolean(sa, false);
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
	
	/**
	 * Stores MyCanvas.reduce_XinNianDaoJu under the given prefix plus "xinnian"; loadGame10 reads
	 * it back with a default of 0.
	 */
	public static boolean saveGame10(String saveSimID){
    	boolean temp = false;
		try {
			sp.edit().putInt(saveSimID + "xinnian", MyCanvas.reduce_XinNianDaoJu).commit();
			temp = true;
		} catch (Exception e) {
			System.out.println("savegame err = " + e);
			Log.e("", "ex = " + e);
		}
		return temp;
	}	
	public static boolean loadGame10(String saveSimID) {
		boolean temp = false;
		try {
			MyCanvas.reduce_XinNianDaoJu = sp.getInt(saveSimID + "xinnian", 0);
			temp = true;
		} catch (Exception e) {
			System.out.println(" load record err:" + e);
		}
		return temp;
	}
}
