package com.obvivik.pincode;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

/**
 * FragmentFactory for fragment items that can be instantiated via an empty constructor.
 * 
 */
public class ClassFragmentFactory<F extends ToolkitFragment> extends FragmentFactory {
	private Class<F> factoryClass;
	
	public ClassFragmentFactory(Class<F> factoryClass) {
		this.factoryClass = factoryClass;
	}

	@Override
	public ToolkitFragment createFragment(Context context) {
		ToolkitFragment fragment = null;
		try {
			fragment = factoryClass.newInstance();
		} catch (Exception e) {
			Logger.error(e);
		}
		return fragment;
	}

}
