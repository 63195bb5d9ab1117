package com.beldatra.mnkp;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.beldatra.mnkp.yyh.R;

import java.util.HashMap;

public class Sound
{
  static MediaPlayer mp;
  static AudioManager am;
  
  /**
   * MAINMENU loads the menu track, and any other id picks a track by mapIndex. A mapIndex outside
   * 0..3 leaves mp null, and the exception then thrown is only printed.
   */
  static void loadMusic(int id)
  {
    try
    {
      if (id == MyCanvas.MAINMENU)
      {
        am = null;
        if (mp != null) {
          mp.release();
        }
        mp = null;
        System.gc();
        am = (AudioManager)MyActivity.myActivity.getSystemService("audio");
        
        mp = MediaPlayer.create(MyActivity.myActivity, R.raw.menu);
      }
      else
      {
        am = null;
        if (mp != null) {
          mp.release();
        }
        mp = null;
        System.gc();
        am = (AudioManager)MyActivity.myActivity.getSystemService("audio");
        switch (MyCanvas.mapIndex)
        {
        case 0: 
          mp = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
          break;
        case 1: 
          mp = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
          break;
        case 2: 
        case 3: 
          mp = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
          break;
        }
      }
      // Stream 3 is AudioManager.STREAM_MUSIC. Its device maximum replaces the starting value of
      // 15 that setVolume clamps to.
      vol_Max_level = am.getStreamMaxVolume(3);
      
      MyActivity.myActivity.setVolumeControlStream(3);
      System.out.println("vol_Max_level = " + vol_Max_level);
      mp.setLooping(true);
    }
    catch (Exception e)
    {
      System.out.println("load music = " + e);
    }
  }
  
  /**
   * Must run before startMusic5_0 or stopMusic while is50banben is set, since both dereference all
   * four players.
   */
  static void loadMusic5_0()
  {
    am50 = (AudioManager)MyActivity.myActivity.getSystemService("audio");
    
    mp50_0 = MediaPlayer.create(MyActivity.myActivity, R.raw.menu);
    
    mp50_1 = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
    
    mp50_2 = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
    
    mp50_3 = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
    
    MyActivity.myActivity.setVolumeControlStream(3);
    
    mp50_0.setLooping(true);
    mp50_1.setLooping(true);
    mp50_2.setLooping(true);
    mp50_3.setLooping(true);
  }
  
  static AudioManager am50 = null;
  static MediaPlayer mp50_0 = null;
  static MediaPlayer mp50_1 = null;
  static MediaPlayer mp50_2 = null;
  static MediaPlayer mp50_3 = null;
  /**
   * Pauses every player, then starts one. A paused player resumes from where it stopped.
   */
  static void startMusic5_0(byte id)
  {
    if (mp50_0.isPlaying()) {
      mp50_0.pause();
    }
    if (mp50_1.isPlaying()) {
      mp50_1.pause();
    }
    if (mp50_2.isPlaying()) {
      mp50_2.pause();
    }
    if (mp50_3.isPlaying()) {
      mp50_3.pause();
    }
    if (id == MyCanvas.MAINMENU) {
      mp50_0.start();
    } else {
      switch (MyCanvas.mapIndex)
      {
      case 0: 
        mp50_1.start();
        break;
      case 1: 
        mp50_2.start();
        break;
      case 2: 
      case 3: 
        mp50_3.start();
      }
    }
  }
  
  public static void startMusic(byte id)
  {
    if (MyCanvas.is50banben)
    {
      startMusic5_0(id);
    }
    else
    {
      // This path rebuilds the player on each call and starts it only when musicStartFlag is set.
      stopMusic();
      loadMusic(id);
      if (musicStartFlag) {
        playMusic();
      }
    }
  }
  
  static int vol_Max_level = 15;
  static int vol_level = 12;
  static final int vol_Min_level = 0;
  
  static void playMusic()
  {
    if (mp != null) {
      mp.start();
    }
  }
  
  static void stopMusic()
  {
    if (MyCanvas.is50banben)
    {
      if (mp50_0.isPlaying()) {
        mp50_0.pause();
      }
      if (mp50_1.isPlaying()) {
        mp50_1.pause();
      }
      if (mp50_2.isPlaying()) {
        mp50_2.pause();
      }
      if (mp50_3.isPlaying()) {
        mp50_3.pause();
      }
    }
    else if (mp.isPlaying())
    {
      mp.pause();
    }
  }
  
  /**
   * The parameter shadows the field, hence Sound.vol_level below. Values clamp to
   * 0..vol_Max_level, so 20 becomes 15 when the maximum is 15. A value of 0 or less pauses
   * playback, and a positive one resumes it. The device's music stream volume is written with
   * FLAG_PLAY_SOUND (4).
   */
  static final void setVolume(int vol_level)
  {
    System.out.println("the first " + vol_level);
    if (vol_level <= 0)
    {
      vol_level = 0;
      stopMusic();
    }
    else if (!mp.isPlaying())
    {
      System.out.println("hello");
      mp.start();
    }
    Sound.vol_level = (vol_level >= vol_Max_level ? vol_Max_level : vol_level);
    System.out.println("this.vol_level = " + Sound.vol_level);
    
    am.setStreamVolume(3, Sound.vol_level, 4);
    System.out.println("vol_level = " + am.getStreamVolume(3));
  }
  
  public int getVolume()
  {
    return vol_level;
  }
  
  public int getMaxVolume()
  {
    return vol_Max_level;
  }
  
  public boolean musicFlag()
  {
    return getVolume() > 0;
  }
  
  public static void adjustvolume(int number) {}
  
  private static SoundPool soundPool;
  private static HashMap<Integer, Integer> soundPoolMap;
  static int flySoundId;
  
  /**
   * sound must be a key 0..15 registered in initEffectSounds, since any other key yields null and
   * unboxing throws. Plays at priority 1, no loop, normal rate.
   */
  public static void playSoundEffect(int sound)
  {
    if (!soundFlag) {
      return;
    }
    // The stream id of sound 4 is kept so updateSound can stop it.
    if (sound == 4) {
      flySoundId = soundPool.play(
        ((Integer)soundPoolMap.get(Integer.valueOf(sound))).intValue(), 
        vol_level, vol_level, 
        1, 0, 
        1.0F);
    } else {
      soundPool.play(
        ((Integer)soundPoolMap.get(Integer.valueOf(sound))).intValue(), 
        vol_level, vol_level, 
        1, 0, 
        1.0F);
    }
  }
  
  /**
   * Cuts sound 4 whenever actor.status is not 3. Errors are printed and ignored.
   */
  static void updateSound()
  {
    if (MyCanvas.actor.status != 3) {
      try
      {
        soundPool.stop(flySoundId);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  static void initEffectSounds()
  {
    // Allows up to 16 simultaneous streams on the music stream. The keys 0..15 below are the ids
    // playSoundEffect takes, and loading completes asynchronously.
    soundPool = new SoundPool(16, 3, 0);
    soundPoolMap = new HashMap<>();
    
    soundPoolMap.put(Integer.valueOf(0), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.star, 1)));
    soundPoolMap.put(Integer.valueOf(1), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.chongci, 1)));
    soundPoolMap.put(Integer.valueOf(2), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.death, 1)));
    soundPoolMap.put(Integer.valueOf(3), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.get_hit, 1)));
    soundPoolMap.put(Integer.valueOf(4), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.flying, 1)));
    soundPoolMap.put(Integer.valueOf(5), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.wing, 1)));
    soundPoolMap.put(Integer.valueOf(6), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.speed_up, 1)));
    soundPoolMap.put(Integer.valueOf(7), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.kick, 1)));
    soundPoolMap.put(Integer.valueOf(8), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.jump, 1)));
    soundPoolMap.put(Integer.valueOf(9), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.item, 1)));
    soundPoolMap.put(Integer.valueOf(10), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.xiaoxigua, 1)));
    soundPoolMap.put(Integer.valueOf(11), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.daxigua, 1)));
    soundPoolMap.put(Integer.valueOf(12), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.enemy_dead0, 1)));
    soundPoolMap.put(Integer.valueOf(13), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.enemy_dead1, 1)));
    soundPoolMap.put(Integer.valueOf(14), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.enemy_dead2, 1)));
    soundPoolMap.put(Integer.valueOf(15), Integer.valueOf(soundPool.load(MyActivity.myActivity, R.raw.enemy_dead3, 1)));
  }
  
  public static int volumesetting = 0;
  static boolean musicStartFlag;
  static boolean soundFlag;
}
