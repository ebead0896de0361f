package com.ixvozo.ui.general.activation;

import android.support.v4.app.FragmentActivity;

import com.ixvozo.ui.general.callbacks.BinderCallback;
import com.ixvozo.ui.general.callbacks.ItemCallback;
import com.ixvozo.ui.general.exceptions.ActivityException;

/**
 * 
 * Base class for fragment which its associated activity should be a callback. 
 * 
 * 
 *
 */
public abstract class ActivityBridgeFragment extends BaseFragment{
	
	/**
	 * forward to the associated activity (should implement {@link ItemCallback})
	 * @param resultCallBack
	 * @throws ActivityException
	 */
	protected void forwardToActivity(BinderCallback resultCallBack) throws ActivityException{
		
		// getActivity() returns null once the fragment is detached; that case is reported as an
		// ActivityException with no cause.
		final FragmentActivity activity = getActivity();
		if(activity!=null){
			// Any failure is rethrown wrapped in ActivityException, including the
			// ClassCastException raised when the activity does not implement ItemCallback.
			try{
				((ItemCallback) activity).onResult(resultCallBack);
			}catch (Exception e){
				throw new ActivityException(e);
			}
		}else{
			throw new ActivityException();
		}
		
		

	}

}
