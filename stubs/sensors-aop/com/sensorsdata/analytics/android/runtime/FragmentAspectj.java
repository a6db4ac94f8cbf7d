// Stand-in for Sensors Analytics' old AspectJ aspect runtime.FragmentAspectj (not in any served
// SDK): the around advice woven into fragments' onCreateView. It runs the original body, then
// reports the created view to 6.0.0's fragment tracking.
package com.sensorsdata.analytics.android.runtime;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    /** Around onCreateView(inflater, container, savedInstanceState): returns the created view. */
    public Object fragmentOnCreateViewMethod2(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();
        Object[] args = joinPoint.getArgs();
        Bundle savedInstanceState = args != null && args.length > 2 && args[2] instanceof Bundle ? (Bundle) args[2] : null;
        if (result instanceof View) {
            FragmentTrackHelper.onFragmentViewCreated(joinPoint.getThis(), (View) result, savedInstanceState);
        }
        return result;
    }
}
