package com.ElteTec.SceneChooseVehicle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.ViewSingleY;

/**
 * The vehicle's body on the choose screen, clean: the body image with its details over it.
 */
public class CaseChooseY extends ViewSingleY
{
	private Bitmap mFrontBitmap;
	
	public CaseChooseY(int pNumCar)
	{
		super("v_back_" + AssetManagerY.fGetNumPng(pNumCar), false);
		
		mFrontBitmap = GameActivityY.fGetAssetManager().fGetBitmap("v_front_" + AssetManagerY.fGetNumPng(pNumCar), false);
	}
	
	@Override
	protected void onDraw(Canvas pCanvas)
	{
		super.onDraw(pCanvas);
		pCanvas.drawBitmap(mFrontBitmap, 0, 0, null);
	}
}
