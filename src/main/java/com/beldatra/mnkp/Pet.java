/*
 * Draws and moves one shared pet sprite whose look is picked by the static type. loadpet must run
 * first, since it creates the instance and the four bitmaps that drawPet and updatePet use. While
 * MyCanvas.pet_zhiyinFlag is set, drawPet counts pet_count down. Once the count is below zero,
 * drawPet steers the pet each frame toward the screen point (1280, 200) and ends the guidance when
 * the pet's box reaches that area. Otherwise update keeps the pet at a fixed offset from the
 * actor, and the overrides answer MyObject's lookups from per-type tables.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;

import com.beldatra.mnkp.yyh.R;

public class Pet extends MyObject
{
	/**
	 * Four shorts per image id for each type. getImageData reads the group at (abs(frameId) - 1) *
	 * 4, so types 0 and 2 hold three groups and types 1 and 3 hold two.
	 */
	static short[][] petBaseData;
	/**
	 * Created once by loadpet; drawPet and updatePet dereference it without a null check.
	 */
	static Pet pet;
	/**
	 * One bitmap per type, filled by loadpet. getImage ignores its id and returns the entry at
	 * type.
	 */
	static Bitmap[] petImage = new Bitmap[4];
	static final byte petImgNum = 4;

	/**
	 * Last index returned by getAngle, which drawPet uses to set both speeds.
	 */
	static int Angle;
	/**
	 * Row selector for every table and for petImage, so it has to stay within 0..3.
	 */
	static int type;

	/**
	 * For each type, one four-short entry per cartoon number; getFrameData maps cartoon n to entry
	 * n - 1.
	 */
	static short[][][] petFrameData;

	/**
	 * Each type has a single sequence of cartoon numbers, each repeated twice so a cartoon shows
	 * for two ticks. Type 2 cycles through 12 cartoons and the others through 8.
	 */
	static byte[][][] petCatoonData;

	/**
	 * Box centred on x with its bottom edge at y + speedY. For x = 100, y = 300, speedY = 5 and an
	 * 85 by 70 size, this gives {58, 235, 85, 70}.
	 */
	int[] getRect()
	{
		int tx = x;
		int ty = y + speedY;
		int[] rect = {
				tx - (width >> 1),
				ty - height,
				width,
				height
		};
		return rect;
	}

	/**
	 * Repeat calls reuse the instance and load only the bitmaps that are still null.
	 */
	static void loadpet()
	{
		if(pet == null)
			pet = new Pet();
		int[] tempId = new int[]{
				R.drawable.pet0,
				R.drawable.pet1,
				R.drawable.pet2,
				R.drawable.pet3
		};
		for(int i = 0; i< tempId.length; i++)
		{
			if(petImage[i] == null)
				petImage[i] = MyCanvas.createImage(tempId[i]);
		}
	}

	static final int ONE_VALUE = 1;

	/**
	 * Maps a vector to an index into the 40-entry COS_TABLE, and (0, 0) gives 0. Exact axes give
	 * fixed indices (+x 0, -y 10, -x 20, +y 30), and so do exact diagonals (5, 15, 25, 35). Any
	 * other vector gets a five-index bracket chosen by quadrant and by whether |x| exceeds |y|.
	 * The search then walks up from low_value + 1, comparing the scaled ratio with squared table
	 * entries.
	 */
	static int getAngle(int x1, int y1)
	{
		int a = 0;
		if ((x1 == 0) && (y1 == 0)) {
			return a;
		}
		if (x1 == 0) {
			if (y1 < 0)
				a = 10;
			else {
				a = 30;
			}
			return a;
		}
		if (y1 == 0) {
			if (x1 < 0)
				a = 20;
			else {
				a = 0;
			}
			return a;
		}
		int x_abs = Math.abs(x1);

		int y_abs = Math.abs(y1);

		if (x_abs == y_abs) {
			if (x1 > 0) if (y1 > 0)
				a = 35;
			else {
				a = 5; } else if (y1 > 0)
				a = 25;
			else {
				a = 15;
			}
		}
		else
		{
			int high_value;
			int low_value;
			if (x1 > 0) {
				if (y1 > 0) {
					if (x_abs > y_abs) {
						high_value = 40;
						low_value = 35;
					} else {
						high_value = 35;
						low_value = 30;
					}
				} else if (x_abs > y_abs) {
					high_value = 5;
					low_value = 0;
				} else {
					high_value = 10;
					low_value = 5;
				}
			} else if (y1 > 0) {
				if (x_abs > y_abs) {
					high_value = 25;
					low_value = 20;
				} else {
					high_value = 30;
					low_value = 25;
				}
			} else if (x_abs > y_abs) {
				high_value = 20;
				low_value = 15;
			} else {
				high_value = 15;
				low_value = 10;
			}

			// This is x²/(x²+y²) scaled by 4096, the same scale as a squared table entry (64² =
			// 4096). For (3, 4) it is 36864/25 = 1474. The shift runs in long, since the pet can
			// sit more than 724 left of its target.
			long tan2 = ((long) x1 * x1 << 12) / (x1 * x1 + y1 * y1);

			// Squared entry at the bracket's lower index; each step compares it with the current
			// squared entry.
			long last_value = COS_TABLE[low_value] * COS_TABLE[low_value];

			// Cleared when the walk wraps past index 39, which ends the loop after that step.
			boolean dir2 = true;

			a = low_value + 1;

			long this_value;

			while (true)
			{
				// wrap around the end of the table and stop after this step
				if (a >= 40) {
					a -= 40;

					dir2 = false;
				}

				this_value = COS_TABLE[a] * COS_TABLE[a];

				// Stops once tan2 lies on or between the previous and current squared entries, or
				// once the entries move away from it (it equals the first entry or lies beyond it).
				if ((tan2 == this_value) || ((this_value - tan2) * (tan2 - last_value) > 0L)
						|| Math.abs(this_value - tan2) > Math.abs(last_value - tan2))
				{
					break;
				}last_value = this_value;

				a++;

				// Stops once the walk passes high_value, or after the one step taken at a wrapped
				// index.
				if ((a > high_value) || (!dir2))
				{
					break;
				}
			}

			// Steps back when the earlier entry is the closer one. From a wrapped index 0 this
			// gives -1, which becomes 39.
			if (Math.abs(this_value - tan2) > Math.abs(last_value - tan2))
				a--;
			if (a < 0) {
				a += 40;
			}

		}

		return a;
	}

	/**
	 * A pet is drawn only while guided or when its type is bought. pet_count falls only while
	 * mainState is GAME, so other states pause the countdown. After the count passes zero, the
	 * steering runs on every call.
	 */
	static void drawPet(Graphics g)
	{
		if(MyCanvas.pet_zhiyinFlag)
		{
			if(MyCanvas.mainState == MyCanvas.GAME)
				MyCanvas.pet_count--;
			if(MyCanvas.pet_count < 0){
				Angle = getAngle(1280 - Map.getActualX(pet.x), 200 - Map.getActualY(pet.y));
				// Multiplying by 64 and shifting by 6 leaves the entry unchanged. The vertical
				// speed uses the entry ten indices on, scaled by 48/64, so an entry of 40 gives
				// 30.
				pet.speedX = Prop.COS_TABLE[Angle] * 64 >> 6;
				pet.speedY = Prop.COS_TABLE[(Angle + 10) % 40] * 48 >> 6;
				int[] area1 = new int[4];
				int[] area2 = new int[4];
				area1[0] = Map.getActualX(pet.x) - 35;
				area1[1] = Map.getActualY(pet.y) - 70;
				area1[2] = 70;
				area1[3] = 70;
				area2[0] = 1178;
				area2[1] = 200;
				area2[2] = 100;
				area2[3] = 100;

				// Overlap test between a 70 by 70 box above the pet's screen point and the 100 by
				// 100 area at (1178, 200). Touching edges count as overlap, and only an overlap
				// clears the flag.
				if ((area1[0] > area2[0] + area2[2]) || (area1[0] + area1[2] < area2[0]) ||
						(area1[1] > area2[1] + area2[3]) || (area1[1] + area1[3] < area2[1]))
				{
				}
				else
					MyCanvas.pet_zhiyinFlag = false;
			}

			// During guidance an unbought type falls back to type 0, which is then drawn whether
			// bought or not.
			if(!MyCanvas.petBuy[type])
				type = 0;

			// save and restore keep canvas changes made by paint out of later drawing.
			g.save();
			pet.paint(g);
			g.restore();
		}
		else if(MyCanvas.petBuy[type])
		{
			g.save();
			pet.paint(g);
			g.restore();
		}
	}

	static void updatePet()
	{
		pet.update();
	}

	void update()
	{
		// The size is reset every tick to the 85 by 70 that getRect reads.
		width = 85;
		height = 70;
		if((MyCanvas.pet_zhiyinFlag && MyCanvas.pet_count < 0))
			autoMove();
		frameUpdate();
		// Outside guidance the pet trails the actor at (-100, -140), shifted 78 right when
		// actor.status is ACTION_CHONGCI.
		if(!(MyCanvas.pet_zhiyinFlag && MyCanvas.pet_count < 0)){
			x = MyCanvas.actor.x - 100;
			y = MyCanvas.actor.y - 140;
			if(MyCanvas.actor.status == Actor.ACTION_CHONGCI)
				x += 78;
		}
	}

	@Override
	void frameUpdate()
	{
		// Cycles frame through 0..getFinishFrame, so a 16-entry sequence runs 0 to 15 and then
		// back to 0.
		if(frame < getFinishFrame())
			frame++;
		else
			frame = 0;
	}

	@Override
	short getCartoonData(int group)
	{
		return petCatoonData[type][group][frame];
	}

	@Override
	short[] getFrameData(int cartoon)
	{
		return petFrameData[type][cartoon-1];
	}

	@Override
	short[] getImageData(int frameId, int imageId)
	{
		// The sign of frameId is dropped and imageId is unused. A frameId of 2 or -2 reads
		// elements 4..7 of the type's row.
		int temp_index = Math.abs(frameId) - 1;
		short[] data = new short[4];
		for(int i = 0; i<data.length; i++)
			data[i] = petBaseData[type][(temp_index << 2) + i];

		return data;
	}

	@Override
	Bitmap getImage(int id)
	{
		return petImage[type];
	}

	@Override
	int actionList(int index)
	{
		// Always group 0, so getFinishFrame reads the group at direction. Each type has one group,
		// so direction has to be 0 here.
		return 0;
	}

	@Override
	public int getFinishFrame()
	{
		// Last valid frame index, so a 16-entry sequence gives 15.
		return petCatoonData[type][actionList(status) + direction].length - 1;
	}

	static
	{
		petBaseData = (new short[][] {
				{
						0, 0, 86, 69, 86, 0, 86, 69,
						172, 0, 86, 69
				}
				,
				{
						0, 0, 104, 84, 104, 0, 104, 84
				}
				,
				{
						0, 0, 98, 110, 98, 0, 98, 110,
						196, 0, 98, 110
				}
				,

				{
						0, 0, 82, 90, 82, 0, 82, 90
				}
		});
		petFrameData = new short[][][] { { { 1, 1, -43, -72 }, { 1, 2, -43, -75 }, { 1, 3, -43, -78 }, { 1, 1, -43, -75 }, { 1, 2, -43, -72 }, { 1, 3, -43, -69 }, { 1, 1, -43, -66 }, { 1, 2, -43, -63 }, { 1, 3, -43, -60 }, { 1, 1, -43, -63 }, { 1, 2, -43, -66 }, { 1, 3, -43, -69 } }, { { 1, 1, -52, -84 }, { 1, 2, -52, -89 }, { 1, 1, -52, -94 }, { 1, 2, -52, -89 }, { 1, 1, -52, -84 }, { 1, 2, -52, -79 }, { 1, 1, -52, -74 }, { 1, 2, -52, -79 } }, { { 1, 1, -49, -113 }, { 1, 2, -49, -116 }, { 1, 3, -49, -119 }, { 1, 1, -49, -116 }, { 1, 2, -49, -113 }, { 1, 3, -49, -110 }, { 1, 1, -49, -107 }, { 1, 2, -49, -104 }, { 1, 3, -49, -101 }, { 1, 1, -49, -104 }, { 1, 2, -49, -107 }, { 1, 3, -49, -110 } }, { { 1, 1, -41, -90 }, { 1, 2, -41, -95 }, { 1, 1, -41, -100 }, { 1, 2, -41, -95 }, { 1, 1, -41, -90 }, { 1, 2, -41, -85 }, { 1, 1, -41, -80 }, { 1, 2, -41, -85 } } };

		petCatoonData = new byte[][][] { { { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8 } }, { { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8 } }, { { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12 } }, { { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8 } } };
	}
	/**
	 * Forty signed entries searched by getAngle; drawPet applies the resulting index to
	 * Prop.COS_TABLE instead.
	 */
	static final byte[] COS_TABLE ={
			(byte) 0x40, (byte) 0x3f, (byte) 0x3d, (byte) 0x39, (byte) 0x34, (byte) 0x2d, (byte) 0x25, (byte) 0x1d, (byte) 0x14,
			(byte) 0x0a,
			(byte) 0x00,
			(byte) 0xf6,
			(byte) 0xec,
			(byte) 0xe3,
			(byte) 0xdb,
			(byte) 0xd3,
			(byte) 0xcc,
			(byte) 0xc7,
			(byte) 0xc3,
			(byte) 0xc1,
			(byte) 0xc0,
			(byte) 0xc1,
			(byte) 0xc3,
			(byte) 0xc7,
			(byte) 0xcc,
			(byte) 0xd3,
			(byte) 0xdb,
			(byte) 0xe3,
			(byte) 0xec,
			(byte) 0xf6,
			(byte) 0x00,
			(byte) 0x0a,
			(byte) 0x14,
			(byte) 0x1d,
			(byte) 0x25,
			(byte) 0x2d,
			(byte) 0x34,
			(byte) 0x39,
			(byte) 0x3d,
			(byte) 0x3f };



}
