/*
 * Stand-in for the phone's window behind a SurfaceView: every SurfaceView gets a bitmap-backed
 * holder (Robolectric's own holder returns no canvas and fires no callbacks).
 */
package com.beldatra.mnkp.phone;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
	private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
