/*
 * Builds and draws a side-scrolling level: a pool of 60 reusable tiles forms platforms, and a
 * layered backdrop scrolls behind them. updateMap advances the shared camera screenX, retires
 * tiles that have scrolled off to the left and calls createFlat, which places the next platform at
 * lastX + distance once enough slots are free. createPropAndEnemy is called once per platform to
 * spawn props and enemies at offsets from its left tile. drawMap paints the background, clouds,
 * parallax layers and QianJing items, and then the live tiles. loadMapRes must run first, because
 * the other methods dereference every map slot without checking for null.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.beldatra.mnkp.yyh.R;

public class Map {
	/**
	 * Platform lengths counted in 82-pixel tiles; createPropAndEnemy switches on these exact
	 * values, so any other length spawns nothing.
	 */
	static final int len0 = 6;
	static final int len1 = 8;
	static final int len2 = 10;
	static final int len3 = 12;
	static final int len4 = 18;
	
	/**
	 * x and y are the tile's bottom centre in world pixels, as getRect shows; type selects mapImg
	 * 0, 1 or 2 for the left edge, middle or right edge.
	 */
	int type, x, y, width, height;
	boolean isAlive;
	/**
	 * Camera offset in world pixels; getActualX and getActualY subtract it to get screen
	 * coordinates.
	 */
	static int screenX, screenY;
	/**
	 * Generator state shared between calls: distance is the gap from the last platform's left tile
	 * to the next one's, lastX is that left tile's x, and flatCount counts completed platforms.
	 */
	static int distance, flatCount, flatY, lastX;
	static Bitmap xijinMap;
	static Map[] map = new Map[60];
	static Bitmap[] mapImg = new Bitmap[5];
	static Bitmap[] sceneImg0 = new Bitmap[4], sceneImg1 = new Bitmap[5], sceneImg2 = new Bitmap[6], sceneImg3 = new Bitmap[6];

	/**
	 * Re-arms a pooled tile in place rather than allocating one; every tile gets the fixed 82x79
	 * size.
	 */
	void init(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;

		width = 82;
		height = 79;
		isAlive = true;
	}

	/**
	 * isStart kills every tile, then lays a 20-tile platform one tile right of the camera;
	 * otherwise the new platform starts distance past the previous one.
	 */
	static void createFlat(boolean isStart) {
		if (isStart) {
			for (int i = 0; i < map.length; i++) {
				map[i].isAlive = false;
			}
		}

		// Building stops once more than 24 tiles are alive. That leaves at least 36 of the 60
		// slots free, which is more than the longest platform of 20 tiles, so the placement loop
		// below can always finish.
		int n = 0;
		for (int i = 0; i < map.length; i++) {
			if (map[i].isAlive) {
				n++;
				if (n > 24) {
					return;
				}
			}
		}
		int flatLenY = 87;
		int y;
		// Height of the new platform: the first sits at 720 and the second at 633. Later ones are
		// 43 times a random factor from 2 to 8 above 720; for example, a factor of 5 gives 720 -
		// 215 = 505.
		if (flatCount == 0) {
			y = 720;
		} else if (flatCount == 1) {
			y = 720 - flatLenY;
		} else {
			int screenFlatY = Others.createRandom(2, 8);
			y = 720 - screenFlatY * 43;
		}
		if (MyCanvas.mainState == MyCanvas.MAINMENU) {
			y = 660;
		}

		// Records y - 65 for the platform just chosen, before the len4 case below can move y to
		// 508.
		flatY = y - 65;

        // Repeated entries weight the draw: len0 appears 5 times out of 14, len1 4 times, len2 3
        // times and len3 twice.
        int[] flatlens = {len0,len0,len0,len0,len0,len1,len1,len1,len1,len2,len2,len2,len3,len3};
		int len = flatlens[Others.createRandom(0, flatlens.length - 1)];
		// Forces a len4 platform as the 20th, and again whenever flatCount is above 20 and a
		// multiple of 50 (50, 100, 150 and so on); those platforms sit at y 508.
		if ((flatCount == 20) || (flatCount > 20 && (flatCount % 50 == 0)) ) {
			len = len4;
		}
			
		if (len == len4) {
			y = 508;
		}
		int i = 0;
		int width = 82;
		int x = Map.screenX + width;
		// The order of overrides matters: isStart, MAINMENU and xijinFlag each replace len in
		// turn, so xijinFlag wins with 18. Because 18 equals len4, createPropAndEnemy then spawns
		// only the type 5 prop.
		if (!isStart) {
			x = Map.lastX + distance;
		} else {
			len = 20;
		}
		if (MyCanvas.mainState == MyCanvas.MAINMENU) {
			len = 20;
		}
		if (MyCanvas.xijinFlag) {
			len = 18;
		}
		
		// Spawning happens before the tiles are placed, using the left tile's x and the platform's
		// y.
		createPropAndEnemy(len, x, y);

		// Reuse free slots for the tiles of the new platform: left edge, middle, right edge
		for (int j = 0; j < map.length; j++) {
			if (!map[j].isAlive) {
				// Tile i lands at x + i * 82. The first records lastX for the next call, and the
				// last one becomes the right edge; a 6-tile platform at x = 1000 gets tiles at
				// 1000, 1082, … 1410.
				if (i == 0) {
					map[j].init(0, x, y);
					Map.lastX = map[j].x;

				} else if (i == len - 1) {
					map[j].init(2, x + i * width, y);

				} else {
					map[j].init(1, x + i * width, y);
				}
				if (++i >= len) {
					flatCount++;

					// Gap to the next platform: the platform's own width plus 0 to 4 extra tiles
					// plus 40. For example, len 8 with 2 extra tiles gives 656 + 164 + 40 = 860.
					int randomDis = Others.createRandom(0, 4) * width;
					distance = len * width + randomDis + 40;
					// In mainState MAINMENU every platform is 20 tiles at y 660, 1640 apart, and
					// flatCount restarts at 0 each time.
					if (MyCanvas.mainState == MyCanvas.MAINMENU) {
						distance = 1640;
						flatCount = 0;
					}
					return;
				}
			}
		}
	}

	/**
	 * Picks a random layout for the platform's length, spawning props through Prop.createProp and
	 * enemies through Enemy.createEnemy. Positions are offsets from the left tile at x and the
	 * platform surface at y.
	 */
	static void createPropAndEnemy(int len, int x, int y) {
		switch (len) {
		case len0:
		
			int which = Others.createRandom(0,10);
	
			switch (which) {
			case 0:
				Prop.createProp(x+69, y-90, 0);
				break;
			case 1:
				Prop.createProp(x+69, y-200+Others.createRandom(-20,20), 0);
				break;
			case 2:
				Prop.createProp(x+201, y-240, 1);
				break;
			case 3:
				// Airborne enemies are picked as type 0 or 2 at random, while those placed at y -
				// 80 use type 1 or 3.
				Enemy.createEnemy(x+200, y-150+Others.createRandom(0,40), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 4:
				Prop.createProp(x+69, y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+200, y-330+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 5:
				Prop.createProp(x+69, y-90, 0);
				Enemy.createEnemy(x+200, y-210+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 6:
				Enemy.createEnemy(x+200, y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 7:
				Prop.createProp(x+69, y-230-Others.createRandom(0,40), 0);
				Enemy.createEnemy(x+200, y-80, 1);
				break;
			case 8:
				Prop.createProp(x+69, y-240-Others.createRandom(0,40), 0);
				Enemy.createEnemy(x+200, y-80, 3);
				break;
			case 9:
				Prop.createProp(x+200, y-84-Others.createRandom(0,220), 4);
				break;
	
			}
			break;
		case len1:
			int which1 = Others.createRandom(0,10);
	
			switch (which1) {
			case 0:
				// len1 layouts repeat the len0 ones, but cases 0 to 4 are shifted one tile (82)
				// further right, and every x is jittered by up to one tile either way.
				Prop.createProp(x+69+82+Others.createRandom(-82, 82), y-90, 0);
				break;
			case 1:
				Prop.createProp(x+69+82+Others.createRandom(-82, 82), y-200+Others.createRandom(-20,20), 0);
				break;
			case 2:
				Prop.createProp(x+201+82+Others.createRandom(-82, 82), y-160+Others.createRandom(-20,20), 3);
				break;
			case 3:
				Enemy.createEnemy(x+200+82+Others.createRandom(-82, 82), y-150+Others.createRandom(0,40), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 4:
				Prop.createProp(x+69+82+Others.createRandom(-82, 82), y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+200+82+Others.createRandom(-82, 82), y-330+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 5:
				Prop.createProp(x+69+Others.createRandom(-82, 82), y-90, 0);
				Enemy.createEnemy(x+200+Others.createRandom(-82, 82), y-210+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 6:
				Enemy.createEnemy(x+200+Others.createRandom(-82, 82), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 7:
				Prop.createProp(x+69+Others.createRandom(-82, 82), y-230-Others.createRandom(0,40), 0);
				Enemy.createEnemy(x+200+Others.createRandom(-82, 82), y-80, 1);
				break;
			case 8:
				Prop.createProp(x+69+Others.createRandom(-82, 82), y-240-Others.createRandom(0,40), 0);
				Enemy.createEnemy(x+200+Others.createRandom(-82, 82), y-80, 3);
				break;
			case 9:
				Prop.createProp(x+200+Others.createRandom(-82, 82), y-84-Others.createRandom(0,220), 4);
				break;
			}
			break;
		case len2:
			int which2 = Others.createRandom(0,11);
			switch (which2) {
			
			// Here the enemy is placed either well right of the prop or at x - 120, that is, left
			// of the platform's first tile.
			case 0:
				Prop.createProp(x, y-90, 0);
				Enemy.createEnemy(x+200+500, y-280+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 1:
				Prop.createProp(x+69+410-41, y-90, 0);
				Enemy.createEnemy(x-120-Others.createRandom(-20,20), y-260+Others.createRandom(-40,40), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 2:
				Prop.createProp(x, y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+200+500, y-280+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 3:
				Prop.createProp(x+69+410-41, y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x-120-Others.createRandom(-20,20), y-260+Others.createRandom(-40,40), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 4:
				Prop.createProp(x, y-90, 0);
				Enemy.createEnemy(x+600+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 5:
				Prop.createProp(x+400+Others.createRandom(0,60), y-90, 0);
				Enemy.createEnemy(x+40+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 6:
				Prop.createProp(x, y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+600+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 7:
				Prop.createProp(x+400+Others.createRandom(0,60), y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+40+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 8:
				Prop.createProp(x+69+164+Others.createRandom(-240, 240), y-90, 0);
				break;
			case 9:
				Prop.createProp(x+69+164+Others.createRandom(-240, 240), y-280+Others.createRandom(-60,20), 0);
				break;
			
				
			case 10:
				Prop.createProp(x+201+82+82+Others.createRandom(-82, 82), y-160+Others.createRandom(-20,20), 3);
				break;
				
			
			}
			break;
		case len3:
			int which3 = Others.createRandom(0,11);
			switch (which3) {
			
			// len3 layouts are the len2 ones with the right-hand positions moved a further 84
			// pixels, which roughly covers the two extra tiles.
			case 0:
				Prop.createProp(x, y-90, 0);
				Enemy.createEnemy(x+200+500+84, y-280+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 1:
				Prop.createProp(x+69+410-41+84, y-90, 0);
				Enemy.createEnemy(x-120-Others.createRandom(-20,20), y-260+Others.createRandom(-40,40), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 2:
				Prop.createProp(x, y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+200+500+84, y-280+Others.createRandom(-20,20), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 3:
				Prop.createProp(x+69+410-41+84, y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x-120-Others.createRandom(-20,20), y-260+Others.createRandom(-40,40), Others.createRandom(0,1)==0 ? 0 : 2);
				break;
			case 4:
				Prop.createProp(x, y-90, 0);
				Enemy.createEnemy(x+600+84+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 5:
				Prop.createProp(x+400+84+Others.createRandom(0,60), y-90, 0);
				Enemy.createEnemy(x+40+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 6:
				Prop.createProp(x, y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+600+84+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 7:
				Prop.createProp(x+400+84+Others.createRandom(0,60), y-200+Others.createRandom(-20,20), 0);
				Enemy.createEnemy(x+40+Others.createRandom(0,80), y-80, Others.createRandom(0,1)!=0 ? 3 : 1);
				break;
			case 8:
				Prop.createProp(x+69+164+84+Others.createRandom(-240, 240), y-90, 0);
				break;
			case 9:
				Prop.createProp(x+69+164+84+Others.createRandom(-240, 240), y-280+Others.createRandom(-60,20), 0);
				break;
			
				
			case 10:
				Prop.createProp(x+201+82+82+84+Others.createRandom(-82, 82), y-160+Others.createRandom(-20,20), 3);
				break;
				
			
			}
			
		break;
		case len4:
			// A len4 platform gets a single type 5 prop and never an enemy.
			Prop.createProp(x, y, 5);
			break;
		}
		// With xijinFlag set, every live enemy is cleared after spawning, including any from
		// earlier platforms.
		if (MyCanvas.xijinFlag) {
			for (int i = 0; i < Enemy.enemy.length; i++) {
				if (Enemy.enemy[i].isAlive) {
					Enemy.enemy[i].isAlive = false;
				}
			}
		}
	}

	/**
	 * Paints only live tiles, in pool order rather than world order.
	 */
	static void drawFlat(Graphics g) {
		for (int i = 0; i < map.length; i++) {
			if (map[i].isAlive) {
				map[i].paint(g);
			}
		}
	}

	void paint(Graphics g) {
		g.drawImage(mapImg[type], getActualX(x), getActualY(y), 33);

	}

	/**
	 * Returns {left, top, width, height} in world pixels, treating (x, y) as the tile's bottom
	 * centre; for example, x = 500 and y = 720 give {459, 641, 82, 79}.
	 */
	int[] getRect() {
		int x = this.x;
		int y = this.y;

		return new int[] { x - width / 2, y - height, width, height };
	}

	static int getActualX(int x) {
		return x - screenX;
	}

	static int getActualY(int y) {
		return y - screenY;
	}

	/**
	 * Fills null map and QianJing slots with fresh objects and loads the three tile images, and
	 * also mapImg 3 and 4 when is50banben is set. Slots that already exist are kept, so repeated
	 * calls reuse the pool. Any exception is only printed, and the slots left after the failing
	 * step stay null.
	 */
	static void loadMapRes() {
		try {
			xijinMap = MyCanvas.createImage(R.drawable.xijinmap);
			for (int i = 0; i < map.length; i++) {
				if (map[i] == null) {
					map[i] = new Map();
				}
			}
			for (int i = 0; i < QianJing.qianJing.length; i++) {
				if (QianJing.qianJing[i] == null) {
					QianJing.qianJing[i] = new QianJing();
				}
			}
			int[] tempId = { R.drawable.map0, R.drawable.map1,
					R.drawable.map2 };
			for (int i = 0; i < tempId.length; i++) {
				if (mapImg[i] == null) {
					mapImg[i] = MyCanvas.createImage(tempId[i]);
				}
			}
			if (MyCanvas.is50banben) {
				mapImg[3] = MyCanvas.createImage(R.drawable.map3);
				mapImg[4] = MyCanvas.createImage(R.drawable.map4);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static void updateMap() {
		// Runs once per update: the camera moves by the actor's speedX, and then tiles more than
		// 100 pixels left of the camera are freed for reuse.
		Map.screenX += MyCanvas.actor.speedX;

		for (int i = 0; i < map.length; i++) {
			if (map[i].x < Map.screenX - 100) {
				map[i].isAlive = false;
			}
		}
		// Called on every update; it returns at once while more than 24 tiles are alive, so a new
		// platform appears only after enough old tiles have been retired.
		Map.createFlat(false);
		
		// Spawns a QianJing item each time the camera enters a new 1000-pixel band; for example,
		// when count is 3, screenX 3000 to 3999 triggers one spawn and count becomes 4.
		if (screenX / 1000 == QianJing.count) {
			QianJing.createQianJing();
			QianJing.count++;
		}
	}

	
	static void drawMap(Graphics g) {
		// Draw order is back to front: the sky image or gradient, the clouds, the parallax strips,
		// the QianJing items and finally the tiles.
		if (MyCanvas.xijinFlag) {
			if (MyCanvas.is50banben) {
				g.drawImage(mapImg[3], 0,0, 20);
			} else {
				Shader mShasder =new LinearGradient(0, 0, 0, 720,  0xff852561,0xfffde145, Shader.TileMode.CLAMP);       
				        Graphics.paint.setShader(mShasder);
				        
				        g.fillRect(0, 0, 1280, 720);
			}
			Cloud.drawCloud(g);
			
			
			// Each strip is drawn at 0, w and 2w minus the scrolled offset, so copies abut as it
			// wraps. This strip moves at a quarter of the camera speed; for example, w = 800 and
			// screenX = 4000 give 1000 % 800 = 200, so the copies sit at -200, 600 and 1400.
			g.drawImage(xijinMap, 0-screenX/4%xijinMap.getWidth(), Map.getActualY(540-178), 20);
			g.drawImage(xijinMap,  xijinMap.getWidth()-screenX/4%xijinMap.getWidth(), Map.getActualY(540-178), 20);
			g.drawImage(xijinMap,  xijinMap.getWidth()*2-screenX/4%xijinMap.getWidth(), Map.getActualY(540-178), 20);
		} else {
			switch (MyCanvas.mapIndex) {
			case 0:
				if (MyCanvas.is50banben) {
					g.drawImage(mapImg[3], 0,0, 20);
				} else {
					Shader mShasder =new LinearGradient(0, 0, 0, 720,  0xff208e77,0xff85bab2, Shader.TileMode.CLAMP);       
			        Graphics.paint.setShader(mShasder);
			        
			        g.fillRect(0, 0, 1280, 720);
				}
				 
				Cloud.drawCloud(g);
				
				
				 // Scenery rows stack upward from the bottom edge: the near strip's top sits h1
				 // above 720, and the far strip sits h2 above that, lowered by 30.
				 int h1 = sceneImg0[0].getHeight();
				 int h2 = sceneImg0[1].getHeight();
					
					// The far strip scrolls at screenX / 6, while the near strip below moves with
					// the camera at full speed.
					g.drawImage(sceneImg0[1], 0-screenX/6%sceneImg0[1].getWidth(),getActualY( 720-h1-h2+30), 20);
					g.drawImage(sceneImg0[1],  sceneImg0[1].getWidth()-screenX/6%sceneImg0[1].getWidth(), getActualY(720-h1-h2+30), 20);
					g.drawImage(sceneImg0[1],  sceneImg0[1].getWidth()*2-screenX/6%sceneImg0[1].getWidth(), getActualY(720-h1-h2+30), 20);
				
				g.drawImage(sceneImg0[0], 0-screenX%sceneImg0[0].getWidth(),getActualY( 720-h1), 20);
				g.drawImage(sceneImg0[0],  sceneImg0[0].getWidth()-screenX%sceneImg0[0].getWidth(), getActualY(720-h1), 20);
				g.drawImage(sceneImg0[0],  sceneImg0[0].getWidth()*2-screenX%sceneImg0[0].getWidth(), getActualY(720-h1), 20);
				
				// Each live QianJing item advances its own state here, once per drawMap call, and
				// is then drawn with its bottom at 720 + y using the image that matches its type.
				for (int i = 0; i < QianJing.qianJing.length; i++) {
					if (QianJing.qianJing[i].isAlive) {
						QianJing.qianJing[i].update();
						switch (QianJing.qianJing[i].type) {
						case 0:
							g.drawImage(sceneImg0[2], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg0[2].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						case 1:
							g.drawImage(sceneImg0[3], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg0[3].getHeight()+QianJing.qianJing[i].y), 17);
							break;
			
						default:

						}
					}
				}
				
				break;
			case 1:
				if (MyCanvas.is50banben) {
					g.drawImage(mapImg[3], 0,0, 20);
				} else {
					Shader mShasder1 =new LinearGradient(0, 0, 0, 720,  0xff208e77,0xff85bab2, Shader.TileMode.CLAMP);       
					Graphics.paint.setShader(mShasder1);
			        
			        g.fillRect(0, 0, 1280, 720);
				}
				 
				Cloud.drawCloud(g);
				
				 int h11 = sceneImg1[2].getHeight();
				 // The three strips scroll at 1/6, 1/3 and full camera speed from back to front;
				 // each sits on the one in front of it, at fixed spacings of 118 and 178 pixels.
				 int h21 = 540-422;
				 int h31 = 540-362;
				g.drawImage(sceneImg1[0], 0-screenX/6%sceneImg1[0].getWidth(),getActualY( 720-h11-h21-h31), 20);
				g.drawImage(sceneImg1[0],  sceneImg1[0].getWidth()-screenX/6%sceneImg1[0].getWidth(), getActualY(720-h11-h21-h31), 20);
				g.drawImage(sceneImg1[0],  sceneImg1[0].getWidth()*2-screenX/6%sceneImg1[0].getWidth(), getActualY(720-h11-h21-h31), 20);
				
				g.drawImage(sceneImg1[1], 0-screenX/3%sceneImg1[1].getWidth(),getActualY( 720-h11-h21), 20);
				g.drawImage(sceneImg1[1],  sceneImg1[1].getWidth()-screenX/3%sceneImg1[1].getWidth(), getActualY(720-h11-h21), 20);
				g.drawImage(sceneImg1[1],  sceneImg1[1].getWidth()*2-screenX/3%sceneImg1[1].getWidth(), getActualY(720-h11-h21), 20);
				
				g.drawImage(sceneImg1[2], 0-screenX%sceneImg1[2].getWidth(),getActualY( 720-h11), 20);
				g.drawImage(sceneImg1[2],  sceneImg1[2].getWidth()-screenX%sceneImg1[2].getWidth(), getActualY(720-h11), 20);
				
				
				for (int i = 0; i < QianJing.qianJing.length; i++) {
					if (QianJing.qianJing[i].isAlive) {
						QianJing.qianJing[i].update();
						switch (QianJing.qianJing[i].type) {
						case 0:
							g.drawImage(sceneImg1[3], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg1[3].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						case 1:
							g.drawImage(sceneImg1[4], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg1[4].getHeight()+QianJing.qianJing[i].y), 17);
							break;
			
						default:

						}
					}
				}
				break;
			case 2:
				if (MyCanvas.is50banben) {
					g.drawImage(mapImg[4], 0,0, 20);
				} else {
					Shader mShasder1 =new LinearGradient(0, 0, 0, 720,  0xffc148a9,0xffd9bdcd, Shader.TileMode.CLAMP);       
					Graphics.paint.setShader(mShasder1);
					g.fillRect(0, 0, 1280, 720);
				}
				
				Cloud.drawCloud(g);
				int h12 = sceneImg2[2].getHeight();
				 int h22 = 540-20;
				g.drawImage(sceneImg2[0], 0-screenX/6%sceneImg2[0].getWidth(),getActualY( 540-20), 20);
				g.drawImage(sceneImg2[0],  sceneImg2[0].getWidth()-screenX/6%sceneImg2[0].getWidth(), getActualY(540-20), 20);
				
				g.drawImage(sceneImg2[1], 0-screenX/3%sceneImg2[1].getWidth(),getActualY( 720-h12-h22), 20);
				g.drawImage(sceneImg2[1],  sceneImg2[1].getWidth()-screenX/3%sceneImg2[1].getWidth(), getActualY(720-h12-h22), 20);
				
				g.drawImage(sceneImg2[2], 0-screenX%sceneImg2[2].getWidth(),getActualY( 720-h12), 20);
				g.drawImage(sceneImg2[2],  sceneImg2[2].getWidth()-screenX%sceneImg2[2].getWidth(), getActualY(720-h12), 20);
				
				for (int i = 0; i < QianJing.qianJing.length; i++) {
					if (QianJing.qianJing[i].isAlive) {
						QianJing.qianJing[i].update();
						switch (QianJing.qianJing[i].type) {
						case 0:
							g.drawImage(sceneImg2[3], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg2[3].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						case 1:
							g.drawImage(sceneImg2[4], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg2[4].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						case 2:
							g.drawImage(sceneImg2[5], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg2[5].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						default:

						}
					}
				}
				break;
			case 3:
				if (MyCanvas.is50banben) {
					g.drawImage(mapImg[3], 0,0, 20);
				} else {
					Shader mShasder1 =new LinearGradient(0, 0, 0, 720,  0xff208e77,0xff85bab2, Shader.TileMode.CLAMP);       
					Graphics.paint.setShader(mShasder1);
					g.fillRect(0, 0, 1280, 720);
				}
				
				Cloud.drawCloud(g);
				int h13 = sceneImg3[2].getHeight();
				 int h23 = 630;
				g.drawImage(sceneImg3[0], 0-screenX/6%sceneImg3[0].getWidth(),getActualY( 540-20), 20);
				g.drawImage(sceneImg3[0],  sceneImg3[0].getWidth()-screenX/6%sceneImg3[0].getWidth(), getActualY(540-20), 20);
				
				g.drawImage(sceneImg3[1], 0-screenX/3%sceneImg3[1].getWidth(),getActualY( 720-h13-h23), 20);
				g.drawImage(sceneImg3[1],  sceneImg3[1].getWidth()-screenX/3%sceneImg3[1].getWidth(), getActualY(720-h13-h23), 20);
				
				g.drawImage(sceneImg3[2], 0-screenX%sceneImg3[2].getWidth(),getActualY( 720-h13), 20);
				g.drawImage(sceneImg3[2],  sceneImg3[2].getWidth()-screenX%sceneImg3[2].getWidth(), getActualY(720-h13), 20);
				
				
				for (int i = 0; i < QianJing.qianJing.length; i++) {
					if (QianJing.qianJing[i].isAlive) {
						QianJing.qianJing[i].update();
						switch (QianJing.qianJing[i].type) {
						case 0:
							g.drawImage(sceneImg3[3], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg3[3].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						case 1:
							g.drawImage(sceneImg3[4], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg3[4].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						case 2:
							g.drawImage(sceneImg3[5], Map.getActualX(QianJing.qianJing[i].x), Map.getActualY(720-sceneImg3[5].getHeight()+QianJing.qianJing[i].y), 17);
							break;
						default:

						}
					}
				}
				break;
			default:
				break;
			}
			
		}
		// Tiles are painted last so they cover the scenery; in xijinFlag mode no tiles are painted
		// at all.
		if (!MyCanvas.xijinFlag) {
			
			drawFlat(g);
		}
		
	}

}
