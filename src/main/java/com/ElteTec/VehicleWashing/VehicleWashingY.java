/*
 * Builds one car on screen from a shadow, two further wheels, a body (CaseWashingY) and two near
 * wheels, and moves it through a state machine. fMoveRight reacts to user input and fUpdate runs
 * each frame. Together they slide the car in from the left, run a water or drying sweep over the
 * body and wheels, then drive the car off to the right and switch the scene. Touch moves and
 * releases go to the body and to each wheel. The car shares SceneWashingY.IS_CAN_WORK and the
 * static NUM_CAR with other code. fSetAutowashing and fSetAutodryingY must be called before the
 * WATER and PAINTING paths, because those paths dereference both objects.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Build;
import android.view.View;

import com.ElteTec.DataMangerVehicles.DataItemVehiclesY;
import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.ScenePainting.AutodryingY;
import com.ElteTec.SceneWashing.AutowashingY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewGroupY;
import com.ElteTec.carwash.ViewSingleY;

public class VehicleWashingY extends ViewGroupY implements TouchEventY 
{
	/**
	 * Indices into mWheels. The further pair is created before the body and the near pair after
	 * it.
	 */
	public static final int WHEEL_LEFT_FURTHER = 0;
	public static final int WHEEL_RIGHT_FURTHER = 1;
	public static final int WHEEL_LEFT_NEAR = 2;
	public static final int WHEEL_RIGHT_NEAR = 3;
	
	/**
	 * Static, so each constructor call overwrites it, and it holds the car number of the most
	 * recently built vehicle.
	 */
	public static int NUM_CAR;
	
	private States mCurrentState;
	/**
	 * IN_* states are resting positions. MOVE_* states are drives that fUpdate advances. WATER
	 * runs the sweep. fUpdate takes no action in IN_* or WAIT.
	 */
	public enum States { IN_LEFT, IN_RIGHT, IN_CENTER, MOVE_FROM_LEFT_TO_CENTER, MOVE_FROM_CENTER_TO_RIGHT, WATER, WAIT; }
	
	private CaseWashingY mCaseY;

	private ViewSingleY mShadowY;
	
	private WheelGroupWashingY[] mWheels = new WheelGroupWashingY[4];
	
	private AutowashingY mAutowashing;
	private AutodryingY mAutodrying;
	
	/**
	 * Vertical speed of the water image in pixels per second, scaled by fGetCurrentSize.
	 */
	float mSpeedWaterY = SizeY.fGetCurrentSize(120f);
	/**
	 * The sweep starts one display height above the top. With a 1000 px display it starts at
	 * -1000, so it reaches the washing finish of -80 after 920 px, about 7.7 s if the scaled speed
	 * is 120.
	 */
	float mYStartPosWater = - SizeY.DISPLAY_HEIGHT * 1;
	float mYFinishPosWater = SizeY.DISPLAY_HEIGHT * -0.08f;
	
	/**
	 * The drying sweep in PAINTING runs much further, to 91% of the display height.
	 */
	float mYFinishPosDrying = SizeY.DISPLAY_HEIGHT * 0.91f;
	
	/**
	 * Fixed x of the water image: 400 scaled units left of the screen centre.
	 */
	float mXPosWater = (SizeY.DISPLAY_WIDTH/2) - SizeY.fGetCurrentSize(400f);
	float mYPosWater = mYStartPosWater;
	
	/**
	 * Target centre x values. With an 800 px display and a 600 px body they are -300, 400 and
	 * 1100, so the car rests half a body width past each screen edge.
	 */
	private final int POSITION_LEFT; 
	private final int POSITION_CENTER;
	private final int POSITION_RIGHT;
	
	/**
	 * 0.4 display widths per second. At 800 px that is 320 px/s, so the -300 to 400 drive takes
	 * about 2.2 s.
	 */
	private float mSpeed;
	
	public VehicleWashingY(int pNumCar)
	{
		NUM_CAR = pNumCar;
		
		fCreateShadow();
		
		fCreateWheelsFurther(pNumCar);
		
		// The body must exist before the final positions are computed from its width. fSetTool and
		// fSetPositions also dereference mCaseY.
		fCreateCase(pNumCar);
		
		fCreateWheelsNear(pNumCar);
		
		// Final position fields are assigned after the views are created because they depend on
		// the body width.
		POSITION_LEFT = -mCaseY.fGetWidth()/2;
		POSITION_CENTER = SizeY.DISPLAY_WIDTH/2;
		POSITION_RIGHT = mCaseY.fGetWidth()/2 + SizeY.DISPLAY_WIDTH;
		
		mSpeed = SizeY.DISPLAY_WIDTH * 0.4f;
		
		fSetTool(ToolY.Tools.NO_TOOL);
		
		fSetState(States.IN_LEFT);
		fSetPositions(pNumCar);
		
		fSetXYCenter(POSITION_LEFT, SizeY.DISPLAY_HEIGHT * 0.565f);
	}
	
	/*PUBLIC*/ public void fSetAutowashing(AutowashingY pAutowashing) { mAutowashing = pAutowashing; }
	/*PUBLIC*/ public void fSetAutodryingY(AutodryingY pAutodrying) { mAutodrying = pAutodrying; }
	
	/*PRIVATE*/ private void fSetPositions(int pNumCar)
	{
		// The body centre comes from the car's data item, converted to screen units. Each wheel
		// and the shadow are then offset from that centre by fractions of the body width and
		// height. For example, a 600 px body with a wheel x fraction of -0.3 puts that wheel 180
		// px left of centre.
		DataItemVehiclesY lItemV = DataManagerVehiclesY.fGetDataItem(pNumCar);
		
		mCaseY.fSetXYCenter(SizeY.fGetCurrentPositionX(lItemV.fGetCaseCenterPosition().fGetX()),
				SizeY.fGetCurrentPositionY(lItemV.fGetCaseCenterPosition().fGetY()));
		
		if (mWheels[VehicleWashingY.WHEEL_LEFT_FURTHER] != null)
			mWheels[VehicleWashingY.WHEEL_LEFT_FURTHER].fSetXYCenter(
					mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelLeftFurtherCenterPosition().fGetX()),
					mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelLeftFurtherCenterPosition().fGetY())	);
		if (mWheels[VehicleWashingY.WHEEL_RIGHT_FURTHER] != null)
			mWheels[VehicleWashingY.WHEEL_RIGHT_FURTHER].fSetXYCenter(
					mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelRightFurtherCenterPosition().fGetX()),
					mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelRightFurtherCenterPosition().fGetY())	);
		if (mWheels[VehicleWashingY.WHEEL_LEFT_NEAR] != null)
			mWheels[VehicleWashingY.WHEEL_LEFT_NEAR].fSetXYCenter(
					mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelLeftNearCenterPosition().fGetX()),
					mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelLeftNearCenterPosition().fGetY())	);
		if (mWheels[VehicleWashingY.WHEEL_RIGHT_NEAR] != null)
			mWheels[VehicleWashingY.WHEEL_RIGHT_NEAR].fSetXYCenter(
					mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetWheelRightNearCenterPosition().fGetX()),
					mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetWheelRightNearCenterPosition().fGetY())	);
	
		//SHADOW
		if (mShadowY != null)
		{
			mShadowY.setScaleX(lItemV.fGetShadowScale().fGetX());
			mShadowY.setScaleY(lItemV.fGetShadowScale().fGetY());
			mShadowY.fSetXYCenter(
					mCaseY.fGetCenterX() + (mCaseY.fGetWidth() * lItemV.fGetShadowPosition().fGetX()), 
					mCaseY.fGetCenterY() + (mCaseY.fGetHeight() * lItemV.fGetShadowPosition().fGetY()));
		}
		
		// Resets the sweep so the next WATER phase starts from the top again.
		mYPosWater = mYStartPosWater;
	}
	
	/*PUBLIC*/ public void fOnStart()
	{
		// In IN_LEFT, fMoveRight starts the drive to centre in every scene it handles.
		fSetXYCenter(POSITION_LEFT, SizeY.DISPLAY_HEIGHT * 0.565f);
		
		fSetState(VehicleWashingY.States.IN_LEFT);
		fMoveRight();
	}
	
	/*PUBLIC*/ @Override
	public void fUpdate(float pSecondsElapsed)
	{
		switch (mCurrentState)
		{
			case MOVE_FROM_LEFT_TO_CENTER: 
				// Steps toward the centre by speed times elapsed seconds. When the call returns
				// true, the car is treated as arrived.
				if (fMoveCenterXTo(POSITION_CENTER, mSpeed * pSecondsElapsed))
				{
					fSetState(States.IN_CENTER);
					
					if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING)
					{
						// In WASHING, arrival enables the user's tools and the car waits in
						// IN_CENTER.
						SceneWashingY.IS_CAN_WORK = true;
					}
					else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.PAINTING)
					{
						mAutodrying.fSetAnimationIsMoving(true);
						// In PAINTING, IN_CENTER is passed over at once: the drying animation
						// starts and the drying sweep begins.
						fSetState(VehicleWashingY.States.WATER);
					}
							
					// In FINISH the wheels keep spinning after arrival. In every other scene they
					// stop.
					if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() != SceneManagerY.Scenes.FINISH)
						fSetWheelsAreMoving(false);
				}
				break;
			case MOVE_FROM_CENTER_TO_RIGHT:
				// The state is not changed on arrival. Only the body is prepared for the next
				// scene, and the screen switch receives this same car.
				if (fMoveCenterXTo(POSITION_RIGHT, mSpeed * pSecondsElapsed))
				{
					if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING)
					{
						mCaseY.fPrepareForScene(SceneManagerY.Scenes.PAINTING);
						
						GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.PAINTING, this);
					}
					else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.PAINTING)
					{
						mCaseY.fPrepareForScene(SceneManagerY.Scenes.FINISH);
						
						GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.FINISH, this);
					}
				}
				break;
			// The sweep y is shared by the body and all wheels, so they all draw water at the same
			// screen position each frame.
			case WATER:
				if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING)
				{
					mYPosWater +=  mSpeedWaterY * pSecondsElapsed;
					
					if (mYPosWater < mYFinishPosWater)
					{
						mCaseY.fDrawWater(mXPosWater, mYPosWater);
						
						for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
							if (i_WheelGroupWashingY != null)
								i_WheelGroupWashingY.fDrawWater(mXPosWater, mYPosWater);
					}
					else 
					{
						// The last frame draws exactly at the finish y, so the overshoot past
						// mYFinishPosWater is not drawn.
						mCaseY.fDrawWater(mXPosWater, mYFinishPosWater);
						
						for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
							if (i_WheelGroupWashingY != null)
								i_WheelGroupWashingY.fDrawWater(mXPosWater, mYFinishPosWater);
						
						// After the shower the car drives off to the right by itself, with no
						// further input.
						fSetState(States.MOVE_FROM_CENTER_TO_RIGHT);
						fSetWheelsAreMoving(true);
						
						mAutowashing.fSetAnimationIsMoving(false);
					}
				}
				else if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.PAINTING)
				{
					mYPosWater +=  mSpeedWaterY * pSecondsElapsed;
					
					// Unlike the washing branch, this branch makes no final clamped draw at the
					// finish y.
					if (mYPosWater < mYFinishPosDrying)
					{
						mCaseY.fDrawWater(mXPosWater, mYPosWater);
						
						for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
							if (i_WheelGroupWashingY != null)
								i_WheelGroupWashingY.fDrawWater(mXPosWater, mYPosWater);
					}
					else 
					{
						// fMoveRight has no case for WAIT, so leaving this state needs an outside
						// fSetState call.
						fSetState(States.WAIT);
						
						// Drops the water sprite on the body and wheels, then readies the body for
						// the brush tool.
						mCaseY.fPrepareAfterTool(ToolY.Tools.PAINTING_AUTO_DRYING);
						
						for (int i = 0; i < mWheels.length; i++)
						{
							if (mWheels[i] != null)
							{
								mWheels[i].fPrepareAfterTool(ToolY.Tools.PAINTING_AUTO_DRYING);
							}
						}
						
						mCaseY.fPrepareForTool(ToolY.Tools.WASHING_BRUSH);
						
						mAutodrying.fSetAnimationIsMoving(false);
						
						// Sends the dryer off screen once the sweep is done.
						mAutodrying.fRunTo(AutodryingY.AutodryingStates.MOVE_TO_UNVISIBLE);
					}
				}
				break;
		}
		
	}
	
	/*Touch*/@Override
	public void fActionDown(float x, float y, Path pPath)
	{	
	}

	/*Touch*/@Override
	public void fActionUp(float x, float y, Path pPath)
	{
		// Releases are passed on to the body and every wheel. fActionDown ignores presses.
		mCaseY.fActionUp(x, y, pPath);
		
		for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
			if (i_WheelGroupWashingY != null)
				i_WheelGroupWashingY.fActionUp(x, y, pPath);
	}

	/*Touch*/@Override
	public void fActionMove(float x, float y, Path pPath)
	{
		mCaseY.fActionMove(x, y, pPath);
		
		for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
			if (i_WheelGroupWashingY != null)
				i_WheelGroupWashingY.fActionMove(x, y, pPath);
	}
	
	/*PUBLIC*/ public void fInvalid()
	{
		// Null-guarded, so it can be called before all parts exist.
		if (mCaseY != null)
			mCaseY.invalidate();
		
		if (mWheels != null)
			for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
				if (i_WheelGroupWashingY != null)
					i_WheelGroupWashingY.invalidate();
	}
	
	/*PRIVATE*/ private void fCreateShadow()
	{
		mShadowY = new ViewSingleY("shadow.png", false);
		fAddView(mShadowY);
	}
	
	/*PRIVATE*/ private Bitmap fCreateWater()
	{
		return GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);
	}
	
	/*PRIVATE*/ private void fCreateCase(int pNumCar)
	{
		mCaseY = new CaseWashingY(pNumCar);
		fAddView(mCaseY);
	}
	
	/*PRIVATE*/ private void fCreateWheelsFurther(int pNumCar)
	{
		mWheels[WHEEL_LEFT_FURTHER] = new WheelGroupWashingY(pNumCar, WheelGroupWashingY.FURTHER_WHEEL);
		fAddView(mWheels[WHEEL_LEFT_FURTHER]);
		
		mWheels[WHEEL_RIGHT_FURTHER] = new WheelGroupWashingY(pNumCar, WheelGroupWashingY.FURTHER_WHEEL);
		fAddView(mWheels[WHEEL_RIGHT_FURTHER]);
	}
	
	/*PUBLIC*/ public void fMoveRight()
	{
		// The action depends on the current scene and state. Any combination not listed is
		// ignored.
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene())
		{
			case WASHING:
				switch (mCurrentState)
				{
					case IN_LEFT:
						fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
						
						fSetWheelsAreMoving(true);
						break;
					case IN_CENTER:
						// Disables the user's tools while the automatic shower runs.
						SceneWashingY.IS_CAN_WORK = false;
						
						// The body and wheels are prepared before WATER because the first fUpdate
						// in WATER already calls fDrawWater on them.
						mCaseY.fPrepareForTool(ToolY.Tools.WASHING_AUTO_SHOWER);
						
						for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
							if (i_WheelGroupWashingY != null)
								i_WheelGroupWashingY.fPrepareForTool(ToolY.Tools.WASHING_AUTO_SHOWER);
						
						fSetTool(ToolY.Tools.WASHING_AUTO_SHOWER);
						
						fSetState(States.WATER);
						break;
				}
				break;
			case PAINTING:
				switch (mCurrentState)
				{
					case IN_LEFT:
						// The dryer starts moving into view while the car drives to the centre.
						mAutodrying.fRunTo(AutodryingY.AutodryingStates.MOVE_TO_VISIBLE);
						
						fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
						
						fSetWheelsAreMoving(true);
						break;
					case IN_CENTER:
						// In PAINTING, a second move-right input from the centre drives the car
						// off.
						fSetState(States.MOVE_FROM_CENTER_TO_RIGHT);
						
						fSetWheelsAreMoving(true);
						break;
				}
				break;
			case FINISH:
				switch (mCurrentState)
				{
					case IN_LEFT:
						fSetState(States.MOVE_FROM_LEFT_TO_CENTER);
						
						fSetWheelsAreMoving(true);
						break;
				}
				break;
		}
	}
	
	/*PUBLIC*/ public void fSetState(States pState)
	{
		// Plain setter with no side effects. Callers start or stop the wheels themselves.
		mCurrentState = pState;
	}
	
	/*PRIVATE*/ private void fCreateWheelsNear(int pNumCar)
	{
		mWheels[WHEEL_LEFT_NEAR] = new WheelGroupWashingY(pNumCar, WheelGroupWashingY.NEAR_WHEEL);
		fAddView(mWheels[WHEEL_LEFT_NEAR]);
		
		mWheels[WHEEL_RIGHT_NEAR] = new WheelGroupWashingY(pNumCar, WheelGroupWashingY.NEAR_WHEEL);
		fAddView(mWheels[WHEEL_RIGHT_NEAR]);
	}
	
	/*PUBLIC*/ public void fSetTool(ToolY.Tools pTool)
	{
		// The tool is set on the body and on every wheel, so all parts react to the same tool.
		mCaseY.fSetTool(pTool);
		
		for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
			if (i_WheelGroupWashingY != null)
				i_WheelGroupWashingY.fSetTool(pTool);
	}
	
	/*PUBLIC*/ public void fSetColor(int pColor)
	{
		// Only the body takes a colour or sticker. Disks go to the wheels.
		mCaseY.fSetColor(pColor);
	}
	
	/*PUBLIC*/ public void fSetSticker(int pNumSticker)
	{
		mCaseY.fSetSticker(pNumSticker);
	}
	
	/*PUBLIC*/ public void fSetNewDisk(int pNumDisk)
	{
		for (int i = 0; i < mWheels.length; i++)
			if (mWheels[i] != null)
				mWheels[i].fSetNewDisk(pNumDisk);
	}
	
	/*PRIVATE*/ private void fSetWheelsAreMoving(boolean pIsMoving)
	{
		// Wheels spin while the car drives and stop when it rests.
		for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
			if (i_WheelGroupWashingY != null)
				i_WheelGroupWashingY.fSetWheelIsMoving(pIsMoving);
	}
	
	/*PUBLIC*/ public void fSetHardWare()
	{
		// Hardware layers are set only on API 11 and above. On older devices this call does
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			mCaseY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			
			for (WheelGroupWashingY i_WheelGroupWashingY : mWheels)
				if (i_WheelGroupWashingY != null)
					i_WheelGroupWashingY.fSetHardWare();
		}
	}

}
