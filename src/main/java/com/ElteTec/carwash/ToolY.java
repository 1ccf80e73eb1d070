package com.ElteTec.carwash;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaPlayer;

import com.ElteTec.VehicleWashing.VehicleWashingY;

/**
 * The tool in the finger on a work scene. It follows the finger, keeps the stroke as one Path in
 * scene pixels and hands it to the vehicle, and loops the tool's sound while the finger is down.
 */
public abstract class ToolY extends ViewSingleY
{
	public enum Tools { NO_TOOL, WASHING_AUTO_SHOWER, WASHING_SPRAYER, WASHING_BRUSH, WASHING_WISP, PAINTING_BRUSH, PAINTING_STICKER, PAINTING_AUTO_DRYING }
	
	private VehicleWashingY mVehicleY;
	private MediaPlayer mMediaPlayer;
	private Path mPath = new Path();
	private boolean mIsTouched;
	private float mLastX;
	private float mLastY;
	
	public ToolY(VehicleWashingY pVehicleY)
	{
		super(0f, 0f);
		
		mVehicleY = pVehicleY;
		fSetVisible(false);
	}
	
	/**
	 * The image and the looping sound (or null) of each tool the scene offers.
	 */
	protected abstract String fGetToolImage(Tools pTool);
	
	protected abstract MediaPlayer fGetToolMedia(Tools pTool);
	
	public void fShowTool(Tools pTool)
	{
		mMediaPlayer = fGetToolMedia(pTool);
		
		Bitmap lBitmap = GameActivityY.fGetAssetManager().fGetBitmap(fGetToolImage(pTool), false);
		setImageBitmap(lBitmap);
		fSetSize(lBitmap.getWidth(), lBitmap.getHeight());
		fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
		fSetVisible(true);
		
		mVehicleY.fSetTool(pTool);
	}
	
	public void fActionDown(float x, float y, Path pPath)
	{
		mIsTouched = true;
		mPath.reset();
		mPath.moveTo(x, y);
		fFollow(x, y);
		mVehicleY.fActionDown(x, y, mPath);
		
		if (mMediaPlayer != null && AudioY.mSoundIsTurnedOn && !mMediaPlayer.isPlaying())
			mMediaPlayer.start();
	}
	
	public void fActionMove(float x, float y, Path pPath)
	{
		if (!mIsTouched)
			return;
		
		mPath.lineTo(x, y);
		fFollow(x, y);
		mVehicleY.fActionMove(x, y, mPath);
	}
	
	public void fActionUp(float x, float y, Path pPath)
	{
		if (!mIsTouched)
			return;
		
		mIsTouched = false;
		fFollow(x, y);
		mVehicleY.fActionUp(x, y, mPath);
		mPath.reset();
		
		if (mMediaPlayer != null && mMediaPlayer.isPlaying())
			mMediaPlayer.pause();
	}
	
	/**
	 * Ends a stroke under way, as if the finger were lifted where it last was.
	 */
	public void fFreeTouch()
	{
		fActionUp(mLastX, mLastY, null);
	}
	
	public void fCloseTool()
	{
		fSetVisible(false);
		mMediaPlayer = null;
		mVehicleY.fSetTool(Tools.NO_TOOL);
	}
	
	private void fFollow(float pX, float pY)
	{
		mLastX = pX;
		mLastY = pY;
		fSetXYCenter(pX, pY);
	}
}
