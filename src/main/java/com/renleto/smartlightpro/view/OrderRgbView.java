/*
 * Shows one of three drawables chosen by an integer state and passes clicks to a Kotlin function
 * listener. The constructor reads the three drawable resource ids from styled attributes, shows
 * state 0 and registers the view as its own click listener. Each click invokes the listener with
 * the two stored values.
 */
package com.renleto.smartlightpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.renleto.smartlightpro.AttrIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderRgbView extends AppCompatImageView implements View.OnClickListener{

    private final int stateOneResId;
    private final int stateTwoResId;
    private final int stateZeroResId;

    /**
     * Both values start at -1 and are the arguments of every listener call; nothing shown here
     * assigns them any other value.
     */
    private int primaryValue = -1;
    private int secondaryValue = -1;

    private int state;

    /**
     * onClick calls this without a null check, so a listener has to be set before the view can be
     * clicked.
     */
    public Function2<? super Integer, ? super Integer, Unit> listener;

    public final Function2<Integer, Integer, Unit> getListener() {
        // The unchecked cast narrows the wildcard type to exact Integer parameters for callers.
        return (Function2<Integer, Integer, Unit>) this.listener;
    }

    public final void setListener(Function2<? super Integer, ? super Integer, Unit> listener) {
        this.listener = listener;
    }

    public final int getState() {
        return this.state;
    }

    public OrderRgbView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @SuppressLint("ResourceType")
    public OrderRgbView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.orderRgbViewAttrs);
        // Attribute indices map index 0 to state zero, 1 to state one and 2 to state two. An
        // attribute that is not set gives 0.
        this.stateOneResId = typedArray.getResourceId(1, 0);
        this.stateTwoResId = typedArray.getResourceId(2, 0);
        this.stateZeroResId = typedArray.getResourceId(0, 0);
        // The array is returned to the pool here, so it must not be read after this line.
        typedArray.recycle();
        this.setState(0);
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.listener.invoke(this.primaryValue, this.secondaryValue);
    }

    public final void setState(int state) {
        // Values other than 0, 1 and 2 leave the image unchanged, but they are still stored in
        // state below.
        switch (state) {
            case 0: {
                this.setImageResource(this.stateZeroResId);
                break;
            }

            case 1: {
                this.setImageResource(this.stateOneResId);
                break;
            }

            case 2: {
                this.setImageResource(this.stateTwoResId);
                break;
            }
        }
        this.state = state;
    }
}
