/*
 * Moves the drier bar by a small state machine and flips its air image through three frames.
 * fRunTo sets the state, and each fUpdate steps mY toward 0 (fully shown) or toward mYUnvisible,
 * then falls back to WAIT, where mY stays put. Reaching the hidden end also sets the vehicle to
 * IN_CENTER and sets ScenePaintingY.IS_CAN_WORK. fSetAnimationIsMoving turns the air frames, the
 * air view and the looping drier sound on or off, apart from the movement.
 */
package com.ElteTec.ScenePainting;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;

/**
 * The drier. It slides down into view as the vehicle drives in, blows while the water runs off,
 * and slides up out of view again; once it is gone the vehicle may be painted.
 */
public class AutodryingY extends ViewGroupSingleY
{
	public enum AutodryingStates { MOVE_TO_VISIBLE, MOVE_TO_UNVISIBLE, WAIT }
	
	private final static float FRAME_DELTA_TIME = 0.1f;
	private final static int FRAMES_COUNT = 3;
	
	private VehicleWashingY mVehicleY;
	private ViewSingleY mAirY;
	private AutodryingStates mCurrentState = AutodryingStates.WAIT;
	private boolean mIsMoving;
	private float mTimeCounter = FRAME_DELTA_TIME;
	private int mFrame;
	private float mY;
	private float mYUnvisible;
	/**
	 * Pixels per second, a fifth of the display height: on a 720 px display that is 144 px/s, so a
	 * 144 px high bar slides fully in or out in one second.
	 */
	private float mSpeed = SizeY.DISPLAY_HEIGHT * 0.2f;
	
	public AutodryingY(VehicleWashingY pVehicleY)
	{
		mVehicleY = pVehicleY;
		
		ViewSingleY lBarY = new ViewSingleY("autodrying.png", false);
		fAddView(lBarY);
		lBarY.fSetXCenter(0);
		
		mAirY = new ViewSingleY("autodrying_air_0.png", false);
		fAddView(mAirY);
		mAirY.fSetXCenter(0);
		mAirY.fSetY(lBarY.fGetHeight());
		mAirY.fSetVisible(false);
		
		// Hidden puts the bar's whole height above the group's origin, so its bottom edge sits on
		// the top edge.
		mYUnvisible = -lBarY.fGetHeight();
		mY = mYUnvisible;
		fSetY(mY);
	}
	
	@Override
	public void fUpdate(float pSecondsElapsed)
	{
		switch (mCurrentState)
		{
			case MOVE_TO_VISIBLE:
				// Math.min clamps at 0, so the slide never overshoots and the exact equality test
				// below is met.
				mY = Math.min(0, mY + mSpeed * pSecondsElapsed);
				if (mY == 0)
					mCurrentState = AutodryingStates.WAIT;
				break;
			case MOVE_TO_UNVISIBLE:
				mY = Math.max(mYUnvisible, mY - mSpeed * pSecondsElapsed);
				if (mY == mYUnvisible)
				{
					// Out of view: the vehicle is handed to the player.
					mCurrentState = AutodryingStates.WAIT;
					mVehicleY.fSetState(VehicleWashingY.States.IN_CENTER);
					ScenePaintingY.IS_CAN_WORK = true;
				}
				break;
		}
		fSetY(mY);
		
		if (mIsMoving)
		{
			// The counter is reset, not carried over. At about 16 ms a frame the image changes on
			// the seventh update, and frames cycle 0, 1, 2, 0.
			mTimeCounter -= pSecondsElapsed;
			if (mTimeCounter < 0)
			{
				mTimeCounter = FRAME_DELTA_TIME;
				mFrame = (mFrame + 1) % FRAMES_COUNT;
				mAirY.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("autodrying_air_" + AssetManagerY.fGetNumPng(mFrame), false));
			}
		}
	}
	
	public void fRunTo(AutodryingStates pState)
	{
		mCurrentState = pState;
	}
	
	public void fSetAnimationIsMoving(boolean pIsMoving)
	{
		mIsMoving = pIsMoving;
		mAirY.fSetVisible(pIsMoving);
		
		// Turning on with sound muted takes the same branch as turning off, which pauses the
		// player only if it is playing.
		if (pIsMoving && AudioY.mSoundIsTurnedOn)
			AudioY.mMediaAutodrying.start();
		else if (AudioY.mMediaAutodrying.isPlaying())
			AudioY.mMediaAutodrying.pause();
	}
}
