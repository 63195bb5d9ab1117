/*
 * Plays looping background music and one-shot effects. With MyCanvas.is50banben set, loadMusic5_0
 * builds four looping players up front, and startMusic5_0 pauses all of them before starting the
 * one for the menu or the map. Otherwise startMusic pauses the single player mp, has loadMusic
 * release it and build a new one, and starts it only when musicStartFlag is set. setVolume sets
 * the system music-stream volume and pauses or resumes mp, while effects come from a SoundPool
 * filled by initEffectSounds and gated by soundFlag.
 */
package com.beldatra.mnkp;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.beldatra.mnkp.yyh.R;

import java.util.HashMap;

public class Sound
{
  /**
   * Single player for the path without is50banben; each loadMusic call releases it and creates a
   * new one.
   */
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
        // Releasing before replacing frees the old player's native resources right away instead of
        // leaving them held by a dropped reference.
        if (mp != null) {
          mp.release();
        }
        mp = null;
        System.gc();
        am = (AudioManager)MyActivity.myActivity.getSystemService(Context.AUDIO_SERVICE);
        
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
        am = (AudioManager)MyActivity.myActivity.getSystemService(Context.AUDIO_SERVICE);
        // Every mapIndex from 0 to 3 loads the same game2 track.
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
      // The music stream's device maximum replaces the starting value of 15 that setVolume clamps
      // to.
      vol_Max_level = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      
      // Makes the hardware volume keys adjust the music stream while this activity is in front.
      MyActivity.myActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      System.out.println("vol_Max_level = " + vol_Max_level);
      mp.setLooping(true);
    }
    catch (Exception e)
    {
      System.out.println("load music = " + e);
    }
  }
  
  /**
   * Must run before startMusic5_0 or stopMusic in is50banben mode, since both call isPlaying on
   * all four players.
   */
  static void loadMusic5_0()
  {
    am50 = (AudioManager)MyActivity.myActivity.getSystemService(Context.AUDIO_SERVICE);
    
    mp50_0 = MediaPlayer.create(MyActivity.myActivity, R.raw.menu);
    
    mp50_1 = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
    
    mp50_2 = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
    
    mp50_3 = MediaPlayer.create(MyActivity.myActivity, R.raw.game2);
    
    MyActivity.myActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    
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
   * Pausing every player first leaves only one playing. Because pause keeps the position,
   * switching back resumes a track rather than restarting it.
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
      // mapIndex 2 and 3 share mp50_3, and any other map index starts nothing.
      case 2: 
      case 3: 
        mp50_3.start();
      }
    }
  }
  
  /**
   * Entry point for a track change. In is50banben mode it only switches players; otherwise it
   * rebuilds mp, so musicStartFlag decides whether the new track starts.
   */
  public static void startMusic(byte id)
  {
    if (MyCanvas.is50banben)
    {
      startMusic5_0(id);
    }
    else
    {
      stopMusic();
      loadMusic(id);
      if (musicStartFlag) {
        playMusic();
      }
    }
  }
  
  /**
   * loadMusic replaces this with the device's music-stream maximum.
   */
  static int vol_Max_level = 15;
  /**
   * Also passed as both channel volumes to every SoundPool.play.
   */
  static int vol_level = 12;
  static final int vol_Min_level = 0;
  
  static void playMusic()
  {
    if (mp != null) {
      mp.start();
    }
  }
  
  /**
   * Pauses rather than stops, so a later start resumes playback. In the single-player path, mp
   * must already exist.
   */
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
   * playback, and a positive one resumes it.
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
    
    // FLAG_PLAY_SOUND asks the system to play its volume-change tone.
    am.setStreamVolume(AudioManager.STREAM_MUSIC, Sound.vol_level, AudioManager.FLAG_PLAY_SOUND);
    System.out.println("vol_level = " + am.getStreamVolume(AudioManager.STREAM_MUSIC));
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
   * sound is a key from 0 to 15 set by initEffectSounds, and each effect plays once at priority 1
   * and normal rate. Only the stream id for sound 4 is kept, so updateSound can cut it.
   */
  public static void playSoundEffect(int sound)
  {
    if (!soundFlag) {
      return;
    }
    if (sound == 4) {
      flySoundId = soundPool.play(
        soundPoolMap.get(sound), 
        vol_level, vol_level, 
        1, 0, 
        1.0F);
    } else {
      soundPool.play(
        soundPoolMap.get(sound), 
        vol_level, vol_level, 
        1, 0, 
        1.0F);
    }
  }
  
  /**
   * Cuts sound 4 whenever actor.status is not ACTION_FLY. Errors are printed and ignored.
   */
  static void updateSound()
  {
    if (MyCanvas.actor.status != Actor.ACTION_FLY) {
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
  
  /**
   * Up to 16 effects can play at once, on the music stream, so the same volume keys control them.
   * load returns before decoding ends, so an effect played straight after this may not sound.
   */
  static void initEffectSounds()
  {
    soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
    soundPoolMap = new HashMap<>();
    
    soundPoolMap.put(0, soundPool.load(MyActivity.myActivity, R.raw.star, 1));
    soundPoolMap.put(1, soundPool.load(MyActivity.myActivity, R.raw.chongci, 1));
    soundPoolMap.put(2, soundPool.load(MyActivity.myActivity, R.raw.death, 1));
    soundPoolMap.put(3, soundPool.load(MyActivity.myActivity, R.raw.get_hit, 1));
    soundPoolMap.put(4, soundPool.load(MyActivity.myActivity, R.raw.flying, 1));
    soundPoolMap.put(5, soundPool.load(MyActivity.myActivity, R.raw.wing, 1));
    soundPoolMap.put(6, soundPool.load(MyActivity.myActivity, R.raw.speed_up, 1));
    soundPoolMap.put(7, soundPool.load(MyActivity.myActivity, R.raw.kick, 1));
    soundPoolMap.put(8, soundPool.load(MyActivity.myActivity, R.raw.jump, 1));
    soundPoolMap.put(9, soundPool.load(MyActivity.myActivity, R.raw.item, 1));
    soundPoolMap.put(10, soundPool.load(MyActivity.myActivity, R.raw.xiaoxigua, 1));
    soundPoolMap.put(11, soundPool.load(MyActivity.myActivity, R.raw.daxigua, 1));
    soundPoolMap.put(12, soundPool.load(MyActivity.myActivity, R.raw.enemy_dead0, 1));
    soundPoolMap.put(13, soundPool.load(MyActivity.myActivity, R.raw.enemy_dead1, 1));
    soundPoolMap.put(14, soundPool.load(MyActivity.myActivity, R.raw.enemy_dead2, 1));
    soundPoolMap.put(15, soundPool.load(MyActivity.myActivity, R.raw.enemy_dead3, 1));
  }
  
  public static int volumesetting = 0;
  /**
   * startMusic reads this to decide whether a rebuilt track starts playing.
   */
  static boolean musicStartFlag;
  /**
   * When false, playSoundEffect returns without playing.
   */
  static boolean soundFlag;
}
