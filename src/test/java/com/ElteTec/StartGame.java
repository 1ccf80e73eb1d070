package com.ElteTec;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the game in Robolectric, its host here, on a 1280x720 landscape screen, lets it run for
 * a few seconds and saves what the screen shows as target/screen.png.
 * Run: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	public void fStart() throws Exception
	{
		GameY.fStart();
		GameY.fIdle(3000);
		try (FileOutputStream lOut = new FileOutputStream("target/screen.png"))
		{
			GameY.fScreen().compress(Bitmap.CompressFormat.PNG, 100, lOut);
		}
	}
}
