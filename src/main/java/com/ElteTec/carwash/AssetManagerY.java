/*
 * Loads PNG images from the app's assets under PATH_NAME and scales each one with
 * SizeY.fGetCurrentSize. fGetBitmap caches results by name behind soft references, so the garbage
 * collector may drop them under memory pressure; a dropped bitmap is reloaded on the next request.
 * fGetBitmapNoCashe scales without caching, and fGetBitmapOriginal returns the image unscaled. The
 * string constants name asset files, or prefixes that callers complete with a number.
 */
package com.ElteTec.carwash;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AssetManagerY
{
	private AssetManager mAssetManager;
	
	public final static String PACKAGE_NAME = "com.ElteTec.carwash";
	/**
	 * PATH_NAME is the only folder the loaders read from; it holds the same text as PATH_1280x720.
	 */
	public final static String PATH_NAME = "1280x720/";
	public final static String PATH_1280x720 = "1280x720/";
	public final static String PATH_854x480 = "854x480/";
	public final static String PNG = ".png";
	public final static String PRELOAD_LOGO = "preload_logo.png";
	public final static String LOADING_AWISH = "awhish.png";
	
	/**
	 * Names ending in "_" are prefixes. For example, VEHICLE_DISK_ + fGetNumPng(9) gives
	 * "vehicle_disk_9.png", the same as VEHICLE_DISK_STANDART.
	 */
	public final static String V_BACK_ = "v_back_";
	public final static String WHEEL_BACK_CONCRETE_MIXER = "wheel_back_concrete_mixer.png";
	public final static String WHEEL_BACK_SUV_TRUCK = "wheel_back_suv_truck.png";
	public final static String WHEEL_BACK = "wheel_back.png";
	public final static String VEHICLE_DISK_ = "vehicle_disk_";
	public final static String VEHICLE_DISK_STANDART = VEHICLE_DISK_ + "9.png";
	public final static String VEHICLE_DISK_TANK = VEHICLE_DISK_ + "3.png";
	public final static String VEHICLE_DISK_FURTHER = VEHICLE_DISK_ + "further.png";
	public final static String VEHICLE_TIRE_ = "vehicle_tire_";
	public final static String WHEEL = "wheel.png";
	public final static String V_FRONT_ = "v_front_";
	public final static String SHADOW = "shadow.png";

	//CHOOSE VEHICLE SCENE
	public final static String CHOOSE_VEHICLE_LEFT = "choose_vehicle_left.png";
	public final static String CHOOSE_VEHICLE_CENTER = "choose_vehicle_center.png";
	public final static String CHOOSE_VEHICLE_RIGHT = "choose_vehicle_right.png";
	public final static String CHOOSE_VEHICLE_LEFTRIGHT = "choose_vehicle_leftright.png";
	
	//MENU SCENE
	public final static String MENU_BACK = "menu_back.png";
	public final static String MENU_BUT_PLAY = "menu_but_play.png";
	public final static String MENU_BUT_RATE = "menu_but_rate.png";
	public final static String MENU_BUT_SITE = "menu_but_site.png";
	
	//AUTODRYING
	public final static String AUTODRYING_AIR_ = "autodrying_air_";
	public final static String AUTODRYING = "autodrying.png";
	
	//AUTOWASHING
	public final static String AUTOWASHING_WATER_ = "autowashing_water_";
	public final static String AUTOWASHING = "autowashing.png";

	//WASHING
	public final static String WASHING_SPRAYER_WATER_ = "washing_sprayer_water_";
	public final static String WASHING_BACK = "washing_back.png";
	public final static String WASHING_BRUSH = "washing_brush.png";
	public final static String WASHING_UP = "washing_up.png";
	public final static String WASHING_WATER = "washing_water.png";
	public final static String WASHING_SPRAYER = "washing_sprayer.png";
	public final static String WASHING_FOAM = "washing_foam.png";
	public final static String WASHING_WISP = "washing_wisp.png";
	public final static String WASHING_BUT_RIGHT = "washing_but_right.png";
	public final static String WASHING_BUT_BRUSH_DOWN = "washing_but_brush_down.png";
	public final static String WASHING_BUT_SPRAYER_DOWN = "washing_but_sprayer_down.png";
	public final static String WASHING_BUT_WISP_DOWN = "washing_but_wisp_down.png";
	public final static String WASHING_DIRT_BRUSH = "washing_dirt_brush.png";
	public final static String WASHING_DIRT_BRUSH_DEF = "washing_dirt_brush_def.png";
	public final static String WASHING_DIRT_SPRAYER = "washing_dirt_wisp.png";
	public final static String WASHING_DIRT_WISP = "washing_dirt_sprayer.png";
	
	//PAINTING BOARD
	public final static String PAINTING_STICK_BOARD_ = "painting_stick_board_";
	public final static String PAINTING_BOARD_BACK = "painting_board_back.png";
	public final static String PAINTING_BRUSH = "painting_brush.png";
	public final static String PAINTING_STICKER = "painting_sticker.png";
	public final static String PAINTING_STICKER_ = "painting_sticker_";
	public final static String PAINTING_COLOR_ = "painting_color_";
	public final static String PAINTING_BUT_BRUSH = "painting_but_brush.png";
	public final static String PAINTING_BUT_STICKER = "painting_but_sticker.png";
	public final static String PAINTING_CLOSE_BOARD = "painting_close_board.png";
	public final static String PAINTING_BUT_DISK = "painting_but_disk.png";

	//TOOL BUTTONS
	public final static String BUT_MENU = "but_menu.png";
	public final static String BUT_BACK = "but_back.png";
	public final static String BUT_GARAGE = "but_garage.png";
	
	//FINISH SCENE
	public final static String FINISH_LANTERN = "finish_lantern.png";
	public final static String FINISH_GRASS_UP = "finish_grass_up.png";
	public final static String FINISH_GRASS_DOWN = "finish_grass_down.png";
	public final static String FINISH_ROAD = "finish_road.png";
	public final static String FINISH_TREE = "finish_tree.png";
	public final static String FINISH_SKY = "finish_sky.png";
	
	/**
	 * Keyed by the asset name without the folder. An entry whose bitmap was collected stays in the
	 * map with an empty reference until the next load for that name replaces it.
	 */
	private HashMap<String, SoftReference<Bitmap>> mHashMapSoftRef = new HashMap<String, SoftReference<Bitmap>>();
	
	public AssetManagerY()
	{
		// GameActivityY.SELF must already be set; GameActivityY.onCreate assigns it before
		// building this object.
		mAssetManager = GameActivityY.SELF.getAssets();
		
		//PRELOAD
		fAddBitmapAndGet(PRELOAD_LOGO, false);
	}
	
	/**
	 * pIsMutable matters only when the image is decoded. A cached bitmap is returned as it is,
	 * with whatever flag the first load used.
	 */
	public Bitmap fGetBitmap(String pName, boolean pIsMutable)
	{
		Bitmap tBitmap;
		if(mHashMapSoftRef.containsKey(pName) == false)
			tBitmap = fAddBitmapAndGet(pName, Bitmap.Config.ARGB_8888, pIsMutable);
		else
		{
			// get() returns null once the bitmap has been collected, and that case falls through
			// to a reload.
			tBitmap = mHashMapSoftRef.get(pName).get();
			// the cached bitmap may have been collected
			if(tBitmap == null)
			{
				tBitmap = fAddBitmapAndGet(pName, Bitmap.Config.ARGB_8888, pIsMutable);
			}
		}
		return tBitmap;
	}

	public Bitmap fGetBitmapNoCashe(String pName, boolean pIsMutable)
	{
		// Each call decodes and scales the image again and leaves the cache untouched.
		return fGetScaledBitmap(pName, Bitmap.Config.ARGB_8888, pIsMutable);
	}

	public Bitmap fGetBitmapOriginal(String pImSource, boolean pIsMutable)
	{
		Bitmap tBitmap = null;
		InputStream tIS;
		BitmapFactory.Options tOptions = new BitmapFactory.Options();
		// inSampleSize 1 decodes at full resolution, and inMutable asks for a bitmap that can be
		// drawn into.
		tOptions.inSampleSize = 1;
		tOptions.inMutable = pIsMutable;
		
		try
		{
			tIS = mAssetManager.open(PATH_NAME + pImSource);
			tBitmap = BitmapFactory.decodeStream(tIS, null, tOptions);
			tIS.close();
		}
		catch(IOException e)
		{
			
		}
		// Returns null when the asset cannot be opened, since the IOException is swallowed.
		return tBitmap;
	}
	
	private Bitmap fGetScaledBitmap(String pInMapSource, Bitmap.Config pConfig, boolean pIsMutable)
	{
		Bitmap tBitmap = null;
		InputStream tIS;
		BitmapFactory.Options tOptions = new BitmapFactory.Options();
		tOptions.inSampleSize = 1;
		tOptions.inMutable = pIsMutable;
		try
		{
			tIS = mAssetManager.open(PATH_NAME + pInMapSource);
			tBitmap = BitmapFactory.decodeStream(tIS, null, tOptions);
			tIS.close();
		}
		catch(IOException e)
		{
			
		}
		// Each side is mapped through SizeY.fGetCurrentSize, with filtering on. For example, a
		// 253-pixel-wide image gets the width fGetCurrentSize(253).
		return Bitmap.createScaledBitmap(tBitmap, SizeY.fGetCurrentSize(tBitmap.getWidth()), SizeY.fGetCurrentSize(tBitmap.getHeight()), true);
	}
	
	private Bitmap fAddBitmapAndGet(String pInMapSource, boolean pIsMutable)
	{
		return fAddBitmapAndGet(pInMapSource, Bitmap.Config.ARGB_8888, pIsMutable);
	}
	
	private Bitmap fAddBitmapAndGet(String pInMapSource, Bitmap.Config pConfig, boolean pIsMutable)
	{
		Bitmap tBitmap = fGetScaledBitmap(pInMapSource, pConfig, pIsMutable);
		
		// put overwrites any earlier entry for the same name, including one whose bitmap was
		// collected.
		mHashMapSoftRef.put(pInMapSource, new SoftReference<Bitmap>(tBitmap));
		return tBitmap;
	}
	
	public static String fGetNumPng(int pNum)
	{
		// For example, fGetNumPng(3) returns "3.png".
		return String.valueOf(pNum) + ".png";
	}
	
	public void fClean()
	{
		// Drops only the cache's references; bitmaps still held by views stay in memory.
		mHashMapSoftRef.clear();
	}
	
}
