/*
 * A concrete view group that adds nothing to ViewGroupY.
 */
package com.ElteTec.carwash;

public class ViewGroupSingleY extends ViewGroupY
{
	public ViewGroupSingleY()
	{
		super();
	}
}
