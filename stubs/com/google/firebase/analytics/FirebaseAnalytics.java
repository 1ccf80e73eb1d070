package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics client, which no registry here serves: it records and sends nothing.
 */
public class FirebaseAnalytics
{
	public static FirebaseAnalytics getInstance(Context pContext)
	{
		return new FirebaseAnalytics();
	}
}
