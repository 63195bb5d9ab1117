/*
 * Runs a fixed pool of four parallax clouds: loadCloudRes creates the objects and images,
 * updateCloud moves live clouds each tick, and drawCloud paints them. A cloud that falls 450
 * behind screenX is retired, and the first free slot respawns ahead of the most recently placed
 * cloud. loadCloudRes must run before update or draw, which index the arrays without null checks.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;

import com.beldatra.mnkp.yyh.R;

public class Cloud {
	static final private int MAX_COUNT=4;
	static Cloud[] cloud=new Cloud[MAX_COUNT];
	static Bitmap[] cloudImage = new Bitmap[MAX_COUNT];
	
	void paint(Graphics g)
	{
		g.setClip(0,0,1280,720);
		// The vertical offset moves only a quarter as far as Map.screenY changes.
		g.drawImage(cloudImage[type],Map.getActualX(x), y-Map.screenY/4, 0x14);
	}
	boolean isAlive;
	int x;
	int y;
	int type;
	int speedX;
	static int count;
	static int lastCreatIndex;
	static void loadCloudRes()
	{
		int i;
		for(i=0;i<MAX_COUNT;i++) //建立云对象。
		{
			// Only empty slots get a new object, so repeated loads keep existing clouds and their
			// state.
			if(cloud[i]==null )
					cloud[i]=new Cloud( );
		}
		int[] tempid={R.drawable.cloud0,R.drawable.cloud1,R.drawable.cloud2,R.drawable.cloud3};
	
		for(i=0;i<MAX_COUNT;i++) //加载云
		{
			cloudImage[i]=MyCanvas.createImage(tempid[i]);
		}
		
	}
	void update()
	{
		// Clouds move slightly slower than the actor (19 against 20, 95 against 100, or 2 less
		// under the fly or wudi props); if no case matches, speedX keeps its last value.
		if(MyCanvas.actor.speedX==20)
		{
		  speedX=MyCanvas.actor.speedX-1;
		}
		else if(MyCanvas.actor.speedX==100)
		{
			  speedX=MyCanvas.actor.speedX-5;
		}
		else if(Prop.flyFlag)
		{
			speedX=MyCanvas.actor.speedX-2;
		}
		else if(Prop.wudiFlag)
		{
			speedX=MyCanvas.actor.speedX-2;
		}
		if(x<Map.screenX-450)
		{
			isAlive=false;
			// isAlive is cleared first, so this cloud's own slot may be the one reused.
			for(int i=0;i<cloud.length;i++) 
			{
				if(!cloud[i].isAlive ) 
				{
					cloud[i].isAlive=true;
					cloud[i].x=Others.createRandom(300, 600)+cloud[lastCreatIndex].x;
					cloud[i].y=Others.createRandom(0, 270);
					cloud[i].type=Others.createRandom(0, 3);
					lastCreatIndex=i;
					break;
				}
			}
		}

		x+=speedX;
	}
   static void drawCloud(Graphics g)
   {
	   for(int i=0;i<cloud.length;i++)
		{
			if(cloud[i].isAlive )
					cloud[i].paint(g);
		}
   }

	static void updateCloud()
   {
	   for(int i=0;i<cloud.length;i++)
	   {
		 
		  // Clouds freeze while the actor is in the bang status.
		  if(cloud[i].isAlive&&MyCanvas.actor.status !=Actor.ACTION_BANG )
		   {
			cloud[i].update();
	      }
	   }
   }
}
