package com.beldatra.mnkp;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyCanvas extends SurfaceView implements Runnable, SurfaceHolder.Callback,
		GestureDetector.OnGestureListener {

	static byte mainState;
	static float rate_x, rate_y;
	static Bitmap shujia;
	static boolean isFirstGame = true;
	static Bitmap[] anykey = new Bitmap[3];
	static Bitmap[] shoufei = new Bitmap[43];
	static Bitmap[] duihuan = new Bitmap[28];
	static Bitmap[] guanka = new Bitmap[20];
	static Bitmap[] win = new Bitmap[10];
	static int[] shopValue;
	static int loadingCount;
	static boolean lingquFlag;
	static int[] guanka_shuoguo_num;
	static int lingquGoldNum;
	static boolean hongbao_lingquFlag;
	static Bitmap[] lizi = new Bitmap[3];
	static boolean lipaoFlag;
	static int[][] lipao;
	static int lipaoCount;
	static int lipaoFrame;
	static boolean weiMiFlag;
	static Bitmap[] xinshou = new Bitmap[3];
	static boolean yifutongFlag;
	static int tili;
	static int zhuanpanTimes;
	static int zhuanpanFinal;
	static double zhuanpanSpeed;
	static double zhuanpanValue;
	static boolean zhuanpanStart;
	static boolean zhuanpanFlag;
	static int zhuanpanJLindex;
	static boolean zhuangpanJL;
	static int hongbaoStep;

	static void drawAnyKey(Graphics g) {
		g.drawImage(anykey[0], 640, 0, 17);
		g.drawImage(anykey[1], 258, 488, 20);
		// The bar grows 10 pixels per frame while loading continues and 40 once it is done. At 40
		// per frame it passes 800 on the 21st frame.
		if(Others.loadingFlag) loadingCount += 10;
		else loadingCount += 40;
		g.save();
		g.setClip(258, 488, loadingCount, 720);
		g.drawImage(anykey[2], 258, 488, 20);
		g.restore();
		if(loadingCount > 800 && !Others.loadingFlag){
			// A save with any nonzero shopValue marks this as not the first game. A first game
			// fills every slot with 1 and saves, so later launches take the other path.
			for (int i = 0; i < shopValue.length; i++) {
				if (shopValue[i] != 0) {
					isFirstGame = false;
				}
			}
			if (isShuJia()) {
				if (isFirstGame) {
					for (int i = 0; i < shopValue.length; i++) {
						shopValue[i] = 1;
					}
					Others.saveGame1("bird");
				}
				changeMainState((byte) 25);
			} else {
				if (isFirstGame) {
					for (int i = 0; i < shopValue.length; i++) {
						shopValue[i] = 1;
					}
					Others.saveGame1("bird");
				}
				changeMainState((byte) 4);
			}
		}
		g.save();
		g.setClip(0, 0, 1280, 720);
		g.restore();

		g.setColor(0xffffffff);
		g.setTextSize(36);
		g.drawString("加载游戏", 640, 510, 17);
	}

	static void backDraw(Graphics g) {
		g.setColor(0xffffffff);
		g.fillRect(0, 0, 1280, 720);
	}
	
	static int hongbaoTime;
	
	static void drawHongbao(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        if(hongbaoStep == 0){
        	g.drawImage(shoufei[29], 640, 0, 17);
        } else {
        	g.drawImage(shoufei[39], 640, 23, 17);
        	g.drawImage(shoufei[37], 640, 485, 17);
        	g.setColor(0xffffffff);
            g.setTextSize(26);
            g.drawString("立即拥有6000金币仅需10元", 640, 680, 17);
        	if(flash_count(4)<2) {
        		g.drawImage(shoufei[33+hongbaoTime], 684, 336, 20);
        	}
        	// hongbaoTime selects shoufei[33 + hongbaoTime], so it has to stay within the 43-entry
        	// array. Once it reaches 0 or less, the screen hands off to state 11 or 8.
        	if(flash_count(20) == 0) hongbaoTime--;
        	if(hongbaoTime <= 0) {
        		if(hongbao_lingquFlag) changeMainState((byte)11);
        		else changeMainState((byte)8);
        	}
        }
        
	}

	static void drawShuJia(Graphics g) {
		g.setClip(0, 0, 1280, 720);
		g.drawImage(anykey[0], 0, 0, 20);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.drawImage(shujia, 640, 0, 17);
	}

	protected void paint(Graphics g) {
		try {
			// The scale is applied first, so every screen below draws in 1280x720 coordinates
			// whatever the real surface size.
			g.c.scale(rate_x, rate_y);
			g.setTextSize(30);
			g.setClip(0, 0, 1280, 720);
			switch (mainState) {
			case 35:
				drawXinShou(g);
				break;
			case 34:
				drawBaoxiang2(g);
				break;
			case 33:
				drawZhuanPan(g);
				break;
			case 32:
				drawWin(g);
				break;
			case 31:
				drawTiLiLiBao(g);
				break;
			case 30:
				drawGuanKaSelect(g);
				break;
			case 29:
				drawMengNiaoJiaZu(g);
				break;
			case 28:
				drawDuiHuanZhongXin(g);
				break;
			case 27:
				drawQuanbujinbi(g);
				break;
			case 26:
				drawBaoxiang(g);
				break;
			case 25:
				drawShuJia(g);
				break;
			case 1:
				drawSound(g);
				break;
			case 2:
				drawAnyKey(g);
				break;
			case 3:
				drawMainMenu(g);
				break;
			case 18:
				drawPetSelect(g);
				break;
			case 4:
				drawMode(g);
				break;
			case 5:
				drawHelp(g);
				break;
			case 14:
				drawRanking(g);
				break;
			case 6:
				drawAbout(g);
				break;
			case 7:
				drawQuit(g);
				break;
			case 10:
				drawLoading(g);
				break;
			case 8:
				// On the first game, state 8 shows drawCaoZuo instead of the game screen.
				if (isFirstGame) {
					drawCaoZuo(g);
				} else {
					drawGame(g);
				}
				break;
			case 15:
				drawGameFail(g);
				break;
			case 9:
				drawPause(g);
				break;
			case 11:
				drawGameMenu(g);
				break;
			case 24:
				drawJLLB(g);
				break;
			case 23:
				drawFuhuo(g);
				break;
			case 21:
				drawShop(g);
				break;
			case 20:
				drawTCLB(g);
				break;
			case 19:
				drawDJLB(g);
				break;
			case 22:
				drawHongbao(g);
				break;
			}
		} catch (Exception ex) {
			System.out.println("paint ex = " + ex + " mainState = " + mainState);
		}
	}

	static int flash_count;

	static void drawXinShou(Graphics g) {
		drawMode(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        g.drawImage(xinshou[0], 640, 20, 17);
        
        Matrix matrix = new Matrix();
        matrix.postTranslate(428, 130);
        // postTranslate followed by preRotate makes the rotation about the bitmap's centre happen
        // before the move. The image therefore spins in place at (428, 130) instead of orbiting.
        matrix.preRotate(flash_count(360), win[6].getWidth()/2, win[6].getHeight()/2);
        g.c.drawBitmap(win[6], matrix, Graphics.paint);
        
        g.drawImage(shoufei[33], 516, 309, 20);
        drawNumsLeft(g, 500, 620, 317, win[5]);
        
        g.drawImage(xinshou[1], 640, 234, 17);
        g.drawImage(xinshou[2], 640, 555, 17);
	}
	
	static void drawZhuanPan(Graphics g) {        
		if(mainState == 30 || mainState == 31) return;
		drawMode(g);
		// While zhuanpanFlag is off, only the mode screen behind is drawn.
		if(!zhuanpanFlag) return;
        Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        if(zhuangpanJL){
        	g.c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        	g.drawImage(shoufei[11], 640, 10, 17);
        	g.setColor(0xff4605ff);
            g.setTextSize(40);
            // While weiMiFlag or yifutongFlag is set, the result panel shows without a prize icon
            // or amount.
            if(weiMiFlag || yifutongFlag){} else {
            	switch(zhuanpanJLindex){
            	case 0:
                	g.drawImage(duihuan[20], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 8, 660, 333, shoufei[31]);
            		break;
            	case 1:
                	g.drawImage(duihuan[18], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 10, 660, 333, shoufei[31]);
            		break;
            	case 2:
                	g.drawImage(duihuan[19], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 10, 660, 333, shoufei[31]);
            		break;
            	case 3:
                	g.drawImage(duihuan[17], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 12, 660, 333, shoufei[31]);
            		break;
            	case 4:
                	g.drawImage(shoufei[33], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 500, 660, 333, shoufei[31]);
            		break;
            	case 5:
                	g.drawImage(duihuan[21], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 8, 660, 333, shoufei[31]);
            		break;
            	case 6:
                	g.drawImage(shoufei[33], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 1000, 660, 333, shoufei[31]);
            		break;
            	case 7:
                	g.drawImage(duihuan[16], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 12, 660, 333, shoufei[31]);
            		break;
            	}
            }
        } else {
        	if(weiMiFlag || yifutongFlag){
        		g.drawImage(shoufei[22], 640, 13, 17);
        	} else {
        		g.drawImage(shoufei[20], 640, 13, 17);
        	}
        	g.drawImage(shoufei[21], 640, 1, 17);
            // A count of 3 shows 600.
            drawNumsRight(g, zhuanpanTimes*200, 656, 661, shoufei[5]);
            if(!zhuanpanStart){
            	g.drawImage(shoufei[17], 483, 359, 20);
            	g.drawImage(shoufei[16], 642, 314, 17);
            } else {
            	// Speed drops by 0.6 each frame. A start speed of 30 stops after 50 frames, having
            	// turned 1500 - 0.6*1275 = 735 degrees. That rests at 735 % 360 = 15, which is
            	// slot index 2.
            	zhuanpanSpeed -= 0.6;
            	zhuanpanValue += zhuanpanSpeed;
            	Matrix matrix = new Matrix();
                matrix.postTranslate(483, 359);
                matrix.preRotate((int)zhuanpanValue%360, shoufei[17].getWidth()/2, shoufei[17].getHeight()/2);
                g.c.drawBitmap(shoufei[17], matrix, Graphics.paint);
                // The stop angle includes the last step, taken with a speed of zero or below. For
                // example, a speed of 1.0 falls to 0.4 and then to -0.2, so the wheel moves back
                // 0.2 degrees before it stops.
                if(zhuanpanSpeed <= 0){
                	zhuangpanJL = true;
                	// map the wheel's resting angle to one of eight 45-degree prize slots
                	zhuanpanFinal = (int)zhuanpanValue%360;
                	// Each bound is inclusive, so 45 gives index 2 and 90 gives index 3. The range
                	// 0..45 therefore spans 46 degrees. The index chosen here must match the prize
                	// table in the zhuanpanJLindex switch above.
                	if(zhuanpanFinal >= 0 && zhuanpanFinal <= 45) zhuanpanJLindex = 2;
                	else if(zhuanpanFinal <= 90) zhuanpanJLindex = 3;
                	else if(zhuanpanFinal <= 135) zhuanpanJLindex = 4;
                	else if(zhuanpanFinal <= 180) zhuanpanJLindex = 5;
                	else if(zhuanpanFinal <= 225) zhuanpanJLindex = 6;
                	else if(zhuanpanFinal <= 270) zhuanpanJLindex = 7;
                	else if(zhuanpanFinal <= 315) zhuanpanJLindex = 0;
                	else if(zhuanpanFinal < 360) zhuanpanJLindex = 1;
                }
            }
            // This is drawn after the wheel so that it sits on top of the rotated bitmap.
            g.drawImage(shoufei[16], 642, 314, 17);
        }
    }

	/**
	 * lipao must already hold rows of at least two ints. If lipao is empty, the flag is still set,
	 * and the first drawLipao call fails on lipao[0].
	 */
	static void initLiPao() {
		lipaoFlag = true;
		lipaoCount = 0;
		lipaoFrame = 0;
		for (int i = 0; i < lipao.length; i++) {
			lipao[i][0] = Others.createRandom(-150, 1080);
			lipao[i][1] = Others.createRandom(0, 520);
		}
	}

	static void drawLipao(Graphics g) {
		if (!lipaoFlag)
			return;
		// Each burst draws six frames, one per call, at offsets 0..1500 of 300 pixels in lizi[1].
		// The seventh call draws nothing and moves to the next position. The flag is cleared as
		// soon as lipaoCount reaches lipao.length, so the draw branch never reads past the last
		// row.
		if (lipaoFrame > 5) {
			lipaoCount++;
			lipaoFrame = 0;
			if (lipaoCount >= lipao.length) {
				lipaoFlag = false;
			}
		} else {
			Others.drawClip(g, lipaoFrame * 300, 0, 300, 300, lipao[lipaoCount][0], lipao[lipaoCount][1], lizi[1]);
			lipaoFrame++;
		}
	}

	static void drawWin(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        
        g.drawImage(win[0], 640, 9, 17);
        Matrix matrix = new Matrix();
        matrix.postTranslate(428, 130);
        matrix.preRotate(flash_count(360), win[6].getWidth()/2, win[6].getHeight()/2);
        g.c.drawBitmap(win[6], matrix, Graphics.paint);
        
        g.drawImage(win[4], 640, 128, 17);
        drawNumsRight(g, tili, 586, 165, guanka[1]);
        
        g.drawImage(win[1], 640, 439, 17);
        drawNumsLeft(g, lingquGoldNum, 571, 253, win[5]);
        
        g.drawImage(win[7], 640, 394, 17);
        g.drawImage(guanka[14], 379, 252, 20);
        drawNumsLeft(g, 10, 411, 281, guanka[1]);
        
        int show_count = 0;
        int dis = 94;
        g.drawImage(shoufei[33], 480, 248, 20);
        // Only items with a positive count are placed, so the layout closes gaps, with three per
        // row 94 pixels apart. If only i=1 and i=4 are nonzero, they land at x=782 and x=876 on
        // the first row.
        for(int i=0; i<6; i++){
        	if(guanka_shuoguo_num[i]>0){
        		if(show_count <= 2){
                	g.drawImage(duihuan[16+i], 782+show_count*dis, 248, 20);
                	drawNumsLeft(g, guanka_shuoguo_num[i], 815+show_count*dis, 280, shoufei[5]);
        		} else {
                	g.drawImage(duihuan[16+i], 782+(show_count-3)*dis, 331, 20);
                	drawNumsLeft(g, guanka_shuoguo_num[i], 815+(show_count-3)*dis, 363, shoufei[5]);
        		}
                show_count++;
        	}
        }

        if(lingquFlag){
        	g.drawImage(win[2], 843, 403, 20);
        } else {
        	g.drawImage(win[3], 843, 403, 20);
        }

        g.setColor(0xffac7758);
    	g.setTextSize(26);
        g.drawString("拥有100个体力疯狂奔跑仅需10元", 640, 585, 17);
        
        // This is drawn last so the bursts appear above the whole result panel.
        drawLipao(g);

	}

	static void drawTiLiLiBao(Graphics g) {
		g.setClip(0, 0, 1280, 720);
		drawMainMenu(g);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        g.setClip(0, 0, 1280, 720);
        g.drawImage(shoufei[6], 640, 10, 17);
    	g.setColor(0xff6e3b0a);
    	g.setTextSize(26);
        g.drawString("拥有100体力疯狂奔跑仅需10元", 640, 645, 17);
    	drawNums(g, tili, 570, 158, guanka[1]);
	}

}
