/*
 * Keeps the game's sound as static state: seven looping MediaPlayer tracks at fixed volumes, plus
 * a SoundPool holding three short effects. Their SoundPool ids are stored in mTracks. fInit must
 * run before fPlayEffect or any use of the players; GameActivityY.onCreate calls it. fPlayEffect
 * plays an effect only while mSoundIsTurnedOn is true.
 */
package com.ElteTec.carwash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.ElteTec.carwash3.R;

@SuppressLint("NewApi")
public class AudioY
{
	/**
	 * Looping background music; GameActivityY starts it on resume and pauses it on pause.
	 */
	public static MediaPlayer mMediaPlayer;
	public static MediaPlayer mMediaAutodrying;
	public static MediaPlayer mMediaAutowashing;
	public static MediaPlayer mMediaWashingBrush;
	public static MediaPlayer mMediaWashingWisp;
	public static MediaPlayer mMediaPaintingBrush;
	public static MediaPlayer mMediaPaintingSticker;
	
	public static SoundPool mSoundPool;
	/**
	 * These are indices into mTracks, not SoundPool sound ids.
	 */
	public static int AU_BUT = 0;
	public static int AU_BEEP = 1;
	public static int AU_PAINTING_DISK = 2;
	/**
	 * Ten slots, but only indices 0 to 2 are filled; the rest stay 0.
	 */
	public static int[] mTracks;
	
	public static boolean mSoundIsTurnedOn = true;

	@SuppressLint("NewApi")
	public static void fInit(Activity pContext)
	{
		// A recreated activity runs fInit again: the players and the pool of the last one are
		// released before they are replaced.
		if(mSoundPool != null)
		{
			for(MediaPlayer iPlayer : new MediaPlayer[] { mMediaPlayer, mMediaAutodrying, mMediaAutowashing, mMediaWashingBrush, mMediaWashingWisp, mMediaPaintingBrush, mMediaPaintingSticker })
				iPlayer.release();
			mSoundPool.release();
		}
		
		mMediaPlayer = MediaPlayer.create(pContext, R.raw.back_mus);
		mMediaPlayer.setVolume(0.3f, 0.3f);
		mMediaPlayer.setLooping(true);
			
		mMediaAutodrying = MediaPlayer.create(pContext, R.raw.autodrying);
		mMediaAutodrying.setVolume(0.7f, 0.7f);
		mMediaAutodrying.setLooping(true);
			
		mMediaAutowashing = MediaPlayer.create(pContext, R.raw.autowash);
		mMediaAutowashing.setVolume(0.7f, 0.7f);
		mMediaAutowashing.setLooping(true);
		
		mMediaWashingBrush = MediaPlayer.create(pContext, R.raw.washing_brush);
		mMediaWashingBrush.setVolume(0.7f, 0.7f);
		mMediaWashingBrush.setLooping(true);
		
		mMediaWashingWisp = MediaPlayer.create(pContext, R.raw.washing_wisp);
		mMediaWashingWisp.setVolume(0.9f, 0.9f);
		mMediaWashingWisp.setLooping(true);
		
		mMediaPaintingBrush = MediaPlayer.create(pContext, R.raw.painting_brush);
		mMediaPaintingBrush.setVolume(0.9f, 0.9f);
		mMediaPaintingBrush.setLooping(true);
		
		mMediaPaintingSticker = MediaPlayer.create(pContext, R.raw.painting_sticker);
		mMediaPaintingSticker.setVolume(0.9f, 0.9f);
		mMediaPaintingSticker.setLooping(true);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// API 21 and above build the pool with game and music attributes; older devices use
			// the legacy constructor. Both allow 10 streams at once.
			AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_GAME).build();
			mSoundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();
		}
		else
		{
			mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		}
		
		mTracks = new int[10];
		// Loads through GameActivityY.SELF rather than pContext. SoundPool loads in the
		// background, so a play call made right after this may stay silent.
		mTracks[AU_BUT] = mSoundPool.load(GameActivityY.SELF, R.raw.button, 1);
		mTracks[AU_BEEP] = mSoundPool.load(GameActivityY.SELF, R.raw.beep, 1);
		mTracks[AU_PAINTING_DISK] = mSoundPool.load(GameActivityY.SELF, R.raw.painting_disk, 1);
	}
	
	public static void fPlayEffect(int pTrackNumber)
	{
		float volume = 1f;
		// Numbers 3 and above, except 6, play at half volume.
		if(pTrackNumber >= 3 && pTrackNumber != 6)
			volume = 0.5f;
		
		if(mSoundIsTurnedOn)
			mSoundPool.play(mTracks[pTrackNumber], volume, volume, 0, 0, 1f);
	}
}
