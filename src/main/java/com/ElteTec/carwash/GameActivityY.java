/*
 * Sets up the game's only full-screen activity. It publishes itself in the static SELF so other
 * classes can reach its assets, scene manager, handler and Random through static getters. onCreate
 * order matters: SELF is set before SizeY, AudioY and AssetManagerY start up, and AssetManagerY
 * reads SELF's assets. The scene manager is built last. onResume and onPause set mIsInGame,
 * restart or pause the music, and pass the pause state to mYovoSDK when it is present.
 */
package com.ElteTec.carwash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash3.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yovostudio.plugin.YovoSDK;

import java.util.Random;

public class GameActivityY extends Activity
{
	/**
	 * Assigned in onCreate. Every static getter below dereferences it, so none may be called
	 * earlier.
	 */
	public static GameActivityY SELF;
	
	private AssetManagerY mAssetManagerY;
	private SceneManagerY mSceneManagerY;
	private FrameLayout mFrameLayout;
	private Handler mHandler;
	private Random mRandom;

	/**
	 * volatile so that reads from other threads see the latest lifecycle state.
	 */
	public static volatile boolean mIsInGame = false;
	public static volatile long mTimeForInter;

	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Never assigned in this class; each use is guarded by a null check.
	 */
	public YovoSDK mYovoSDK;
	public Bundle mLogParams = new Bundle();
	
	public static FrameLayout fGetFrameLayout()
	{
		return SELF.mFrameLayout;
	}
	
	public static AssetManagerY fGetAssetManager()
	{
		return SELF.mAssetManagerY;
	}
	
	public static SceneManagerY fGetSceneManagerY()
	{
		return SELF.mSceneManagerY;
	}
	public static Handler fGetHandlerY()
	{
		return SELF.mHandler;
	}
	
	public static Random fGetRandomY()
	{
		return SELF.mRandom;
	}

	/**
	 * Empty body, so calls log nothing.
	 */
	public static void fFirebaseAnalyticsLogEvent(String pEvent) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		   
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// Must precede the inits below, since AudioY.fInit and AssetManagerY reach the activity
		// through SELF.
		SELF = this;

		SizeY.fInit();
		AudioY.fInit(this);
		
		mRandom = new Random();

		mHandler = new Handler();

		mFrameLayout = findViewById(R.id.mainFrame);
		// Built after SizeY.fInit, because every loaded bitmap is scaled through SizeY.
		mAssetManagerY = new AssetManagerY();
		mSceneManagerY = new SceneManagerY(this);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
    protected void onResume()
    {
        super.onResume();

		mIsInGame = true;
		// Only the background track is restarted, and only when sound is on; the other loops stay
		// paused until something else starts them.
		if(AudioY.mMediaPlayer != null && !AudioY.mMediaPlayer.isPlaying() && AudioY.mSoundIsTurnedOn)
			AudioY.mMediaPlayer.start();

		if(mYovoSDK != null)
			mYovoSDK.fOnPause(false);
    }
	
	@Override
	protected void onPause()
	{
		super.onPause();

		mIsInGame = false;
		// Each looping player is null-checked and paused only if it is playing.
		if(AudioY.mMediaPlayer != null && AudioY.mMediaPlayer.isPlaying())
			AudioY.mMediaPlayer.pause();
		
		if(AudioY.mMediaAutodrying != null && AudioY.mMediaAutodrying.isPlaying())
			AudioY.mMediaAutodrying.pause();
		
		if(AudioY.mMediaAutowashing != null && AudioY.mMediaAutowashing.isPlaying())
			AudioY.mMediaAutowashing.pause();
		
		if(AudioY.mMediaWashingBrush != null && AudioY.mMediaWashingBrush.isPlaying())
			AudioY.mMediaWashingBrush.pause();
		
		if(AudioY.mMediaWashingWisp != null && AudioY.mMediaWashingWisp.isPlaying())
			AudioY.mMediaWashingWisp.pause();
		
		if(AudioY.mMediaPaintingBrush != null && AudioY.mMediaPaintingBrush.isPlaying())
			AudioY.mMediaPaintingBrush.pause();
		
		if(AudioY.mMediaPaintingSticker != null && AudioY.mMediaPaintingSticker.isPlaying())
			AudioY.mMediaPaintingSticker.pause();

		if(mYovoSDK != null)
			mYovoSDK.fOnPause(true);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if(mYovoSDK != null)
			mYovoSDK.fFinish();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Log.e("ON_STOP","ON_STOP");
	}

	public boolean onKeyDown(int pKey, KeyEvent keyEvent)
	{
		// the back key is swallowed
		if(pKey == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		else
			return super.onKeyDown(pKey, keyEvent);
	}

	public void fShowInterstitional()
	{
		if(mYovoSDK != null)
			mYovoSDK.fShowInter();
	}
}
