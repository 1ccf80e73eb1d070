/*
 * Maps washing tools to images and sounds. The default branch gives WASHING_SPRAYER, and any other
 * tool, the sprayer image and no player.
 */
package com.ElteTec.SceneWashing;

import android.media.MediaPlayer;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.ToolY;

/**
 * The washing scene's tools: the sprayer, which has no sound, the brush and the wisp.
 */
public class ToolWashingY extends ToolY
{
	public ToolWashingY(VehicleWashingY pVehicleY)
	{
		super(pVehicleY);
	}
	
	@Override
	protected String fGetToolImage(Tools pTool)
	{
		switch (pTool)
		{
			case WASHING_BRUSH:
				return "washing_brush.png";
			case WASHING_WISP:
				return "washing_wisp.png";
			default:
				return "washing_sprayer.png";
		}
	}
	
	@Override
	protected MediaPlayer fGetToolMedia(Tools pTool)
	{
		switch (pTool)
		{
			case WASHING_BRUSH:
				return AudioY.mMediaWashingBrush;
			case WASHING_WISP:
				return AudioY.mMediaWashingWisp;
			default:
				// ToolY checks for null before starting or pausing, so sprayer strokes stay
				// silent.
				return null;
		}
	}
}
