package com.ElteTec.VehicleWashing;

import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewSingleY;

public class WheelDiskWashingY extends ViewSingleY
{
	/**
	 * WheelGroupWashingY.NEAR_WHEEL selects a near wheel and any other value a further wheel.
	 * Further wheels always use one shared disk image.
	 */
	public WheelDiskWashingY(int pNumCar, int pFURTHER_or_NEAR)
	{
		super(SizeY.fGetCurrentSize(106f), SizeY.fGetCurrentSize(106f));
		
		String c_Name_Png;
		
		if (pFURTHER_or_NEAR == WheelGroupWashingY.NEAR_WHEEL)
			c_Name_Png = "vehicle_disk_9.png";
		else c_Name_Png = "vehicle_disk_further.png";
		
		setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(c_Name_Png, false));
	}
	
	/*PUBLIC*/ public void fSetNewDisk(int pNumDisk, int pFURTHER_or_NEAR)
	{
		String c_Name_Png;
		
		// Only near wheels change disk. The file name is built from the given number.
		if (pFURTHER_or_NEAR == WheelGroupWashingY.NEAR_WHEEL)
			c_Name_Png = "vehicle_disk_" + AssetManagerY.fGetNumPng(pNumDisk);
		else
			c_Name_Png = "vehicle_disk_further.png";
		
		setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(c_Name_Png, false));
	}
}
