package com.beldatra.mnkp;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beldatra.mnkp.yyh.R;

public class MyCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, GestureDetector.OnGestureListener {

	static boolean	askRevive;
	static boolean	baoxiangFlag;
	static boolean	buyFlag;
	static int		caozuoCount;
	static int		caozuoIndex;
	static boolean	caozuoLeftSlip;
	static boolean	caozuoRightSlip;
	static int		cobom;
	static boolean	failFlag;
	static boolean	flashFlag;
	static int		flash_count;
	static boolean	fromZhuanPan_Flag;
	static boolean	fuhuoFlag;
	static int		hp;
	static boolean	kengFlag;
	static int		killEnemyNum;
	static int		lianxuzhuangguaiCount;
	static boolean	lianxuzhuangguaiFlag;
	static int		loadingCount;
	static int		mapIndex;
	static boolean	mapOverFlag;
	static int		metres;
	static int		milk;
	static boolean	pressChongciFlag;
	static boolean	qiandaoFlag;
	static boolean	quitAlreadyBuy;
	static boolean	recordFlag;
	static int		score;
	static boolean	showPropMessage;
	static int		tempMetres;
	static int		winCount;
	static boolean	winDelayFlag;
	static int		xiguaNum;
	static boolean	xijinFlag;
	static int		xijinMetres;

	static boolean	isXinshou=true;
	static boolean	firstScene=true;
	static byte		mainState;
	static Actor 	actor=new Actor();
	static String[]	aboutStr=new String[0];
	
	static Bitmap[]	anykey=new Bitmap[3];
	static Bitmap[]	mainmenu=new Bitmap[26];
	static Bitmap[] loading=new Bitmap[2];
	static Bitmap[]	game=new Bitmap[30];
	static Bitmap[]	gamemenu=new Bitmap[4];
	static Bitmap[]	caozuo=new Bitmap[6];
	static Bitmap[] shoufei=new Bitmap[43];
	static boolean vibrateFlag=true;
	static boolean lockActor[] ;
	static int[]	guanka_shuoguo_num;
	static int[]	guanka_guaiwu_num;
	static int[]	topScore;
	
	static boolean fromFailFlag=false;
	static boolean	win_tllb_Flag=false;
	static boolean	fail_tllb_Flag=false;

	static boolean	pet_zhiyinFlag;
	static int		pet_count;
	
	static int pointMainMenu = 0;

	static boolean[] petBuy;
	static int		hongbaoStep=0;
	static int		hongbaoCount;
	
	static int		mode_type=0;

	static boolean mobeiFlag=false;
	static boolean is50banben=false;
	static boolean letuFlag=false;
	static boolean letongFlag=false;

	static void drawMode(Graphics g){
		g.setClip(0, 0, 1280, 720);
		g.drawImage(mainmenu[9], 0, 0, 20);
		if(Sound.musicStartFlag){
			g.drawImage(mainmenu[10], 23, 23, 20);
		}else{
			g.drawImage(mainmenu[12], 23, 23, 20);
		}
		if(Sound.soundFlag){
			g.drawImage(mainmenu[11], 23, 128, 20);
		}else{
			g.drawImage(mainmenu[4], 23, 128, 20);
		}
		g.drawImage(mainmenu[7], 3, 576, 20);
		g.drawImage(mainmenu[23], 1123, 3, 20);
		g.drawImage(mainmenu[24], 1120, 576, 20);
		if(isXinshou&&!letongFlag&&!mobeiFlag){
			g.drawImage(mainmenu[15], 1120, 416, 20);
		}
		if(qiandaoFlag){
			Graphics.paint.setShader(null);
			g.setColor(0x88000000);
			g.fillRect(0, 0, 1280, 720);
			g.setColor(0xffffffff);
			g.drawImage(shoufei[14], 640, 1, 17);
			// Thresholds 3, 6 and 9 step through shoufei[40], [41], [42]. Values of 9 and up reuse
			// [41], so the sequence is 40, 41, 42, 41.
			if(flash_count(12)<3){
				g.drawImage(shoufei[40], 1006, 528, 3);
			}else if(flash_count(12)<6){
				g.drawImage(shoufei[41], 1006, 528, 3);
			}else if(flash_count(12)<9){
				g.drawImage(shoufei[42], 1006, 528, 3);
			}else{
				g.drawImage(shoufei[41], 1006, 528, 3);
			}
			g.setColor(0xff999999);
			g.drawString("\u83b7\u5f97\u4e00\u6b21\u7b7e\u5230\u5185\u5bb9\u4ec529\u5143", 640, 650, 17);
		}
	}

	static void drawSound(Graphics g){
		g.setColor(0xff000000);
		g.fillRect(0, 0, 1280, 720);
	}

	static void drawOpteionBar(Graphics g){
		g.drawImage(mainmenu[8], 5, 5, 20);
		if(Sound.musicStartFlag){
			g.drawImage(mainmenu[3], 12, 59, 20);
		}else{
			g.drawImage(mainmenu[3], 12, 59, 20);
			g.drawImage(mainmenu[5], 13, 59, 20);
		}
		if(Sound.soundFlag){
			g.drawImage(mainmenu[4], 13, 110, 20);
		}else{
			g.drawImage(mainmenu[4], 13, 110, 20);
			g.drawImage(mainmenu[5], 13, 110, 20);
		}
		if(vibrateFlag){
			g.drawImage(mainmenu[7], 17, 163, 20);
		}else{
			g.drawImage(mainmenu[7], 17, 163, 20);
			g.drawImage(mainmenu[5], 13, 163, 20);
		}
	}

	static void drawMainMenu(Graphics g){
		g.setClip(0, 0, 1280, 720);
		// The world keeps updating and drawing behind the main menu.
		updateGame();
		drawGame(g);
		g.drawImage(mainmenu[0], 640, 0, 17);
		g.drawImage(mainmenu[2], 356, 439, 20);
		g.drawImage(mainmenu[3], 820, 439, 20);
		g.drawImage(mainmenu[5], 3, 711, 36);
		g.drawImage(mainmenu[6], 1277, 3, 24);
		Graphics.paint.setShader(null);
		g.setColor(0xffffffff);
		g.setTextSize(25);
		// Type 0 always shows mainmenu[1]. Types 1 to 3 use lockActor[0] to [2], and a true entry
		// means the actor is available.
		if(Actor.type==0){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		if(lockActor[0]&&Actor.type==1){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		if(lockActor[1]&&Actor.type==2){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		if(lockActor[2]&&Actor.type==3){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		// locked actors show their price
		if(!lockActor[0]&&Actor.type==1){
			g.drawImage(mainmenu[18], 660, 579, 17);
			g.drawImage(mainmenu[19], 0, 0, 20);
			g.drawImage(mainmenu[20], 0, 0, 20);
			g.drawString("\u4ec5\u97008\u5143", 300, 180, 20);
		}
		if(!lockActor[1]&&Actor.type==2){
			g.drawImage(mainmenu[18], 660, 579, 17);
			g.drawImage(mainmenu[19], 0, 0, 20);
			g.drawImage(mainmenu[21], 0, 0, 20);
			g.drawString("\u4ec5\u970010\u5143", 300, 180, 20);
		}
		if(!lockActor[2]&&Actor.type==3){
			g.drawImage(mainmenu[18], 660, 579, 17);
			g.drawImage(mainmenu[19], 0, 0, 20);
			g.drawImage(mainmenu[22], 0, 0, 20);
			g.drawString("\u4ec5\u970010\u5143", 300, 180, 20);
		}
	}

	static void inputMainMenu(int key){
		switch (key) {
		// Key 5 confirms the highlighted entry, and pointMainMenu selects the next state.
		case 5:
			switch (pointMainMenu) {
			case 0:
				pointMainMenu=0;
				changeMainState((byte) 10);
				break;
			case 1:
				changeMainState((byte) 14);
				break;
			case 2:
				changeMainState((byte) 5);
				break;
			case 3:
				changeMainState((byte) 6);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	static void drawHelp(Graphics g){
		g.setClip(0, 0, 1280, 720);
	}

	static void initHelp(){
		// This resets the help view to page 0 with no slide in progress.
		caozuoCount=0;
		caozuoIndex=0;
		caozuoLeftSlip=false;
		caozuoRightSlip=false;
	}

	static void drawMenuHelp(Graphics g){
		drawGame(g);
		g.save();
		g.setClip(0, 0, 1280, 720);
		g.restore();
		for(int i=0;i<3;i++){
			// Help pages sit side by side 1280 px apart. Page i is centred at 640 + i*1280 plus
			// the current slide offset.
			g.drawImage(caozuo[i], caozuoCount+640+i*1280, 100, 17);
		}
		for(int i=0;i<3;i++){
			g.drawImage(caozuo[3], i*50+340+240, 610, 20);
			if(i==caozuoIndex){
				g.drawImage(caozuo[4], i*50+340+240, 610, 20);
			}
		}
		// slide the help pages one screen width at a time
		if(caozuoLeftSlip){
			caozuoCount-=160;
			// Each frame moves the pages 160 px, so one page turn takes 8 frames (1280 / 160).
			// From page 0 the offset runs 0, -160, ... -1280, then the index becomes 1. The % test
			// holds only on exact page boundaries; in Java -1280 % 1280 is 0.
			if(caozuoCount<=(caozuoIndex+1)*-1280&&caozuoCount%1280==0){
				caozuoLeftSlip=false;
				caozuoIndex++;
			}
		}
		if(caozuoRightSlip){
			caozuoCount+=160;
			// Moving right from page 1, the offset climbs from -1280 to 0 in 8 frames. The >= test
			// already holds, so the boundary check alone decides when the index drops back.
			if(caozuoCount>=(caozuoIndex+1)*-1280&&caozuoCount%1280==0){
				caozuoRightSlip=false;
				caozuoIndex--;
			}
		}
		// The hint is drawn only while the first page is at rest (offset 0), and only for
		// flash_count(10) values below 5.
		if(flash_count(10)<5&&caozuoCount==0){
			g.drawImage(caozuo[5], 640, 660, 17);
		}
	}

	static void inputHelp(int key){
		switch (key) {
		case 6:
			changeMainState((byte) 3);
			break;
		default:
			break;
		}
	}

	/** draws the text with an outline of color1 and a fill of color2 */
	static void fontEffect(Graphics g, String s, int x, int y, int color1, int color2, int anchor){
		g.setColor(color1);
		g.drawString(s, x+1, y, anchor);
		g.drawString(s, x-1, y, anchor);
		g.drawString(s, x, y-1, anchor);
		g.drawString(s, x, y+1, anchor);
		g.drawString(s, x+1, y+1, anchor);
		g.drawString(s, x+1, y-1, anchor);
		g.drawString(s, x-1, y-1, anchor);
		g.drawString(s, x-1, y+1, anchor);
		// The fill is drawn last so it sits on top of the eight offset copies that make the
		// outline.
		g.setColor(color2);
		g.drawString(s, x, y, anchor);
	}

	static void drawAbout(Graphics g){
		g.setClip(0, 0, 1280, 720);
		g.drawImage(anykey[1], 640, 0, 17);
		Others.drawRegion(g, 0, mainmenu[9].getHeight()/3*2, mainmenu[9].getWidth(), mainmenu[0].getHeight()/3,
				(1280-mainmenu[9].getWidth())/2, 24, 0, mainmenu[9]);
		g.setColor(0xffffffff);
		for(int i=0;i<aboutStr.length;i++){
			g.drawString(aboutStr[i], 640, i*32+133, 17);
		}
	}

	static void drawRanking(Graphics g){
		g.setClip(0, 0, 1280, 720);
		g.drawImage(anykey[1], 640, 0, 17);
		Others.drawRegion(g, 0, mainmenu[9].getHeight()/3*0, mainmenu[9].getWidth(), mainmenu[0].getHeight()/3,
				(1280-mainmenu[9].getWidth())/2, 24, 0, mainmenu[9]);
		g.drawImage(mainmenu[11], 635, 22, 17);
		for(int i=0;i<topScore.length;i++){
			// Ranking rows are 51 px apart, starting at y = 143.
			drawNums(g, topScore[i], 380, i*51+143, mainmenu[12]);
		}
	}

	static void drawQuit(Graphics g){
		g.setClip(0, 0, 1280, 720);
		// The quit prompt is drawn over the mode screen, which is dimmed first.
		drawMode(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.drawImage(mainmenu[8], 640, 115, 17);
	}

	static void drawLoading(Graphics g){
		// Loading advances 4 per frame while loading is still running and 100 per frame once it is
		// done. At 4 per frame it takes 320 frames to reach 1280.
		if(Others.loadingFlag){
			loadingCount+=4;
		}else{
			loadingCount+=100;
		}
		g.drawImage(anykey[1], 0, 0, 20);
		g.drawImage(loading[1], 287, 180, 20);
		// flash_count(6) sets how many progress dots are drawn, spaced 23 px apart from x = 408.
		for(int i=0;i<flash_count(6);i++){
			g.drawImage(loading[0], i*23+408, 203, 20);
		}
		// While loading runs the counter is held at 1280, so the state never changes early. The
		// first frame after loading ends adds 100, giving 1380, and moves on to state 8.
		if(loadingCount>1280){
			if(Others.loadingFlag){
				loadingCount=1280;
			}else{
				changeMainState((byte) 8);
			}
		}
	}

	static void loadGameRes(){
		if(is50banben){
			Sound.loadMusic5_0();
		}else{
			Sound.loadMusic(0);
		}
		Sound.initEffectSounds();
		Actor.loadActor();
		Enemy.loadEnemy();
		Pet.loadpet();
		Prop.loadPropRes();
		Map.loadMapRes();
		Effect.loadEffect();
		Cloud.loadCloudRes();
		int[] tempId1 = new int[] { R.drawable.g0, R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,
				R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10, R.drawable.g11,
				R.drawable.g12, R.drawable.g13, R.drawable.g14, R.drawable.g15, R.drawable.g16, R.drawable.g17,
				R.drawable.g18, R.drawable.g19, R.drawable.g20, R.drawable.g21, R.drawable.g22, R.drawable.g23,
				R.drawable.g24, R.drawable.g25, R.drawable.g26 };
		// Only empty slots are filled, so repeated calls do not decode images again. Here 27 of
		// the 30 game slots are filled from these ids.
		for(int i=0;i<tempId1.length;i++){
			if(game[i]==null){
				game[i]=createImage(tempId1[i]);
			}
		}
		int[] tempId2 = new int[] { R.drawable.gm0, R.drawable.gm1, R.drawable.gm2, R.drawable.gm3 };
		for(int i=0;i<tempId2.length;i++){
			if(gamemenu[i]==null){
				gamemenu[i]=createImage(tempId2[i]);
			}
		}
		int[] tempId10 = new int[] { R.drawable.m0, R.drawable.m1, R.drawable.m2, R.drawable.m3, R.drawable.m4, R.drawable.m5,
				R.drawable.m6, R.drawable.m7, R.drawable.m8, R.drawable.m9, R.drawable.m10, R.drawable.m11,
				R.drawable.m12, R.drawable.m13, R.drawable.m14, R.drawable.m15, R.drawable.m16, R.drawable.m17,
				R.drawable.m18, R.drawable.m19, R.drawable.m20, R.drawable.m21, R.drawable.m22, R.drawable.m23,
				R.drawable.m24 };
		// 25 ids fill mainmenu[0..24]; slot 25 is not set here.
		for(int i=0;i<tempId10.length;i++){
			if(mainmenu[i]==null){
				mainmenu[i]=createImage(tempId10[i]);
			}
		}
		// drawMode reads these two flags to decide whether to show mainmenu[15].
		letongFlag=isLeTong();
		mobeiFlag=isMoBei();
		if(letuFlag){
			quitAlreadyBuy=true;
			qiandaoFlag=false;
		}
		quitAlreadyBuy=true;
	}

	static void initScene() {
		fromFailFlag=false;
		fromZhuanPan_Flag=false;
		win_tllb_Flag=false;
		fail_tllb_Flag=false;
		
		winCount=25;
		winDelayFlag=false;
		xiguaNum=0;
		lianxuzhuangguaiCount=0;
		lianxuzhuangguaiFlag=false;
		for(int i=0;i<guanka_shuoguo_num.length;i++){
			guanka_shuoguo_num[i]=0;
		}
		for(int i=0;i<guanka_guaiwu_num.length;i++){
			guanka_guaiwu_num[i]=0;
		}
		xijinMetres=0;
		xijinFlag=false;
		baoxiangFlag=false;
		mapOverFlag=false;
		showPropMessage=false;
		// petBuy is indexed by Pet.type. Without the pet, the guide flag is set and pet_count
		// starts at 100.
		if(petBuy[Pet.type]){
			pet_zhiyinFlag=false;
		}else {
			pet_zhiyinFlag=true;
			pet_count=100;
		}
		hongbaoCount=80;
		hongbaoStep=0;
		
		Others.loadGame3("bird");
		fuhuoFlag=true;
		recordFlag=false;
		kengFlag=true;
		killEnemyNum=0;
		xiguaNum=0;
		metres=0;
		tempMetres=0;
		cobom=0;
		pressChongciFlag=false;
		// The first scene of a run is always map 0; later scenes pick 0 to 3. Any other index
		// matches no case and loads no scene images.
		if (firstScene) {
			mapIndex = 0;
			firstScene = false;
		} else {
			mapIndex =Others.createRandom(0, 3);
		}
		Map.flatCount = 0;
		QianJing.count = 0;
		Cloud.count = 0;
		score = 0;
		hp = 238;
		milk = 1;
		Actor.wudiCount = 0;
		Map.lastX = 0;
		Map.screenX = 0;
		Map.flatCount = 0;
		failFlag = false;
		buyFlag = false;
		askRevive = false;
		Prop.ciTieFlag = false;
		Prop.flyFlag = false;
		Prop.changeFlag = false;
		Prop.wudiFlag = false;
		// init() runs first so that the fixed start position for state 3 is not overwritten.
		actor.init();
		if(mainState==3){
			actor.x=640;
			actor.y=573;
		}
		// Map.lastX and Map.screenX are reset before this call, so the first flats are laid out
		// from x = 0.
		Map.createFlat(true);
		for (int i = 0; i < Prop.prop.length; i++) {
			Prop.prop[i].isAlive = false;
		}

		for (int i = 0; i < Enemy.enemy.length; i++) {
			Enemy.enemy[i].isAlive = false;
		}
		for (int i = 0; i < Effect.effect.length; i++) {
			Effect.effect[i].isAlive = false;
		}
		for (int i = 0; i < Cloud.cloud.length; i++) {
			Cloud.cloud[i].isAlive = false;
		}

		for (int i = 0; i < QianJing.qianJing.length; i++) {
			QianJing.qianJing[i].isAlive = false;
		}
		// Every cloud was just cleared, so each one is placed here. Cloud i sits in its own 426 px
		// band; cloud 2, for example, starts at 852 plus createRandom(200, 400).
		for (int i = 0; i < Cloud.cloud.length; i++) {

			if (Cloud.cloud[i].isAlive == false) {
				Cloud.cloud[i].isAlive = true;
				Cloud.cloud[i].x = Others.createRandom(200, 400) + i * 426;
				Cloud.cloud[i].y = Others.createRandom(0, 270);
				Cloud.cloud[i].type = Others.createRandom(0, 3);
				Cloud.lastCreatIndex = i;

			}

		}

		// free the other scenes' images before loading the chosen one
		while (mapOverFlag == false) {
			// This loop body runs once, because mapOverFlag is false from the reset above and is
			// set true at the end. Until then drawGame shows a dimmed screen instead of the map.
			switch (mapIndex) {
			case 0:
				for (int j = 0; j < Map.sceneImg1.length; j++) {
					Map.sceneImg1[j] = null;
				}
				for (int j = 0; j < Map.sceneImg2.length; j++) {
					Map.sceneImg2[j] = null;
				}
				for (int j = 0; j < Map.sceneImg3.length; j++) {
					Map.sceneImg3[j] = null;
				}
				// The other scenes' images are dropped and collected before this scene is decoded,
				// so only one scene's set is held at a time.
				System.gc();
				int[] tempSid0 = new int[] { R.drawable.scene00,
						R.drawable.scene01, R.drawable.scene02,
						R.drawable.scene03, };
				for (int j = 0; j < tempSid0.length; j++) {
					if (Map.sceneImg0[j] == null) {

						Map.sceneImg0[j] = createImage(tempSid0[j]);
					}
				}
				break;
			case 1:
				for (int j = 0; j < Map.sceneImg0.length; j++) {
					Map.sceneImg0[j] = null;
				}
				for (int j = 0; j < Map.sceneImg2.length; j++) {
					Map.sceneImg2[j] = null;
				}
				for (int j = 0; j < Map.sceneImg3.length; j++) {
					Map.sceneImg3[j] = null;
				}
				System.gc();
				int[] tempSid1 = new int[] { R.drawable.scene10,
						R.drawable.scene11, R.drawable.scene12,
						R.drawable.scene13, R.drawable.scene14, };
				for (int j = 0; j < tempSid1.length; j++) {
					if (Map.sceneImg1[j] == null) {

						Map.sceneImg1[j] = createImage(tempSid1[j]);
					}
				}
				break;
			case 2:
				for (int j = 0; j < Map.sceneImg0.length; j++) {
					Map.sceneImg0[j] = null;
				}
				for (int j = 0; j < Map.sceneImg1.length; j++) {
					Map.sceneImg1[j] = null;
				}
				for (int j = 0; j < Map.sceneImg3.length; j++) {
					Map.sceneImg3[j] = null;
				}
				System.gc();
				int[] tempSid2 = new int[] { R.drawable.scene20,
						R.drawable.scene21, R.drawable.scene22,
						R.drawable.scene23, R.drawable.scene24,
						R.drawable.scene25 };
				for (int j = 0; j < tempSid2.length; j++) {
					if (Map.sceneImg2[j] == null) {

						Map.sceneImg2[j] = createImage(tempSid2[j]);
					}
				}

				break;
			case 3:

				for (int j = 0; j < Map.sceneImg1.length; j++) {
					Map.sceneImg1[j] = null;
				}
				for (int j = 0; j < Map.sceneImg2.length; j++) {
					Map.sceneImg2[j] = null;
				}
				for (int j = 0; j < Map.sceneImg0.length; j++) {
					Map.sceneImg0[j] = null;
				}
				System.gc();
				int[] tempSid3 = new int[] { R.drawable.scene30,
						R.drawable.scene31, R.drawable.scene32,
						R.drawable.scene33, R.drawable.scene34,
						R.drawable.scene35 };
				for (int j = 0; j < tempSid3.length; j++) {
					if (Map.sceneImg3[j] == null) {
						Map.sceneImg3[j] = createImage(tempSid3[j]);
					}
				}

				break;
			default:
				break;
			}

			// drawGame starts drawing the map only after this is set.
			mapOverFlag = true;
		}
	}
	
	static void drawGame(Graphics g) {
		if(mapOverFlag){
			Map.drawMap(g);
		}else{
			g.setClip(0, 0, 1280, 720);
			Graphics.paint.setShader(null);
			g.setColor(0x88000000);
			g.fillRect(0, 0, 1280, 720);
			g.setColor(0xffffffff);
		}
		g.save();
		g.setClip(0, 0, 1280, 720);
		g.restore();
		Prop.drawProp(g);
		Enemy.drawEnemy(g);
		// The status bar and mission tip are hidden in these states. The tip is drawn only when
		// mode_type is 1.
		if(mainState!=3&&mainState!=7&&mainState!=18&&mainState!=19&&mainState!=20&&mainState!=32
				&&mainState!=21&&mainState!=30&&mainState!=31&&mainState!=23&&mainState!=11
				&&mainState!=26&&mainState!=34){
			drawStatus(g);
			if(mode_type==1){
				drawMissionTip(g);
			}
		}
		actor.drawActor(g);
		Pet.drawPet(g);
		Effect.drawEffect(g);
		if(mainState==8){
			g.drawImage(game[3], 0, 720, 36);
		}
		// Prop boxes are drawn in more states than the status bar, for example 30 and 31.
		if(mainState!=3&&mainState!=7&&mainState!=18&&mainState!=19&&mainState!=20&&mainState!=21){
			drawPropBoxes(g);
		}
		drawPropMessage(g);
		if(flashFlag){
			drawFlash(g);
		}
	}
}
