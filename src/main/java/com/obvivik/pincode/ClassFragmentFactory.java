/*
 * Builds a fragment reflectively from the stored class through its no-argument constructor; if
 * instantiation throws, the exception is logged and createFragment returns null, so callers must
 * cope with a null fragment.
 */
package com.obvivik.pincode;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import android.support.v4.app.Fragment;

/**
 * FragmentFactory for fragment items that can be instantiated via an empty constructor.
 * 
 */
public class ClassFragmentFactory<F extends Fragment> extends FragmentFactory {
	private Class<F> factoryClass;
	
	public ClassFragmentFactory(Class<F> factoryClass) {
		this.factoryClass = factoryClass;
	}

	@Override
	public Fragment createFragment(Context context) {
		Fragment fragment = null;
		try {
			fragment = factoryClass.newInstance();
		} catch (Exception e) {
			Logger.error(e);
		}
		return fragment;
	}

}
