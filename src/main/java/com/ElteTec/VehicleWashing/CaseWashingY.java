/*
 * Draws the body as stacked layers and edits them with touch strokes. Each draw stacks body,
 * paint, details, the three dirt layers and an optional water sprite, then masks the lot with the
 * body image's alpha. Strokes arrive as Paths in scene pixels and are shifted into view pixels.
 * The current tool decides whether a stroke paints the paint layer or erases one dirt layer, or
 * whether a lift stamps a sticker. The water sprite exists only from
 * fPrepareForTool(WASHING_AUTO_SHOWER) to fPrepareAfterTool(PAINTING_AUTO_DRYING), and fDrawWater
 * needs it.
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
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.BitmapSpriteY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.TouchEventY;
import com.ElteTec.carwash.ViewSingleY;

/**
 * The vehicle's body: the body image, a paint layer, the details over the paint and one dirt
 * layer for each washing tool, which only that tool wipes off. Like WheelDirtWashingY, all of it
 * takes the body's shape.
 */
public class CaseWashingY extends ViewSingleY implements TouchEventY
{
	/**
	 * Dirt layers in the order of these tools.
	 */
	private final static ToolY.Tools[] DIRT_TOOLS = { ToolY.Tools.WASHING_SPRAYER, ToolY.Tools.WASHING_BRUSH, ToolY.Tools.WASHING_WISP };
	/**
	 * Index i pairs DIRT_NAMES[i] with DIRT_TOOLS[i], mDirtBitmaps[i] and mDirtCanvases[i].
	 */
	private final static String[] DIRT_NAMES = { "washing_dirt_sprayer.png", "washing_dirt_brush.png", "washing_dirt_wisp.png" };
	
	private Bitmap mBackBitmap;
	private Bitmap mFrontBitmap;
	
	private Bitmap mPaintBitmap;
	private Canvas mPaintCanvas;
	
	private Bitmap[] mDirtBitmaps;
	private Canvas[] mDirtCanvases;
	
	private BitmapSpriteY mWaterExampleBitmapSprite;
	
	private Paint mPaint_SIMPLE;
	private Paint mPaint_DST_IN;
	private Paint mPaint_DST_OUT;
	private Paint mPaint_COLOR;
	
	private Path mPathDestination = new Path();
	
	private ToolY.Tools mCurrentTool;
	private int mNumSticker;
	
	public CaseWashingY(int pNumCar)
	{
		// The art size is scaled by display height: on a 1080 px high display, 800x390 becomes
		// 1200x585.
		super(SizeY.fGetCurrentSize(800f), SizeY.fGetCurrentSize(390f));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// The DST_IN paint takes the body's shape from this view's own pixels only.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		fCreatePaints();
		
		fSetTool(ToolY.Tools.NO_TOOL);
		
		mBackBitmap = GameActivityY.fGetAssetManager().fGetBitmap("v_back_" + AssetManagerY.fGetNumPng(pNumCar), false);
		mFrontBitmap = GameActivityY.fGetAssetManager().fGetBitmap("v_front_" + AssetManagerY.fGetNumPng(pNumCar), false);
		
		// The layer is transparent until a brush stroke or sticker lands, and it matches the body
		// image's size, so both share coordinates.
		mPaintBitmap = Bitmap.createBitmap(mBackBitmap.getWidth(), mBackBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		mPaintCanvas = new Canvas(mPaintBitmap);
		
		fCreateDirt();
		
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawBitmap(mBackBitmap, 0, 0, mPaint_SIMPLE);
		canvas.drawBitmap(mPaintBitmap, 0, 0, mPaint_SIMPLE);
		canvas.drawBitmap(mFrontBitmap, 0, 0, mPaint_SIMPLE);
		
		for (Bitmap iDirtBitmap : mDirtBitmaps)
			canvas.drawBitmap(iDirtBitmap, 0, 0, mPaint_SIMPLE);
		
		if (mWaterExampleBitmapSprite != null)
			mWaterExampleBitmapSprite.fDrawSprite(canvas, mPaint_SIMPLE);
		
		// DST_IN keeps canvas pixels only where the body image is opaque, which trims paint, dirt
		// and water to the body's outline.
		canvas.drawBitmap(mBackBitmap, 0, 0, mPaint_DST_IN);
	}
	
	@Override
	public void fActionDown(float x, float y, Path pPath)
	{
	}
	
	@Override
	public void fActionUp(float x, float y, Path pPath)
	{
		// A sticker is put, centred, where the finger lifts.
		if (mCurrentTool == ToolY.Tools.PAINTING_STICKER)
		{
			Bitmap lStickerBitmap = GameActivityY.fGetAssetManager().fGetBitmap("painting_sticker_" + AssetManagerY.fGetNumPng(mNumSticker), false);
			// The lift point is turned into view pixels and shifted back by half the sticker. A
			// lift at x 500 over a view at global x 200 puts a 100 px wide sticker at 250, centred
			// on 300.
			mPaintCanvas.drawBitmap(lStickerBitmap, x - fGetGlobalX() - lStickerBitmap.getWidth() / 2, y - fGetGlobalY() - lStickerBitmap.getHeight() / 2, mPaint_SIMPLE);
		}
		
		mPathDestination = new Path();
		invalidate();
	}
	
	@Override
	public void fActionMove(float x, float y, Path pPath)
	{
		// pPath holds the whole stroke so far and must not be null; its shifted copy is redrawn
		// from the start on every move.
		pPath.offset(-fGetGlobalX(), -fGetGlobalY(), mPathDestination);
		
		if (mCurrentTool == ToolY.Tools.PAINTING_BRUSH)
			mPaintCanvas.drawPath(mPathDestination, mPaint_COLOR);
		
		// Only the layer paired with the current tool is erased; painting tools and NO_TOOL leave
		// every dirt layer alone.
		for (int i = 0; i < DIRT_TOOLS.length; i++)
			if (mCurrentTool == DIRT_TOOLS[i])
				mDirtCanvases[i].drawPath(mPathDestination, mPaint_DST_OUT);
		
		invalidate();
	}
	
	private Paint fCreatePaint(int pColor, PorterDuff.Mode pPorterDuffMode)
	{
		Paint lPaint = new Paint();
		lPaint.setAntiAlias(true);
		lPaint.setColor(pColor);
		// A corner radius of 100 smooths the bends, and round joins and caps leave no sharp ends.
		lPaint.setPathEffect(new CornerPathEffect(100));
		lPaint.setStyle(Paint.Style.STROKE);
		lPaint.setStrokeJoin(Paint.Join.ROUND);
		lPaint.setStrokeCap(Paint.Cap.ROUND);
		// 120 art pixels, the erasing width; the colour paint is narrowed to 60 below.
		lPaint.setStrokeWidth(SizeY.fGetCurrentSize(120));
		if (pPorterDuffMode != null)
			lPaint.setXfermode(new PorterDuffXfermode(pPorterDuffMode));
		return lPaint;
	}
	
	private void fCreatePaints()
	{
		mPaint_SIMPLE = new Paint();
		mPaint_DST_IN = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_IN);
		mPaint_DST_OUT = fCreatePaint(Color.BLACK, PorterDuff.Mode.DST_OUT);
		// The brush stays black until fSetColor changes it.
		mPaint_COLOR = fCreatePaint(Color.BLACK, null);
		mPaint_COLOR.setStrokeWidth(SizeY.fGetCurrentSize(60));
	}
	
	private void fCreateDirt()
	{
		mDirtBitmaps = new Bitmap[DIRT_NAMES.length];
		mDirtCanvases = new Canvas[DIRT_NAMES.length];
		
		// Each layer is an own copy, as strokes erase it.
		for (int i = 0; i < DIRT_NAMES.length; i++)
		{
			Bitmap lDirtBitmap = GameActivityY.fGetAssetManager().fGetBitmap(DIRT_NAMES[i], false);
			mDirtBitmaps[i] = Bitmap.createBitmap(lDirtBitmap.getWidth(), lDirtBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			mDirtCanvases[i] = new Canvas(mDirtBitmaps[i]);
			mDirtCanvases[i].drawBitmap(lDirtBitmap, 0, 0, mPaint_SIMPLE);
		}
	}
	
	/*PUBLIC*/ public void fDrawWater(float pX, float pY)
	{
		// Places the sprite at the point in view pixels. In the washing scene, the bitmap's opaque
		// pixels also erase all three dirt layers at that same spot.
		mWaterExampleBitmapSprite.fSetXY(pX - fGetGlobalX(), pY - fGetGlobalY());
		
		if (GameActivityY.fGetSceneManagerY().fGetCurrentScene() == SceneManagerY.Scenes.WASHING)
			for (Canvas iDirtCanvas : mDirtCanvases)
				iDirtCanvas.drawBitmap(mWaterExampleBitmapSprite.fGetBitmap(), pX - fGetGlobalX(), pY - fGetGlobalY(), mPaint_DST_OUT);
		
		invalidate();
	}
	
	/*PUBLIC*/ public void fSetTool(ToolY.Tools pTool)
	{
		mCurrentTool = pTool;
	}
	
	/*PUBLIC*/ public void fSetColor(int pColor)
	{
		// The colour applies to strokes drawn from now on; paint already on the layer keeps its
		// colour.
		mPaint_COLOR.setColor(pColor);
	}
	
	/*PUBLIC*/ public void fSetSticker(int pNumSticker)
	{
		mNumSticker = pNumSticker;
	}
	
	/*PUBLIC*/ public void fPrepareAfterTool(ToolY.Tools pTool)
	{
		switch (pTool)
		{
			case PAINTING_AUTO_DRYING:
				// Once the sprite is dropped, onDraw stops drawing water and fDrawWater can no
				// longer be called.
				mWaterExampleBitmapSprite = null;
				break;
		}
	}
	
	/*PUBLIC*/ public void fPrepareForTool(ToolY.Tools pTool)
	{
		switch (pTool)
		{
			case WASHING_AUTO_SHOWER:
				mWaterExampleBitmapSprite = new BitmapSpriteY(GameActivityY.fGetAssetManager().fGetBitmap("washing_water.png", false));
				// The sprite starts one display height above the view's top, out of sight, until
				// fDrawWater moves it.
				mWaterExampleBitmapSprite.fSetXY(0, -SizeY.DISPLAY_HEIGHT);
				break;
		}
	}
	
	/*PUBLIC*/ public void fPrepareForScene(SceneManagerY.Scenes pScene)
	{
		// Like the wheels' dirt, the case needs nothing readied: the shower has washed it.
	}
}
