/*
 * Runs under Robolectric so the Rect and AnimationUtils that Animator2 uses work on the JVM. One
 * test sets every state field, then checks what setStartTime resets, what clone shares or leaves
 * blank, and that changing the copy leaves the source alone.
 */
package com.autonavi.amap.mapcore.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Animator2Test {

    /** A (re)start clears the end and start flags; a copy keeps the start state but not the geometry. */
    @Test
    public void startStateIsSetAndKeptByCopies() throws Exception {
        Animator2 a = new Animator2();
        assertTrue(a.mInterpolator instanceof AccelerateDecelerateInterpolator);
        // Every flag is set, and mFromRect and mToBox get values, so the checks that follow can
        // see what each call resets, copies or blanks.
        a.mEnded = true;
        a.mStarted = true;
        a.mStartedFlag = true;
        a.mIteration = 3;
        a.mRunning = true;
        a.mFromRect.set(0, 0, 10, 10);
        a.mToBox.x = 5;
        a.setStartTime(1000);
        assertEquals(1000, a.mStartTime);
        assertFalse(a.mEnded || a.mStarted || a.mStartedFlag);
        assertEquals(0, a.mIteration);
        assertTrue(a.mRunning);

        // The clone keeps mStartTime 1000 and mRunning and shares the interpolator instance. Its
        // mFromRect is a separate, empty Rect and its mToBox.x is NaN.
        Animator2 copy = (Animator2) a.clone();
        assertEquals(1000, copy.mStartTime);
        assertTrue(copy.mRunning);
        assertSame(a.mInterpolator, copy.mInterpolator);
        assertNotSame(a.mFromRect, copy.mFromRect);
        assertTrue(copy.mFromRect.isEmpty());
        assertTrue(Double.isNaN(copy.mToBox.x));

        copy.mFromRect.set(1, 1, 2, 2);
        // startNow takes the start time from AnimationUtils. The source keeps 1000, right 10 and x
        // 5, so the copy holds no shared rect or box.
        copy.startNow();
        assertEquals(AnimationUtils.currentAnimationTimeMillis(), copy.mStartTime);
        assertEquals(1000, a.mStartTime);
        assertEquals(10f, a.mFromRect.right, 0);
        assertEquals(5, a.mToBox.x, 0);
    }
}
