package com.belvodex.activity.store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvodex.JobTestCase;

import org.junit.After;

/** Lets ButterKnife's click debouncing (re-enabled by a posted runnable) recover before the next test. */
public abstract class StoreTestCase extends JobTestCase {

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
