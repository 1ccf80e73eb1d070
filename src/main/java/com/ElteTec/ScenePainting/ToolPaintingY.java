/*
 * Maps each painting tool to its image and looping sound. PAINTING_STICKER gets the sticker pair,
 * and every other tool falls back to the brush image and the brush sound.
 */
package com.ElteTec.ScenePainting;

import android.media.MediaPlayer;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.ToolY;

/**
 * The painting scene's tools: the paint brush and the sticker.
 */
public class ToolPaintingY extends ToolY
{
	public ToolPaintingY(ScenePaintingY pScenePaintingY, VehicleWashingY pVehicleY)
	{
		super(pVehicleY);
	}
	
	@Override
	protected String fGetToolImage(Tools pTool)
	{
		if (pTool == Tools.PAINTING_STICKER)
			return "painting_sticker.png";
		return "painting_brush.png";
	}
	
	@Override
	protected MediaPlayer fGetToolMedia(Tools pTool)
	{
		if (pTool == Tools.PAINTING_STICKER)
			return AudioY.mMediaPaintingSticker;
		return AudioY.mMediaPaintingBrush;
	}
}
