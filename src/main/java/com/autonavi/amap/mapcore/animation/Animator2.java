/*
 * Holds the mutable state of a timed animation: start time, a 500 ms default duration, repeat
 * settings, progress flags, from/to rectangles and boxes, a listener and an interpolator. The
 * constructor installs a default interpolator. setStartTime and startNow rewind progress so the
 * animation can run again, and clone routes through copy.
 */
package com.autonavi.amap.mapcore.animation;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;


// Animation state whose start time comes from AnimationUtils.currentAnimationTimeMillis()
public class Animator2 implements Cloneable {
	boolean mEnded = false;
	boolean mStarted = false;
	boolean mStartedFlag = false;
	boolean mRunning = false;
	boolean mLooping = true;
	boolean mPaused = false;
	boolean mReversing = false;
	long mStartTime = -1L;
	long mDuration = 500;
	int mRepeatCount = 0;
	int mIteration = 0;
	int mRepeatMode = 1;
	private float mScale = 1f;
	private boolean mSmooth = false;
	private boolean mFirstFrame = true;
	private boolean mAutoStart = true;
	RectF mFromRect = new RectF();
	RectF mToRect = new RectF();
	Box mFromBox = new Box();
	Box mToBox = new Box();

	com.amap.api.maps.model.animation.Animation.AnimationListener listener;
	Interpolator mInterpolator;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	public Animator2() {
		try {
			ensureInterpolator();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts from a shallow field copy, so flags, times, listener and interpolator references are
	 * shared. It then replaces the four geometry holders with fresh empty ones, so the copy never
	 * writes into the original's RectF or Box; their values are not carried over.
	 */
	public Animator2 copy() throws CloneNotSupportedException {
		Animator2 copy = (Animator2) super.clone();
		copy.mFromRect = new RectF();
		copy.mToRect = new RectF();
		copy.mFromBox = new Box();
		copy.mToBox = new Box();
		return copy;
	}
	
	/**
	 * Besides storing the time, clears the ended and started flags, sets the iteration back to 0
	 * and marks the first frame, so a reused animator starts over.
	 */
	public void setStartTime(long startTime) {
		mStartTime = startTime;
		mEnded = false;
		mStarted = false;
		mStartedFlag = false;
		mIteration = 0;
		mFirstFrame = true;
	}

	// restarts the animation from the current animation time
	public void startNow() {
		setStartTime(AnimationUtils.currentAnimationTimeMillis());
	}

	public void setListener(com.amap.api.maps.model.animation.Animation.AnimationListener listener) {
		this.listener = listener;
	}

	protected void ensureInterpolator() {
		if (mInterpolator == null) {
			mInterpolator = new AccelerateDecelerateInterpolator();
		}
	}
}
