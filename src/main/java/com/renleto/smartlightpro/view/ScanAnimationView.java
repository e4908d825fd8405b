/*
 * A FrameLayout that swaps between a search button and a spinning progress image. The constructor
 * inflates its layout into itself, and onFinishInflate then finds both images and builds an
 * endless linear rotation for the progress image. setSearchStatus swaps the visibility of the two
 * images and starts, resumes or pauses the rotation. setSearchStatus relies on the fields set in
 * onFinishInflate, which runs when this view is inflated from a layout.
 */
package com.renleto.smartlightpro.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renleto.smartlightpro.R;

public class ScanAnimationView extends FrameLayout {

    private ImageView searchButton;
    private ImageView progressImage;
    boolean searching = false;
    ObjectAnimator rotateAnimator;

    public ScanAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_scan_animation, this, true);
    }

    public boolean isSearching() {
        return searching;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchButton = findViewById(R.id.search_btn);
        progressImage = findViewById(R.id.search_progress);
        // Two full turns every 3000 ms at a constant speed. Because 720 is a whole number of
        // turns, the jump back to 0 on each repeat is not visible.
        rotateAnimator = ObjectAnimator.ofFloat(progressImage, "rotation", 0, 720);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setDuration(3000);
    }

    public void setSearchStatus(boolean searching) {
        if (searching) {
            searchButton.setVisibility(INVISIBLE);
            progressImage.setVisibility(VISIBLE);
            // A paused rotation resumes from its current angle; otherwise start runs the rotation
            // from 0.
            if (rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.start();
            }
        } else {
            searchButton.setVisibility(VISIBLE);
            progressImage.setVisibility(INVISIBLE);
            // Pausing keeps the current angle, so the next search continues the spin from there.
            rotateAnimator.pause();
        }
        this.searching = searching;
    }
}
