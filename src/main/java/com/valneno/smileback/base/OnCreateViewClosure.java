/*
 * AspectJ around-closure that runs BaseFragment's view-creation body when the advice proceeds. It
 * unpacks the state array in the order onCreateView packs it and ignores run's arguments.
 */
package com.valneno.smileback.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewClosure extends AroundClosure{
    public OnCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        return BaseFragment.createViewBody((BaseFragment)state[0],(LayoutInflater)state[1],(ViewGroup)state[2],(Bundle)state[3],(JoinPoint) state[4]);
    }
}
