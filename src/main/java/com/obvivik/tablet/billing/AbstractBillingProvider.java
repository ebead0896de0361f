/*
 * Base for billing providers. Subclasses supply the license lookup, the initializer and the screen
 * configs, while this class keeps three listener sets and sends UI, state and purchase
 * notifications to them. The sets start null, and the private getters create them lazily with
 * double-checked locking on this, so any add or remove call creates its set first. Each notify
 * method does nothing until its set exists. UI-ready callbacks are posted to the main looper,
 * while state and purchase callbacks run on the calling thread. The lifecycle, screen and SKU
 * hooks are empty defaults that subclasses can override.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.avast.android.billing.api.model.screen.IExitOverlayScreenTheme;
import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@SuppressWarnings("unused")
public abstract class AbstractBillingProvider<SkuT extends Sku, PurchaseScreenConfigT extends ScreenConfig<PurchaseScreenThemeT>,
		PurchaseScreenThemeT extends IPurchaseScreenTheme, ExitOverlayScreenConfigT extends ScreenConfig<ExitOverlayThemeT>,
		ExitOverlayThemeT extends IExitOverlayScreenTheme> {

	/**
	 * Bound to the main looper at construction, so notifyUiReady callbacks run on the main thread
	 * whatever thread constructs the provider or notifies.
	 */
	private final Handler mainHandler;

	/**
	 * Each listener set stays null until the first add or remove call creates it through its lazy
	 * getter.
	 */
	private Set<StateListener> stateListeners;
	private Set<UiListener> uiListeners;
	private Set<PurchaseListener> purchaseListeners;

	public AbstractBillingProvider() {
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@SuppressWarnings("unchecked")
	protected abstract BillingInitializer createInitializer();

	public abstract LicenseState findFeature(String feature);

	/**
	 * Returns true only if findFeature gives a non-null state that reports valid, so a null lookup
	 * counts as not pro.
	 */
	public boolean isPro() {
		LicenseState licence = findFeature("feature.pro");
		return (licence != null) && licence.isValid();
	}

	/**
	 * Uses the same rule as isPro, applied to the trial feature key.
	 */
	public boolean isTrial() {
		LicenseState state = findFeature("feature.trial");
		return (state != null) && state.isValid();
	}

	/**
	 * True while the licence is due for (or in) a refresh, so its state may still change; a
	 * provider that never refreshes answers false.
	 */
	public boolean isLicenseRefreshing() {
		return false;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Adding a listener that is already present has no effect, because the backing set ignores
	 * duplicates.
	 */
	public void addUiListener(UiListener uiListener) {
		getUiListeners().add(uiListener);
	}

	public void addStateListener(StateListener stateListener) {
		getStateListeners().add(stateListener);
	}

	/**
	 * If no listener was ever added, this call still creates an empty set through the getter.
	 */
	public void removeStateListener(StateListener stateListener) {
		getStateListeners().remove(stateListener);
	}

	public void addPurchaseListener(PurchaseListener purchaseListener) {
		getPurchaseListeners().add(purchaseListener);
	}

	public void removePurchaseListener(PurchaseListener purchaseListener) {
		getPurchaseListeners().remove(purchaseListener);
	}


	public abstract ProductInfo getPurchaseScreenConfig();

	public void showPurchaseScreen(android.support.v4.app.FragmentActivity f, PurchaseScreenConfigT config) {
	}

	public abstract ProductInfo getExitOverlayConfig();

	public void initExitOverlay(Context c, ExitOverlayScreenConfigT config, Bundle b) {
	}

	/**
	 * Each listener gets its own Runnable posted to the main handler, so the callbacks run later,
	 * in set order, after this method returns. A listener removed after the post still gets its
	 * callback, because the Runnable keeps its own reference to it.
	 */
	protected void notifyUiReady() {
		if(uiListeners != null) {
			synchronized(this) {
				for(final UiListener iter : uiListeners) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							iter.onUiReady();
						}
					});
				}
			}
		}
	}

	/**
	 * Unlike notifyUiReady, state callbacks run synchronously on the caller's thread while the
	 * lock on this is held.
	 */
	protected void notifyStateCleared() {
		if(stateListeners != null) {
			synchronized(this) {
				for(StateListener iter : stateListeners) {
					iter.onStateCleared();
				}
			}
		}
	}

	protected void notifyStateChanged(String feature) {
		if(stateListeners != null) {
			synchronized(this) {
				for(StateListener iter : stateListeners) {
					iter.onStateChanged(feature);
				}
			}
		}
	}

	protected void notifyPurchaseSuccess() {
		if(purchaseListeners != null) {
			synchronized(this) {
				for(PurchaseListener iter : purchaseListeners) {
					iter.onSuccess();
				}
			}
		}
	}

	protected void notifyPurchaseError(int errorCode, String errorMsg) {
		if(purchaseListeners != null) {
			synchronized(this) {
				for(PurchaseListener iter : purchaseListeners) {
					iter.onError(errorCode, errorMsg);
				}
			}
		}
	}

	public void onSkuSelected(SkuT sku) {
	}

	/**
	 * The outer null check skips locking once the set exists. The inner check under the lock stops
	 * two threads from each creating a set, which would lose listeners added to the first one.
	 * CopyOnWriteArraySet lets the notify loops iterate while listeners are added or removed.
	 */
	private Set<StateListener> getStateListeners() {
		if(stateListeners == null) {
			synchronized(this) {
				if(stateListeners == null) {
					stateListeners = new CopyOnWriteArraySet<>();
				}
			}
		}
		return stateListeners;
	}

	private Set<UiListener> getUiListeners() {
		if(uiListeners == null) {
			synchronized(this) {
				if(uiListeners == null) {
					uiListeners = new CopyOnWriteArraySet<>();
				}
			}
		}
		return uiListeners;
	}

	private Set<PurchaseListener> getPurchaseListeners() {
		if(purchaseListeners == null) {
			synchronized(this) {
				if(purchaseListeners == null) {
					purchaseListeners = new CopyOnWriteArraySet<>();
				}
			}
		}
		return purchaseListeners;
	}
}
