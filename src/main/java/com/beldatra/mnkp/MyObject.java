/*
 * Base class for game sprites. It holds position, speed, status and animation counters, while
 * subclasses supply the animation tables through the abstract lookups. paint resolves status to
 * action, then to cartoon, then to frame data, and draws each four-short piece, flipped according
 * to the signs and the draw type. frameUpdate steps the frame at the pace set by frameDelay and
 * wraps it past getFinishFrame. init must run first to set the shared canvas and helper.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;

// -----------------------------
// 功能：游戏中所有极色的抽象类
// -----------------------------

public abstract class MyObject {
	/**
	 * Counts down between frame steps and is reset to frameDelay on each step.
	 */
	public byte delayCount;// 延迟次数
	static MyCanvas canvas;// 画布
	/**
	 * Starts as its own instance, but init replaces it with MyCanvas.others.
	 */
	static Others others = new Others();// 通用方法集
	byte status;// 角高的当前状态
	int speedX, speedY;// 游戏角色的速度
	int x, y;// 游戏角色的坐标
	int width, height;// 游戏角色的宽和高
	boolean isAlive;// 是否存活
	byte type;// 游戏角色的类型
	/**
	 * With 1, addFrame advances frame on calls 1, 3, 5 and so on, which is every second call.
	 */
	byte frameDelay = 1;// 帧延时次数
	int frame;
	int id;// 对象索引
	int direction;// 方向
	int nextDirect;
	byte nextStatus;

	// ---------------------------------
	// 功能：初始化画布对象以及工具方法类
	// ---------------------------------
	static final void init(MyCanvas gc) {
		canvas = gc;
		others = MyCanvas.others;
	}

	// ----------------------------------
	// 功能：自动移动到目标位置
	// ----------------------------------
	public void autoMove() {
		this.x += speedX;
		this.y += speedY;
	}

	// ----------------------------------
	// 功能：设置演员的目标位置
	// ----------------------------------
	public void setActorTarget(int rx, int ry) {
		this.x = rx;
		this.y = ry;
	}

	public void setDirect(int dir) {
		direction = dir;
	}

	int getDrawType() {
		return 0;
	}

	public int getFinishFrame() {
		return 0;
	}

	/**
	 * Encodes the sign pair as 0 (both non-negative), 1 (only the second negative), 2 (only the
	 * first negative) or 3 (both negative); for example, (-5, 3) gives 2.
	 */
	private static final int getTransType(int frameData0, int frameData1) {
		int trans = 0;
		if (frameData0 >= 0 && frameData1 >= 0)
			trans = 0;
		else if (frameData0 >= 0 && frameData1 < 0)
			trans = 1;
		else if (frameData0 < 0 && frameData1 >= 0)
			trans = 2;
		else
			trans = 3;
		return trans;
	}

	// ---------------------------------------------
	// 功能：将此游戏对象绘制出来
	// ---------------------------------------------
	void paint(Graphics g) {
		try {
			int px = 0, py = 0;
			int pieceTransType = 0;
			short[] frameData = getFrameData(getCartoonData(actionList(status)));
			// Frame data holds four shorts per piece: a signed image index, a signed value for
			// getImageData, an x offset and a y offset; leftover shorts beyond a multiple of four
			// are skipped.
			for (int i = 0; i < (frameData.length >> 2); i++) {
				short[] imageData = getImageData(frameData[(i << 2) + 1], frameData[i << 2]);
				// The absolute value is taken because the sign only carries the flip.
				Bitmap image = getImage(Math.abs(frameData[i << 2]));
				// Types 1 to 3 mirror the piece by flipping signs and reflecting the offset, minus
				// imageData[2] or imageData[3]; for example, type 1 with x offset 10 and
				// imageData[2] 20 gives px = actualX - 30. Any other type keeps the previous
				// piece's px, py and trans.
				switch (getDrawType()) {
				case 0:
					pieceTransType = getTransType(frameData[i << 2], frameData[(i << 2) + 1]);
					px = Map.getActualX(x) + frameData[(i << 2) + 2];
					py = Map.getActualY(y) + frameData[(i << 2) + 3];
					break;
				case 1:
					pieceTransType = getTransType(frameData[i << 2], -frameData[(i << 2) + 1]);
					px = Map.getActualX(x) - frameData[(i << 2) + 2] - imageData[2];
					py = Map.getActualY(y) + frameData[(i << 2) + 3];
					break;
				case 2:
					pieceTransType = getTransType(-frameData[i << 2], frameData[(i << 2) + 1]);
					px = Map.getActualX(x) + frameData[(i << 2) + 2];
					py = Map.getActualY(y) - frameData[(i << 2) + 3] - imageData[3];
					break;
				case 3:
					pieceTransType = getTransType(-frameData[i << 2], -frameData[(i << 2) + 1]);
					px = Map.getActualX(x) - frameData[(i << 2) + 2] - imageData[2];
					py = Map.getActualY(y) - frameData[(i << 2) + 3] - imageData[3];
					break;
				default:
					break;
				}
				Others.drawClip(g, imageData, px, py, pieceTransType, image);
			}
		} catch (Exception ex) {
			// Extracts the class name between the first '.' and '@', so
			// "com.beldatra.mnkp.Hero@1a" logs "beldatra.mnkp.Hero".
			String s = toString();
			System.out.println("MyObject paint err: " + ex + "  object = "
					+ s.substring(s.indexOf(".") + 1, s.indexOf("@")) + "  type = " + type + "  status = " + status
					+ "  frame = " + frame);
		}
	}

	// ------------------------------------------
	// 功能：帧更新
	// ------------------------------------------
	void frameUpdate() {
		addFrame();
		// With the default getFinishFrame of 0, frame drops back to 0 as soon as it reaches 1.
		if (frame > getFinishFrame())
			frame = 0;
	}

	void addFrame() {
		// The post-decrement compares the old value, so a count of 0 steps at once and then
		// reloads frameDelay.
		if (delayCount-- <= 0) {
			delayCount = frameDelay;
			frame++;
		}
	}

	abstract int actionList(int action);// 行为索引

	abstract short getCartoonData(int action);

	abstract short[] getFrameData(int cartoonData);

	abstract Bitmap getImage(int imageIndex);

	abstract short[] getImageData(int frameData1, int frameData0);
}
