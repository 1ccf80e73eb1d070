/*
 * Builds one wheel as a stack of child views: a tire, a disk only for the near wheel, and a dirt
 * layer added last. Touch, water, tool and scene calls all go straight to the dirt layer. The
 * constructor centres the disk on the tire and turns motion on. While moving, fUpdate turns the
 * disk by 10 degrees each time FRAME_DELTA_TIME has run down.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Path;
import android.os.Build;
import android.view.View;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewGroupY;

public class WheelGroupWashingY extends ViewGroupY implements TouchEventY
{
	/**
	 * Time between two 10-degree disk steps, in the same units as the pDeltaTime passed to
	 * fUpdate.
	 */
	private final static float FRAME_DELTA_TIME = 0.04f;
	
	private float mTimeCounter;
	
	public final static int NEAR_WHEEL = 0;
	public final static int FURTHER_WHEEL = 1;

	private WheelTireWashingY mWheelTire;
	private WheelDiskWashingY mWheelDisk;
	private WheelDirtWashingY mWheelDirtY;
	
	private boolean mIsWheelMoving;
	
	public WheelGroupWashingY(int pNumberVehicle, int pNumberWheel)
	{
		// The disk is created only when pNumberWheel is NEAR_WHEEL, so mWheelDisk stays null for
		// the further wheel and every later use checks it.
		fCreateWheel(pNumberVehicle, pNumberWheel);
		fCreateWheelDirt(pNumberVehicle);
		
		mTimeCounter = FRAME_DELTA_TIME;
		if(mWheelDisk != null)
		{
			// The disk takes the tire's centre, so it rotates about the same point the tire is
			// drawn around.
			mWheelDisk.fSetYCenter(mWheelTire.fGetCenterY());
			mWheelDisk.fSetXCenter(mWheelTire.fGetCenterX());
		}
		fSetWheelIsMoving(true);
	}
	
	public void fUpdate(float pDeltaTime)
	{
		if(mIsWheelMoving)
		{
			fTaskForUpdate(pDeltaTime);
		}
	}
	
	public void fActionDown(float pX, float pY, Path pPath)
	{
		// No null check is needed here: the constructor always creates mWheelDirtY.
		mWheelDirtY.fActionDown(pX, pY, pPath);
	}
	
	public void fActionUp(float pX, float pY, Path pPath)
	{
		mWheelDirtY.fActionUp(pX, pY, pPath);
	}
	
	public void fActionMove(float pX, float pY, Path pPath)
	{
		mWheelDirtY.fActionMove(pX, pY, pPath);
	}
	
	public void fInvalid()
	{
		if(mWheelDirtY != null)
			mWheelDirtY.invalidate();
	}
	
	private void fCreateWheel(int pNumberVehicle, int pNumberWheel)
	{
		mWheelTire = new WheelTireWashingY(pNumberVehicle, pNumberWheel);
		fAddView(mWheelTire);
		
		if(pNumberWheel == NEAR_WHEEL)
		{
			mWheelDisk = new WheelDiskWashingY(pNumberVehicle, pNumberWheel);
			fAddView(mWheelDisk);
		}
	}
	
	private void fCreateWheelDirt(int pNumberVehicle)
	{
		mWheelDirtY = new WheelDirtWashingY(pNumberVehicle);
		fAddView(mWheelDirtY);
	}
	
	private void fTaskForUpdate(float pDeltaTime)
	{
		// Example with pDeltaTime 0.016: the counter goes 0.04, 0.024, 0.008, -0.008, so the third
		// call turns the disk and resets the counter to 0.04. The overshoot is dropped, not
		// carried over.
		mTimeCounter -= pDeltaTime;
		
		if(mTimeCounter < 0f)
		{
			mTimeCounter = FRAME_DELTA_TIME;
			if(mWheelDisk != null)
				mWheelDisk.setRotation(mWheelDisk.getRotation() + 10);
		}
	}
	
	public void fSetWheelIsMoving(boolean pIsMoving)
	{
		mIsWheelMoving = pIsMoving;
	}
	
	public void fDrawWater(float pX, float pY)
	{
		mWheelDirtY.fDrawWater(pX, pY);
	}
	
	public void fSetTool(ToolY.Tools pTool)
	{
		mWheelDirtY.fSetTool(pTool);
	}
	
	public void bringToFront()
	{
		// Restacks the children as tire, disk, dirt, so the dirt layer stays on top after the
		// group moves forward.
		super.bringToFront();
		mWheelTire.bringToFront();
		if(mWheelDisk != null)
			mWheelDisk.bringToFront();
		mWheelDirtY.bringToFront();
	}

	public void fSetNewDisk(int pNumberDisk)
	{
		if(mWheelDisk != null)
			mWheelDisk.fSetNewDisk(pNumberDisk, NEAR_WHEEL);
	}
	
	public void fPrepareAfterTool(ToolY.Tools pTool)
	{
		mWheelDirtY.fPrepareAfterTool(pTool);
	}
	
	public void fPrepareForTool(ToolY.Tools pTool)
	{
		mWheelDirtY.fPrepareForTool(pTool);
	}
	
	public void fPrepareForScene(SceneManagerY.Scenes pScene)
	{
		mWheelDirtY.fPrepareForScene(pScene);
	}
	
	public void fSetHardWare()
	{
		// setLayerType exists only from API 11, so older devices keep the default layer.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			mWheelDirtY.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
}
