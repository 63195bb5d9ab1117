package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyCanvas extends SurfaceView implements Runnable, SurfaceHolder.Callback, GestureDetector.OnGestureListener {

	public static boolean runningFlag = false;

	public Thread thread;
	public Graphics g = new Graphics();
	
	public static boolean stop;
	
	private SurfaceHolder mSurfaceHolder;
	
	static boolean waitFlag;
	static byte tempState;
	
	static int duihuanIndex = 0;
	
	static boolean letuFlag;
	static boolean weiMiFlag;
	static boolean yifutongFlag;
	static Bitmap []mainmenu=new Bitmap[26],game=new Bitmap[30],shoufei=new Bitmap[43];

	static int gold;
	static int shop_dj_index;
	final static int []shop_cost;
	static boolean modeFlag,mainmenuFlag;
	static int guankaPage;
	static byte mainState;
	static boolean []petBuy;
	
	static void drawJLLB(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);

		// The shader is cleared so the dimming rectangle is a plain translucent black over the
		// full 1280x720 screen.
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.setTextSize(25);
		
		if (!waitFlag) {
			g.drawImage(shoufei[12], 640,
			0, 17);
			if(weiMiFlag || yifutongFlag)
				g.drawImage(shoufei[15], 598, 248, 20);
			else
				g.drawImage(shoufei[8], 598, 248, 20);
			g.drawString("获得奖励礼包仅需10元",619,662, 20);
		}
	}

	static void drawFuhuo(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		if (!waitFlag) {
			g.drawImage(shoufei[29], 640,
			10, 17);
			
			g.setColor(0xff000000);
			g.setTextSize(26);
			g.drawString("立即复活仅需2元",640,193,17);
		
		}
	}


	
	static void drawShop(Graphics g){
		g.setClip(0, 0, 1280, 720);
		if(modeFlag)
			drawMode(g);
		else 
			drawGame(g);
		
		
		g.drawImage(shoufei[23], 640, 0,  17);
		// Tab 0 shows shop_cost[0..2] and the other tab shows [3..5], so shop_cost needs at least
		// six entries. Rows are 166 px apart, at y = 153, 319 and 485.
		if(shop_dj_index==0){
			g.drawImage(shoufei[24], 294, 113, 20);
			for (int i = 0; i < 3; i++) {
				drawNumsRight(g, shop_cost[i], 760, 153+i*166, game[9]);
			}
		}else{
			g.drawImage(shoufei[13], 294, 113, 20);
			for (int i = 0; i < 3; i++) {
				drawNumsRight(g, shop_cost[i+3], 760, 153+i*166, game[9]);
			}
		}
		g.drawImage(shoufei[28], 170, 166, 17);
		drawNumsRight(g, gold, 758, 39, game[8]);
	}
	
	/**
	 * 绘制组队礼包界面
	 *
	 * @param g
	 *            Graphics
	 */
	static void drawTCLB(Graphics g) {
		
		g.setClip(0, 0, 1280, 720);
		drawMode(g);

		g.setClip(0, 0, 1280, 720);

		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		
		
		if (!waitFlag) {
			g.drawImage(shoufei[1], 640,
					75, 17);
			if(weiMiFlag || yifutongFlag)
				g.drawImage(shoufei[3], 684, 329, 20);
			else
				g.drawImage(shoufei[2], 684, 329, 20);	
			g.setTextSize(26);
			g.drawString("立即拥有以上物品仅需10元",640,680, 17);
		}
	}

	/**
	 * Returns a filtered copy scaled by 1.5, so a 100x40 bitmap becomes 150x60.
	 */
	private static Bitmap big(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postScale(1.5f,1.5f); //长和宽放大缩小的比例
		 Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);	
		return resizeBmp;
	}

	/**
	 * 绘制道具礼包界面
	 *
	 * @param g
	 *            Graphics
	 */
	static void drawDJLB(Graphics g) {
		
		if(mainmenuFlag)
			drawMainMenu(g);
		else 
			drawGame(g);
		

		if (!waitFlag) {
			g.setClip(0, 0, 1280, 720);
			
			Graphics.paint.setShader(null);
			g.setColor(0x88000000);
			g.fillRect(0, 0, 1280, 720);
			g.setColor(0xffffffff);
			g.drawImage(shoufei[0], 640,
					34, 17);
			
			g.setTextSize(26);
			if(!letuFlag){
				g.drawString("拥有以上所有道具仅需10元",640,680, 17);

			}
		}
	}
	
	
	
	static void drawPetSelect(Graphics g){
		g.setClip(0, 0, 1280, 720);
		if(mainmenuFlag)
			drawMainMenu(g);
		else 
			drawGame(g);
		
		
		g.drawImage(mainmenu[13], 640, 0,  17);
		if(letuFlag){
			g.drawImage(mainmenu[16], 441, 296,  20);
			g.drawImage(mainmenu[16], 1013, 296,  20);
			g.drawImage(mainmenu[16], 441, 540,  20);
			g.drawImage(mainmenu[16], 1013, 540,  20);
			g.setColor(0xffffffff);
			g.drawString("客服热线 4000123456",900,122,20);
			g.setColor(0xff000000);
			g.drawString("点击购买按钮确定购买",640,665, 17);
		}
		// petBuy needs at least four entries. Each bought mark sits 5 px right and 3 px below its
		// slot frame.
		if(petBuy[0])
			g.drawImage(mainmenu[14], 446, 299,  20);
		if(petBuy[1])
		    g.drawImage(mainmenu[14], 1018, 299,  20);
		if(petBuy[2])
			g.drawImage(mainmenu[14], 446, 543,  20);
		if(petBuy[3])
			g.drawImage(mainmenu[14], 1018, 543,  20);
	}
	
	/**
	 * tempState is saved only when leaving a state other than 9, so a repeated call keeps the
	 * state that was active before the pause.
	 */
	static void hideNotify(){
		if(mainState!=9){
			Sound.stopMusic();		
			tempState=mainState;
			changeMainState((byte) 9);
		}
		if(mainState==8)
			changeMainState((byte) 11);
	}
	
	
	
	/**
	 * Each pass locks the canvas, reads input, updates and paints. While stop is true, nothing is
	 * locked or drawn.
	 */
	public void run() {
		while (runningFlag) {
			Canvas c = null;
			try {
				if(!stop){
				System.currentTimeMillis();
				long time = System.currentTimeMillis();
				c = mSurfaceHolder.lockCanvas();
				g.setCanvas(c);
				input();
				update();
				if (c != null) {
					paint(g);
				}

					// Pads each frame to at least 50 ms, about 20 frames per second. A frame that
					// takes 40 ms sleeps 10 ms, and one that takes 50 ms or more does not sleep.
					time = System.currentTimeMillis() - time;
					if (time < 50) {
						try {
							Thread.sleep(50 - time);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} finally {
				// do this in a finally so that if an
				// exception is thrown
				// during the above, we don't leave the Surface
				// in an inconsistent state
				if( c != null ){
					// Only a canvas that was actually locked is posted back. lockCanvas can return
					// null, so painting is skipped for that frame too.
					mSurfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
		// Leaving the loop ends the whole process, not just this thread.
		exitGame();
	}

	private void exitGame() {
		android.os.Process.killProcess(android.os.Process.myPid());
		
	}


	// 游戏开始
	private void startThread() {
		System.out.println("<start thread>");
		runningFlag = true;
		if (thread == null) {
			thread = new Thread(this, "");
		}
		if (!thread.isAlive()) {
			thread.start();
		}
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if(!MyActivity.startFlag){
			MyActivity.startFlag=false;
			startThread();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}


	/**
	 * Returning true here lets the GestureDetector go on to report the fling.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) { 
		// The swipe's vertical distance is end minus start, so a positive y is a downward swipe.
		// Swipes of 50 px or less in either direction change nothing.
		float x = e2.getX()-e1.getX();
		float y = e2.getY()-e1.getY();
		if (mainState == 30) {
			if (y > 50){
				guankaPage=Others.pointMoveDecrease(0, 9, guankaPage);
			}
			if (y < -50){
				guankaPage=Others.pointMoveAdd(0, 9, guankaPage);
			}
		} else if (mainState == 21) {
			// In this state a downward swipe also selects the second shop tab (1), and an upward
			// swipe selects the first (0).
			if (y > 50){
				guankaPage=Others.pointMoveDecrease(0, 9, guankaPage);
				shop_dj_index=1;
			}
			if (y < -50){
				guankaPage=Others.pointMoveAdd(0, 9, guankaPage);
				shop_dj_index=0;
			}
		} else if (mainState == 28) {
			if (y > 50){
				guankaPage=Others.pointMoveDecrease(0, 9, guankaPage);
				duihuanIndex=1;
			}
			if (y < -50){
				guankaPage=Others.pointMoveAdd(0, 9, guankaPage);
				duihuanIndex=0;
			}
		}

		return true;
	}


	@Override
	public void onLongPress(MotionEvent e) {
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e) {
	}


	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}



}
