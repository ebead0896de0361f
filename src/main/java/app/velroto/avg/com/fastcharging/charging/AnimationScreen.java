/*
 * Plays a short launch animation over the lock screen, then closes itself and opens
 * FastChargingScreen. As the animation starts, a worker thread kills the background processes of
 * every other installed package. Ads for the current theme are prepared in parallel when the
 * charging interface reports inactive and the stored action mode is "Ad". Three animators run
 * together: the sky fades, the rocket rises, and the clouds and mountains fade. The rocket
 * animator's end is what moves the user on to the next screen.
 */
package app.velroto.avg.com.fastcharging.charging;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;

import app.velroto.avg.com.fastcharging.R;
import app.velroto.avg.com.fastcharging.feature.ChargingFeature;
import app.velroto.avg.com.fastcharging.feature.FastChargingInterfaceHolder;
import app.velroto.avg.com.fastcharging.prefs.AppStateStore;
import app.velroto.avg.com.fastcharging.prefs.FastChargingPrefs;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.ads.loader.NativeAdsCache;

import java.util.List;
import java.util.Random;

public class AnimationScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before setContentView runs in initViews, so the first frame can already show over
        // the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        initViews();
    }

    /**
     * The layout must be set before startAnimations, because every findViewById there needs the
     * inflated views.
     */
    protected void initViews(){
        setContentView(R.layout.activity_animation);

        startAnimations();
    }

    /**
     * Start the spaceship, clouds, mountains animations
     */
    protected void startAnimations(){

        killBackgroundApps();

        final AppStateStore appStateStore = new FastChargingPrefs(this);

        // Prefetch happens only when the interface reports inactive and the stored mode is exactly
        // "Ad". A null action mode would throw at equals here.
        if (!FastChargingInterfaceHolder.getInterface(this).isActive(this) && appStateStore.getActionMode().equals("Ad")) {

            //Start fetching the ad while playing the animation
            NativeAdsCache.getInstance().prepareAds(this, ChargingFeature.getThemeName());
        }

        SkyView skyView = (SkyView) findViewById(R.id.fastcharging_sky);
        // The sky and the cloud and mountain fade share a 1000 ms duration and an 800 ms delay.
        // Both end at 1800 ms, just before the 2000 ms rocket animation finishes.
        ValueAnimator skyAnimationValue = skyView.getDisappearAnimation();
        skyAnimationValue.setDuration(1000);
        skyAnimationValue.setStartDelay(800);
        skyAnimationValue.start();

        final View rocket = findViewById(R.id.fastcharging_rocket);
        rocket.setPivotX(.5f);
        rocket.setPivotY(.5f);

        final Random random = new Random();
        // AnticipateInterpolator first runs slightly backwards, so early values are positive and
        // the rocket dips down before it flies up to -1200 px.
        ValueAnimator rocketAnimationValue = ValueAnimator.ofInt(0, -1200);
        rocketAnimationValue.setInterpolator(new AnticipateInterpolator());
        rocketAnimationValue.setDuration(2000);
        rocketAnimationValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer)valueAnimator.getAnimatedValue();
                rocket.setTranslationY(value);

                // Jitter applies only during that positive dip: nextInt(4) - 2 gives -2 to 1
                // degrees, so a draw of 3 tilts 1 degree. Exactly 0 resets the tilt, and negative
                // values leave the last tilt in place.
                if(value > 0){
                    rocket.setRotationX(random.nextInt(4) - 2);
                    rocket.setRotationY(random.nextInt(4) - 2);
                } else if (value == 0){
                    rocket.setRotationX(0);
                    rocket.setRotationY(0);
                }
            }
        });


        rocketAnimationValue.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once, when the rocket animation ends. Finishing first keeps the animation
                // screen out of the back stack behind the charging screen.
                finish();
                Intent startScreeIntent = new Intent(AnimationScreen.this, FastChargingScreen.class);
                startActivity(startScreeIntent);

            }
        });

        rocketAnimationValue.start();

        final View cloudTop = findViewById(R.id.cloud_top);
        // The starting alpha is captured so the fade scales it rather than forcing full opacity. A
        // cloud at 0.6 is at 0.3 halfway through, while the mountains go straight from 1 to 0.
        final float cloudTopAlpha = cloudTop.getAlpha();

        final View cloudBottom = findViewById(R.id.cloud_bottom);
        final float cloudBottomAlpha = cloudBottom.getAlpha();

        final View mountainsFront = findViewById(R.id.mountains_front);
        final View mountainsBack = findViewById(R.id.mountains_back);

        //FadeOutValues
        ValueAnimator animationValue2 = ValueAnimator.ofFloat(1f, 0);
        animationValue2.setDuration(1000);
        animationValue2.setStartDelay(800);
        animationValue2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float)valueAnimator.getAnimatedValue();
                cloudTop.setAlpha(cloudTopAlpha * value);
                cloudBottom.setAlpha(cloudBottomAlpha * value);
                mountainsFront.setAlpha(value);
                mountainsBack.setAlpha(value);
            }
        });
        animationValue2.start();
    }

    /**
     * kill the background processes of all other installed apps
     */
    private void killBackgroundApps(){
        // Listing every installed app and killing each one runs off the UI thread, so the
        // animation starts at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ApplicationInfo> packages;
                PackageManager pm;
                pm = AnimationScreen.this.getPackageManager();
                //get a list of installed apps.
                packages = pm.getInstalledApplications(0);

                ActivityManager mActivityManager = (ActivityManager) AnimationScreen.this.getSystemService(ACTIVITY_SERVICE);
                String myPackage = AnimationScreen.this.getApplicationContext().getPackageName();

                for (ApplicationInfo packageInfo : packages) {
                    try {
                        // The app's own package is skipped so its own processes stay alive.
                        if ((packageInfo.packageName.equals(myPackage))) {
                            continue;
                        }
                        // Each package has its own try, so a failure for one package is only
                        // logged and the loop carries on. One such failure is a SecurityException
                        // when the kill-background-processes permission is missing.
                        mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                        Logger.info("Killed " + packageInfo.packageName);
                    } catch (Exception e) {

                        Logger.error("Exception was thrown in AnimationScreen.killTasks(). " + e);
                    }
                }
            }
        }).start();
    }

}
