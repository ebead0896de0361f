/*
 * Dialog content with a title, a description, five stars and three buttons, which passes button
 * clicks on to a RatingBoosterCallback. Construction inflates the layout, binds the views, sets
 * the texts and starts an animation that fills the stars one after another on the UI thread. The
 * host sets the callback and the negative button's visibility after construction. getTrackingLabel
 * names the text variant that setTexts applies.
 */
package com.avast.android.mobilesecurity.rate;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DrawableLoader;

public class RatingBoosterDialogView extends LinearLayout {

    @BindView(R.id.rating_booster_title)
    TextView mTitle;

    @BindView(R.id.rating_booster_close_button)
    ImageView mCloseButton;

    @BindView(R.id.rating_booster_description)
    TextView mDescription;

    @BindView(R.id.rating_booster_negative_button)
    Button mNegativeButton;

    @BindView(R.id.rating_booster_positive_button)
    Button mPositiveButton;

    @BindView(R.id.rating_booster_stars_layout)
    LinearLayout mStarsLayout;

    @BindViews({R.id.rating_booster_star1, R.id.rating_booster_star2, R.id.rating_booster_star3,
            R.id.rating_booster_star4, R.id.rating_booster_star5})
    ImageView[] mStars;

    private RatingBoosterCallback callback;

    // Star animation variables
    private int starAnimationTick;
    private int animatedStarCount = 0;


    public RatingBoosterDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chains down to this one, so initViews runs exactly once whichever
        // constructor is used.
        initViews(context);
    }

    public RatingBoosterDialogView(Context context) {
        this(context, null);
    }

    public RatingBoosterDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setRatingDialogCallback(RatingBoosterCallback callback) {
        this.callback = callback;
    }

    private void initViews(Context context) {
        //attach view
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with this view as its root, so its children sit directly inside
        // this LinearLayout. The bind call must come before setTexts, initStars and
        // startStarAnimation, because all three read the bound fields.
        View view = inflater.inflate(R.layout.rating_booster_dialog, this);
        ButterKnife.bind(this, view);

        //set texts
        setTexts();
        //init stars
        initStars();
        //set animation for stars
        startStarAnimation();

        mPositiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is set only after construction, so a click that arrives before
                // setRatingDialogCallback is ignored and does not throw.
                if (callback != null) {
                    callback.onSignedIn();
                }
            }
        });

        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDismissClicked();
                }
            }
        });

        mNegativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFeedbackClicked();
                }
            }
        });
    }

    /**
     * GONE removes the button from the layout completely, so no empty space is left where it was.
     */
    public void setNegativeOptionEnabled(boolean isEnglish) {
        if (isEnglish) {
            mNegativeButton.setVisibility(VISIBLE);
        } else {
            mNegativeButton.setVisibility(GONE);
        }
    }

    private void initStars() {
        for (ImageView star : mStars) {
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            // Both ranges start at 0, and LevelListDrawable uses the first range that matches.
            // Level 0 therefore shows the outline and level 1 shows the filled star.
            levelListDrawable.addLevel(0, 0, DrawableLoader.getDrawable(getContext(), R.drawable.ic_star_outline_yellow_48_px));
            levelListDrawable.addLevel(0, 1, DrawableLoader.getDrawable(getContext(), R.drawable.ic_star_yellow_48_px));
            star.setImageDrawable(levelListDrawable);
            star.setImageLevel(0);
        }
    }

    private void startStarAnimation() {
        // Starting at -2 gives two idle ticks, about 170 ms, before the first star fills.
        starAnimationTick = -2;
        mStarsLayout.post(new Runnable() {
            @Override
            public void run() {
                // Once all five stars are done the runnable returns without posting itself again,
                // which ends the loop.
                if (animatedStarCount == mStars.length) {
                    // all animated, cancel runnable
                    return;
                } else if (starAnimationTick >= 0) {
                    // even tick: fill and enlarge
                    // odd tick: back to normal size, move to next star
                    ImageView starView = mStars[animatedStarCount];
                    // Star n fills and grows at tick 2n and shrinks back at tick 2n+1. Example:
                    // star 0 uses ticks 0 and 1, and star 4 uses ticks 8 and 9.
                    if (starAnimationTick % 2 == 0) {
                        starView.setImageLevel(1);
                        starView.setScaleX(1.4f);
                        starView.setScaleY(1.4f);
                    } else {
                        starView.setScaleX(1.0f);
                        starView.setScaleY(1.0f);
                        // This moves to the next star only after the current one has returned to
                        // normal size.
                        animatedStarCount++;
                    }
                }
                starAnimationTick++;
                // each animation step take 20% of 0.425sec
                mStarsLayout.postDelayed(this, 85L);
            }
        });
    }

    private void setTexts() {
        mTitle.setText(R.string.rate_popup_title_v1);
        mDescription.setText(R.string.rate_popup_description_v1);
        mNegativeButton.setText(R.string.rate_popup_negative_button_v1);
        mPositiveButton.setText(R.string.rate_popup_positive_button_v1);
    }

    public String getTrackingLabel() {
        return "rating_booster_variant_1";
    }
}
