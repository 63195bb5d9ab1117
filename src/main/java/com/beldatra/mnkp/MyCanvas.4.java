package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyCanvas
extends SurfaceView
implements Runnable,SurfaceHolder.Callback
	,GestureDetector.OnGestureListener
	{

 static Actor actor = new Actor();

 static Bitmap[] guanka = new Bitmap[20];
 static int guankaPage;
 static int guanka_angle;

 static int guankaTiliSpeed_x;
 static int guankaTiliSpeed_y;
 static int guankaTiliChushi_x = 228+640;
 static int guankaTiliChushi_y = 83;
 static int tiliTarget_x;
 static int tiliTarget_y;
 static boolean tiliEffectFlag;
 static int guankaTouchID;
 static int sceneID;

 static final byte[] COS_TABLE;

 static void initTiliEffect()
 {
	 // Same point as the field initializer 228+640, so every run starts from one place.
	 guankaTiliChushi_x = 868;
	 guankaTiliChushi_y = 83;

	 switch (guankaTouchID)
	 {
	 case 0:
		 // Only touch IDs 0–2 set a target. All three lie right of and below the start, which the
		 // one-sided clamps in updateTiliEffect rely on.
		 tiliTarget_x = 1092;
		 tiliTarget_y = 226;
		 break;
	 case 1:
		 tiliTarget_x = 1092;
		 tiliTarget_y = 389;
		 break;
	 case 2:
		 tiliTarget_x = 1092;
		 tiliTarget_y = 552;
		 break;
	 }
	 guanka_angle = getAngle((tiliTarget_x - guankaTiliChushi_x),(tiliTarget_y - guankaTiliChushi_y));
	 // The getAngle search compares against 4096 = 64², so table entries appear scaled by 64. Each
	 // speed is then at most 24 pixels per frame, and shifting the index by 10 steps turns the
	 // cosine lookup into the y component.
	 guankaTiliSpeed_x = (COS_TABLE[guanka_angle] * 24)>>6;
	 guankaTiliSpeed_y = (COS_TABLE[(guanka_angle + 10) % 40] * 24)>>6;
	 tiliEffectFlag = true;
 }

 static void updateTiliEffect()
 {
	// Arrival is tested before moving, so the level switch runs on the frame after the icon lands.
	if(guankaTiliChushi_x == tiliTarget_x && guankaTiliChushi_y == tiliTarget_y)
	{
		tiliEffectFlag = false;

		// Three levels per page: page 2 with touch 1 gives scene 7.
		switch(guankaTouchID)
		{
		case 0:
   		    changeMainState((byte) 3);
		    MyCanvas.initScene();
			actor.flyPress = false;
			actor.fall = 6;
			actor.speedY = 0;
			actor.step = 0;
			actor.changeStatus((byte) 0);
			sceneID = guankaPage*3;
			break;
		case 1:
	        changeMainState((byte) 3);
	        MyCanvas.initScene();
	    	actor.flyPress = false;
	    	actor.fall = 6;
	    	actor.speedY = 0;
	    	actor.step = 0;
	    	actor.changeStatus((byte) 0);
			sceneID = guankaPage*3+1;
			break;
		case 2:
	        changeMainState((byte) 3);
	        MyCanvas.initScene();
	    	actor.flyPress = false;
	    	actor.fall = 6;
	    	actor.speedY = 0;
	    	actor.step = 0;
	    	actor.changeStatus((byte) 0);
			sceneID = guankaPage*3+2;
			break;
		}
	}

	guankaTiliChushi_x += guankaTiliSpeed_x;
	guankaTiliChushi_y += guankaTiliSpeed_y;
	guanka_angle = getAngle((tiliTarget_x - guankaTiliChushi_x),(tiliTarget_y - guankaTiliChushi_y));
	guankaTiliSpeed_x = (COS_TABLE[guanka_angle] * 24)>>6;
	guankaTiliSpeed_y = (COS_TABLE[(guanka_angle + 10) % 40] * 24)>>6;
	// The clamp applies only when the icon passes the target moving right or down. The zeroed
	// speed then keeps it on the target.
	if(guankaTiliChushi_x>=tiliTarget_x){
		guankaTiliChushi_x = tiliTarget_x;
		guankaTiliSpeed_x = 0;
	}
	if(guankaTiliChushi_y>= tiliTarget_y){
		guankaTiliChushi_y = tiliTarget_y;
		guankaTiliSpeed_y = 0;
	}
 }

 static void drawTiliEffect(Graphics g)
 {
		g.setClip(0,0,1280,720);
		g.drawImage(guanka[14],guankaTiliChushi_x,guankaTiliChushi_y,20);

 }



// Direction of (deltx, delty) in 40 steps: 0 = right, 10 = up, 20 = left, 30 = down.
static int getAngle(int deltx, int delty)
{
	// Squaring loses the signs, so the quadrant and octant are picked first and the table search
	// only resolves within those 5 steps.
	int baseAngle;
    int endAngle;
        int  tempAngle;
	    if(deltx == 0 && delty == 0)
		{
			tempAngle = 0;
		}
		else if(deltx==0)
		{
	      if(delty<0)
			{
				tempAngle = 10;
			}
			else
			{
				tempAngle = 30;
			}
		}
		else if(delty==0)
		{
			if(deltx < 0)
			{
				tempAngle = 20;
			}
			else
			{
				tempAngle = 0;
			}
		}
		else
		{
			if(Math.abs(deltx)==Math.abs(delty))
			{
				if(deltx>0)
				{
					if(delty>0)
					{
						tempAngle = 35;
					}
					else
					{
						tempAngle = 5;
					}
				}
				else
				{
					if(delty>0)
					{
						tempAngle = 25;
					}
					else
					{
						tempAngle = 15;
					}
				}
			}
			else
			{
				if(deltx>0)
				{
					if(delty>0)
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=35;
							endAngle=40;
						}
						else
						{
							baseAngle=30;
							endAngle=35;
						}
					}
					else
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=0;
							endAngle=5;
						}
						else
						{
							baseAngle=5;
							endAngle=10;
						}
					}
				}
				else
				{
					if(delty>0)
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=20;
							endAngle=25;
						}
						else
						{
							baseAngle=25;
							endAngle=30;
						}
					}
					else
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=15;
							endAngle=20;
						}
						else
						{
							baseAngle=10;
							endAngle=15;
						}
					}
				}

				// squared cosine scaled by 4096, compared with the squared table values
				long baseDif = (deltx * deltx) * 4096 / (deltx * deltx + delty * delty);
				long temp1 = (long)COS_TABLE[baseAngle];
				long temp2 = (long)COS_TABLE[baseAngle];
				long endDif = temp1 * temp2;
				// Walks toward endAngle until baseDif falls between two neighbouring squared
				// entries.
				tempAngle = baseAngle+1;
				boolean sign1 = true;
				for(;;)
				{
					// Octant 35–40 wraps to index 0, and sign1 ends the loop after that entry.
					if(tempAngle>=40)
					{
						tempAngle-=40;
						sign1 = false;
					}
					temp1 = (long)COS_TABLE[tempAngle];
					temp2 = (long)COS_TABLE[tempAngle];
					long temp12 = temp1 * temp2;
					if(baseDif==temp12)
					{
						break;
					}
					if((temp12-baseDif)*(baseDif-endDif)>0)
					{
						break;
					}
					endDif = temp12;
					tempAngle++;
					if(tempAngle>endAngle || !sign1)
					{
						break;
					}
				}
				// Steps back when the previous entry was closer. Stepping back from 0 gives -1,
				// which is wrapped to 39 below.
				if( Math.abs((temp1 * temp2) - baseDif) > Math.abs(endDif - baseDif))
				{
					tempAngle--;
				}
				if(tempAngle<0)
				{
					tempAngle += 40;
				}
			}
		}

	return tempAngle;
}


}
