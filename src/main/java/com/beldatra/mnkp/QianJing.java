/*
 * Pools ten foreground slots. createQianJing activates the first free slot past Map.screenX +
 * 1280, with type and y ranges set by mapIndex. updateQianJing frees a live slot once its x falls
 * more than 750 behind Map.screenX.
 */
package com.beldatra.mnkp;

public class QianJing
{
  int x;
  int y;
  int type;
  boolean isAlive;
  static QianJing[] qianJing = new QianJing[10];
  static int count;
  
  /**
   * Activates at most one slot per call and does nothing when all ten are live. A mapIndex outside
   * 0..3 keeps the slot's earlier type and y.
   */
  static void createQianJing()
  {
    for (int i = 0; i < qianJing.length; i++)
    {
      if (qianJing[i].isAlive)
      {
        continue;
      }
      qianJing[i].isAlive = true;
      qianJing[i].x = (Map.screenX + 1280 + Others.createRandom(300, 600));
      switch (MyCanvas.mapIndex)
      {
      case 0: 
      case 1: 
        qianJing[i].type = Others.createRandom(0, 1);
        qianJing[i].y = Others.createRandom(0, 100);
        break;
      case 2: 
        qianJing[i].type = Others.createRandom(0, 2);
        qianJing[i].y = Others.createRandom(0, 50);
        break;
      case 3: 
        qianJing[i].type = Others.createRandom(0, 2);
        qianJing[i].y = Others.createRandom(0, 150);
        
        break;
      }
      return;
    }
  }
  
  void update()
  {
    if (this.x < Map.screenX - 750) {
      this.isAlive = false;
    }
  }
  
  static void updateQianJing()
  {
    for (int i = 0; i < qianJing.length; i++) {
      if (qianJing[i].isAlive) {
        qianJing[i].update();
      }
    }
  }
}
