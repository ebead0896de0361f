/*
 * Purchase screen that lists sellables and features and lets the user pick one to buy.
 * OffersPresenter drives it through the OffersView callbacks. The presenter is created at the end
 * of onCreate, once every view is bound, and is handed the launch extras. It then updates the
 * screen through showLoading, showSellables, showFeatures, showContent, showStatus, hideLoading
 * and showError. launch starts the screen for a result with the BillingRequest in its extras.
 * finish records an abandon event when no result was delivered.
 */
package com.ixvozo.billing.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.billing.BillingRequest;
import com.ixvozo.billing.R;
import com.ixvozo.billing.Subscription;
import com.ixvozo.billing.app.offers.FeatureItem;
import com.ixvozo.billing.app.offers.FeaturesAdapter;
import com.ixvozo.billing.app.offers.OffersPresenter;
import com.ixvozo.billing.app.offers.SellableAdapter;
import com.ixvozo.billing.app.view.OffersView;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.List;

public class NativeIabActivity extends BillingBaseActivity implements OffersView {

	private TextView titleView;
	private TextView subTitleView;
	private RecyclerView sellablesList;
	private RecyclerView featuresList;
	private Toolbar toolbar;
	private View progressView;
	private FrameLayout progressContainer;
	private Button nextButton;
	private OffersPresenter presenter;
	private SellableAdapter sellablesAdapter;
	private boolean navButtonTagged;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_native_iab);
        // setupToolbar must run before onPostCreate, where tagNavButton walks the toolbar's
        // children.
        setupToolbar();
		findViews();

        // Must follow findViews, which sets nextButton. The click handler relies on showSellables
        // having created sellablesAdapter and passes that adapter's selected position to the
        // presenter.
        setupNextButton();

        presenter = new OffersPresenter(this.getApplicationContext(), this);
        presenter.showOffers(getIntent().getExtras());
	}

    private void findViews() {
        titleView = (TextView) findViewById(R.id.title);
        subTitleView = (TextView) findViewById(R.id.subTitle);
        sellablesList = (RecyclerView) findViewById(R.id.recyclerView);
        featuresList = (RecyclerView) findViewById(R.id.featuresRecyclerView);
        nextButton = (Button)findViewById(R.id.nextButton);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbar(toolbar, getString(R.string.billing_actionbar_title), false);
    }

    private void setupNextButton() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.upgrade(NativeIabActivity.this,sellablesAdapter.getSelectedPosition());
            }
        });
    }

    @Override
	public void showSellables(final List<ConfigurationSellable> sellables) {
		Logger.enter();
		
		// A null list logs and leaves the screen unchanged; an empty list still gets an adapter.
		if (sellables != null) {
			Logger.debug("sellables count = " + sellables.size());
            // The adapter is created at once, but attaching it is posted so it happens after
            // layout. By then getMeasuredHeight gives the real list height that
            // CenteredLayoutManager centres against; before the first measure pass it is 0.
            sellablesAdapter= new SellableAdapter(sellables);

            sellablesList.post(new Runnable() {
                @Override
                public void run() {
                    CenteredLayoutManager layoutManager = new CenteredLayoutManager(NativeIabActivity.this, sellablesList.getMeasuredHeight(),dimenToPx(R.dimen.iab_item_height),sellables.size());

                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    sellablesList.setLayoutManager(layoutManager);
                    sellablesList.setAdapter(sellablesAdapter);
                }
            });

			Logger.exit();
		}else{
            Logger.debug("No sellables to show!");
        }
    }

    private int dimenToPx(int dimenRes){
        return (int)getResources().getDimension(dimenRes);
    }
	
	@Override
	public void showFeatures(final List<FeatureItem> features) {
		Logger.enter();
		
		if (features != null) {
			
			// The list is kept invisible until showContent reveals it with the slide-up animation.
			// Its adapter is attached in a posted runnable, like the sellables list.
			featuresList.setVisibility(View.INVISIBLE);
			
			Logger.debug("features count = " + features.size());

            featuresList.post(new Runnable() {
                @Override
                public void run() {
                    FeaturesAdapter adapter = new FeaturesAdapter(features);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NativeIabActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    featuresList.setLayoutManager(layoutManager);
                    featuresList.setAdapter(adapter);
                }
            });

			Logger.exit();
		} else {
			Logger.debug("No features to show!");
		}
    }

    @Override
    public void showError() {
        // The dialog can't be cancelled, so the only way out is OK. OK dismisses it and finishes
        // the activity, which records an abandon unless a result was already delivered.
        AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle(R.string.err_items_title)
        .setMessage(R.string.err_items_text)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                NativeIabActivity.this.finish();
            }
        })
        .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void showContent() {
        featuresList.setVisibility(View.VISIBLE);

        featuresList.post(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                featuresList.startAnimation(anim);
            }
        });
    }

    @Override
	public void showLoading() {
		// The progress view is laid over the whole content frame; the last inflated view is kept
		// so hideLoading can remove it.
		progressContainer = (FrameLayout) findViewById(android.R.id.content);
		progressView = View.inflate(this, R.layout.billing_progress_dialog, null);
		
		// swallow clicks while the progress view is shown
		progressContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		progressContainer.addView(progressView);
	}
	
	@Override
	public void hideLoading() {
		
		// Returns early when showLoading never ran. Clearing the click listener first lets clicks
		// reach the content again; the removal itself is posted to the container's message queue.
		if (progressView == null || progressContainer == null) {
			Logger.debug("Failed showing a progress dialog.");
			return;
		}
		
		if (progressView != null) {
			
			progressContainer.setOnClickListener(null);
			progressContainer.post(new Runnable() {
				@Override
				public void run() {
					progressContainer.removeView(progressView);	
				}
			});
			
		}
	}

    @Override
    public void showStatus(BillingRequest status) {
        titleView.setText(status.getTitle());
        subTitleView.setText(status.getSku());
    }

	/**
	 * Does nothing when the request has no activity. The activity reference is cleared from the
	 * request before it goes into the extras. The result comes back to that activity's
	 * onActivityResult with request code 6457.
	 */
	public static void launch(final BillingRequest mRequest) {
		Activity sourceActivity = mRequest.getActivity();
		if (sourceActivity != null) {
			Intent intent = new Intent(sourceActivity, NativeIabActivity.class);
			mRequest.setActivity((Activity) null);
			intent.putExtra("NativeIabObject", mRequest);
			intent.putExtra("TEST_GROUP_BILLING", "native_iab_group");
			sourceActivity.startActivityForResult(intent, 6457);
		}
	}

    @Override
	public void onPurchaseSucceeded(Subscription subscription) {
        super.onPurchaseSucceeded(subscription);
        // Passing null means the activated dialog gets no click listener from this screen.
        showActivatedDialog((DialogInterface.OnClickListener) null);
	}

    @Override
    public void finish() {
        super.finish();
        // resultDelivered comes from BillingBaseActivity and is checked after super.finish(), so
        // the abandon event is sent for any finish without a delivered result.
        if(!resultDelivered) {
            ModuleManager.INSTANCE.getFeatureModule().trackEvent("native_IAB","native_IAB_abandon","close",0);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the toolbar set up there already has its children.
        tagNavButton();
    }

    private void tagNavButton() {
        // Gives the toolbar's first ImageButton child the id toolbar_nav_button so it can be found
        // by id. The flag stops later calls from searching again; without an ImageButton child
        // nothing is tagged.
        if (!navButtonTagged) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof ImageButton) {
                    child.setId(R.id.toolbar_nav_button);
                    navButtonTagged = true;
                    break;
                }
            }
        }
    }

    // pads the list so that its items end up vertically centered
    private class CenteredLayoutManager extends LinearLayoutManager {
        /**
         * Pixel height of one row, from R.dimen.iab_item_height.
         */
        private int itemHeight;
        private final int containerHeight;
        private final int itemCount;

        public CenteredLayoutManager(Context context,int containerHeight,int itemHeight,int itemCount) {
            super(context);
            this.itemHeight = itemHeight;
            this.containerHeight = containerHeight;
            this.itemCount = itemCount;
        }

        @Override
        public int getPaddingTop() {
            // Top padding is half the container minus half the block of items. With a 1000 px
            // container and 100 px rows, 3 items give factor 1 and 500 - 50 - 100 = 350, so the
            // rows span 350 to 650. 4 items give factor 2 and 500 - 200 = 300, spanning 300 to
            // 700. Zero items give half the container, and more rows than fit give a negative
            // value.
            boolean even = itemCount % 2 == 0;
            int centerY,factor;
            int halfContainerHeight = Math.round(containerHeight/2f);
            int halfItemHeight = Math.round(itemHeight/2f);

            centerY = halfContainerHeight;
            factor = even ? itemCount/2 : (itemCount-1)/2;

            if(even) {
                return centerY - itemHeight * factor;
            }
            else {
                return centerY - halfItemHeight - factor*itemHeight;
            }
        }

        @Override
        public int getPaddingBottom() {
            // Mirrors the top padding so the block has equal space above and below.
            return getPaddingTop();
        }
    }
}
