/*
 * Shows the gantry bar with a water view hanging under it. fSetAnimationIsMoving shows or hides
 * the water and starts or pauses the looping sound. While it is on, each fUpdate counts down
 * FRAME_DELTA_TIME and steps to the next of three water frames.
 */
package com.ElteTec.SceneWashing;

import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;

/**
 * The washing gantry over the car. While it runs, its water frames play under it and its sound
 * loops.
 */
public class AutowashingY extends ViewGroupSingleY
{
	private final static float FRAME_DELTA_TIME = 0.1f;
	private final static int FRAMES_COUNT = 3;
	
	private ViewSingleY mWaterY;
	private boolean mIsMoving;
	private float mTimeCounter = FRAME_DELTA_TIME;
	private int mFrame;
	
	public AutowashingY()
	{
		ViewSingleY lBarY = new ViewSingleY("autowashing.png", false);
		fAddView(lBarY);
		lBarY.fSetXCenter(0);
		
		mWaterY = new ViewSingleY("autowashing_water_0.png", false);
		fAddView(mWaterY);
		mWaterY.fSetXCenter(0);
		// The water hangs from the bar's lower edge, and both are centred on the group's x origin.
		mWaterY.fSetY(lBarY.fGetHeight());
		mWaterY.fSetVisible(false);
	}
	
	@Override
	public void fUpdate(float pSecondsElapsed)
	{
		if (mIsMoving)
		{
			mTimeCounter -= pSecondsElapsed;
			if (mTimeCounter < 0)
			{
				// The counter is reset, not carried over, so time past zero is dropped.
				mTimeCounter = FRAME_DELTA_TIME;
				mFrame = (mFrame + 1) % FRAMES_COUNT;
				mWaterY.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("autowashing_water_" + AssetManagerY.fGetNumPng(mFrame), false));
			}
		}
	}
	
	public void fSetAnimationIsMoving(boolean pIsMoving)
	{
		mIsMoving = pIsMoving;
		mWaterY.fSetVisible(pIsMoving);
		
		// With sound off, the call falls through to the pause branch, which only stops a player
		// that is still playing.
		if (pIsMoving && AudioY.mSoundIsTurnedOn)
			AudioY.mMediaAutowashing.start();
		else if (AudioY.mMediaAutowashing.isPlaying())
			AudioY.mMediaAutowashing.pause();
	}
}
