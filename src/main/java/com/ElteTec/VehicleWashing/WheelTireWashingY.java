/*
 * Draws one bitmap at the top-left of a view sized 253 by 200 base units, scaled through SizeY.
 * The near wheel gets the tire image and any other wheel gets the further-disk image. Both come
 * mutable from the shared cache in AssetManagerY.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewSingleY;

public class WheelTireWashingY extends ViewSingleY
{
	private Bitmap mMainBitmap;
	private Paint mPaint_STANDART;
	
	public WheelTireWashingY(int pNumberVehicle, int pNumberWheel)
	{
		super(SizeY.fGetCurrentSize(253f), SizeY.fGetCurrentSize(200f));
		// Uses a software layer on API 11 and above, where setLayerType exists.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		mPaint_STANDART = new Paint();
		
		String tPath;
		if(pNumberWheel == WheelGroupWashingY.NEAR_WHEEL)
			tPath = "vehicle_tire.png";
		else
			tPath = AssetManagerY.VEHICLE_DISK_FURTHER;
		
		mMainBitmap = GameActivityY.fGetAssetManager().fGetBitmap(tPath, true);
		invalidate();
	}
	
	protected void onDraw(Canvas pCanvas)
	{
		// Drawn at (0, 0) with no scaling, so the bitmap's own size fills the view.
		pCanvas.drawBitmap(mMainBitmap, 0f, 0f, mPaint_STANDART);
	}
}
