/*
 * Holds one wheel's dirt, which the brush or the shower water erases. The dirt lives in an
 * offscreen ARGB bitmap. Brush paths, moved into local coordinates, are drawn onto it with
 * DST_OUT, which clears the dirt they cover. onDraw paints this bitmap and then applies the tire
 * image with DST_IN, so only pixels inside the tire remain. A water sprite created by
 * fPrepareForTool follows the shower. In WASHING it also erases dirt; in PAINTING it is only drawn
 * until fPrepareAfterTool clears it.
 */
package com.ElteTec.VehicleWashing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.BitmapSpriteY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewSingleY;

public class WheelDirtWashingY extends ViewSingleY implements TouchEventY
{
	private Bitmap mWheelBitmap;
	
	private BitmapSpriteY mWaterExampleBitmapSprite;
	
	private Bitmap mMainBitmap;
	private Canvas mMainCanvas;
	
	private Paint mPaint_SIMPLE;
	private Paint mPaint_DST_ATOP;
	private Paint mPaint_DST_IN;
	private Paint mPaint_DST_OUT;
	private Paint mPaint_SRC_IN;
		
	private Path mPathDestination = new Path();
	
	private ToolY.Tools mCurrentTool;
	
	public WheelDirtWashingY(int pNumCar)
	{
		super(SizeY.fGetCurrentSize(253f), SizeY.fGetCurrentSize(200f));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Gives the view its own software layer, so the DST_IN pass in onDraw masks only this
			// view's pixels.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		// Paints must exist before fCreateDirt, which uses mPaint_DST_ATOP.
		fCreatePaints();
		
		fSetTool(ToolY.Tools.NO_TOOL);
		
		fCreateWheelBitmap(pNumCar);
		
		fCreateDirt(pNumCar);
		
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene())
		{
			case WASHING:
				// The shower branch draws the sprite with no null check, so it relies on
				// fPrepareForTool(WASHING_AUTO_SHOWER) having run.
				if (mCurrentTool != ToolY.Tools.WASHING_AUTO_SHOWER)
				{
					canvas.drawBitmap(mMainBitmap, 0, 0,  mPaint_SIMPLE);
					canvas.drawBitmap(mWheelBitmap, 0, 0,  mPaint_DST_IN);
				}
				else
				{
					canvas.drawBitmap(mMainBitmap, 0, 0,  mPaint_SIMPLE);
					
					mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
					
					canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
				}
				break;
			case PAINTING:
				// In PAINTING the sprite may be null after fPrepareAfterTool, so it is checked.
				// Scenes other than WASHING and PAINTING draw nothing.
				canvas.drawBitmap(mMainBitmap, 0, 0,  mPaint_SIMPLE);
				
				if (mWaterExampleBitmapSprite != null)
					mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
				
				canvas.drawBitmap(mWheelBitmap, 0, 0, mPaint_DST_IN);
				break;	
		}
	}
	
	
	@Override
	public void fActionDown(float x, float y, Path pPath)
	{
	}

	@Override
	public void fActionUp(float x, float y, Path pPath)
	{	
		mPathDestination = new Path();
	}

	@Override
	public void fActionMove(float x, float y, Path pPath)
	{	
		// Moves the screen path into view coordinates. With the view at (300, 500), a point at
		// (350, 560) becomes (50, 60).
		pPath.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
		
		switch (GameActivityY.fGetSceneManagerY().fGetCurrentScene())
		{
			case WASHING:
				// Only the brush in WASHING erases dirt. Any other move just redraws.
				if (mCurrentTool == ToolY.Tools.WASHING_BRUSH)
					mMainCanvas.drawPath(mPathDestination, mPaint_DST_OUT);
				break;	
		}
		
		invalidate();
	}
	
	
	private Paint fCreatePaint(int pColor, PorterDuff.Mode pPorterDuffMode)
	{
		Paint lPaint = fCreatePaint(pColor);
		
		lPaint.setXfermode(new PorterDuffXfermode(pPorterDuffMode));
		
		return lPaint;
	}
	/**
	 * Round, thick strokes with smoothed corners. DST_IN and DST_OUT use only the source alpha, so
	 * the black colour has no visible effect.
	 */
	private Paint fCreatePaint(int pColor)
	{
		Paint lPaint = new Paint();
		lPaint.setAntiAlias(true);
		lPaint.setColor(pColor);
		lPaint.setPathEffect(new CornerPathEffect(100));
		lPaint.setStyle(Paint.Style.STROKE);
		lPaint.setStrokeJoin(Paint.Join.ROUND);
		lPaint.setStrokeCap(Paint.Cap.ROUND);
		
		lPaint.setStrokeWidth(SizeY.fGetCurrentSize(120));
		
		return lPaint;
	}
	
	private void fCreatePaints()
	{
		mPaint_SIMPLE = new Paint();
		mPaint_DST_ATOP = fCreatePaint(Color.BLACK,PorterDuff.Mode.DST_ATOP);
		mPaint_DST_IN   = fCreatePaint(Color.BLACK,PorterDuff.Mode.DST_IN);
		mPaint_DST_OUT  = fCreatePaint(Color.BLACK,PorterDuff.Mode.DST_OUT);
		mPaint_SRC_IN   = fCreatePaint(Color.BLACK,PorterDuff.Mode.SRC_IN);
	}
	
	private void fCreateDirt(int pNumCar)
	{
		Bitmap lDirtBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_dirt_brush_def.png", true);
		
		// A transparent bitmap the size of the dirt image, so brush erasing never touches the
		// shared asset.
		mMainBitmap = Bitmap.createBitmap(lDirtBitmap.getWidth(), lDirtBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		
		mMainCanvas = new Canvas(mMainBitmap);
		
		// Because the destination is fully transparent, DST_ATOP leaves a plain copy of the dirt
		// image.
		mMainCanvas.drawBitmap(lDirtBitmap, 0,  0, mPaint_DST_ATOP);
	}
	
	
	
	private void fCreateWaterExample()
	{
		Bitmap lWaterBitmap = GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false);
		
		mWaterExampleBitmapSprite = new BitmapSpriteY(lWaterBitmap);
		// Starts one display height above the view, matching the car's sweep start.
		mWaterExampleBitmapSprite.fSetXY(0, -SizeY.DISPLAY_HEIGHT);
	}
	
	private void fCreateWheelBitmap(int pNumCar)
	{
		mWheelBitmap = GameActivityY.fGetAssetManager().fGetBitmap("vehicle_tire.png", true);
	}
	
	/*PUBLIC*/ public void fDrawWater(float pX, float pY)
	{
		// Global sweep coordinates become local ones. In WASHING the water image's opaque pixels
		// erase dirt with DST_OUT, and the erasure builds up frame by frame as the water moves
		// down.
		mWaterExampleBitmapSprite.fSetXY(pX  - fGetGlobalX(), pY - fGetGlobalY());
		
		if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING)
			mMainCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), pX - fGetGlobalX(), pY - fGetGlobalY(), mPaint_DST_OUT);
		
		invalidate();
	}
	
	/*PUBLIC*/ public void fSetTool(ToolY.Tools pTool)
	{
		mCurrentTool = pTool;
	}
	
	/*PUBLIC*/ public void fPrepareAfterTool(ToolY.Tools pTool)
	{
		switch (pTool)
		{
			case PAINTING_AUTO_DRYING:
				// After drying the sprite is dropped, and onDraw in PAINTING skips it.
				mWaterExampleBitmapSprite = null;
				break;
		}
	}
	
	/*PUBLIC*/ public void fPrepareForTool(ToolY.Tools pTool)
	{
		switch (pTool)
		{
			case WASHING_AUTO_SHOWER:
				fCreateWaterExample();
				break;
		}
	}
	
	/*PUBLIC*/ public void fPrepareForScene(SceneManagerY.Scenes pScene)
	{
		switch (pScene)
		{
			
		}
	}
	
}
