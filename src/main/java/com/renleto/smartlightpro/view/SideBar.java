/*
 * Vertical index strip that shows A to Z and then #. onDraw divides the height into equal rows and
 * draws one letter per row, highlighting the row stored in choose. dispatchTouchEvent turns the
 * touch y into a row, and when the row changes it notifies the listener and updates the optional
 * TextView. Lifting or cancelling the touch clears the selection and the background, so choose is
 * the state that touch handling and drawing share.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renleto.smartlightpro.R;

public class SideBar extends View {
	// 触摸事件
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	// 显示字母
	public static String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };
	// 选择,这里初始没有选定，所以我设置成-1，你也可以设置成0，这样开始的时候第一个字母A默认是选定灰色的
	private int choose = -1;
	/**
	 * One Paint serves every letter and is reset at the end of each pass, so highlight settings
	 * never carry over to the next letter.
	 */
	private Paint paint = new Paint();

	private TextView mTextDialog;

	/**
	 * 为SideBar设置显示字母的TextView
	 */
	public void setTextView(TextView mTextDialog) {
		// This TextView is shown with the current letter while a touch moves onto a new row, and
		// hidden again on up or cancel.
		this.mTextDialog = mTextDialog;
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = choose;
		// The row index c is y scaled to 0 to 27. For example, height 540 and y 100 give 100 / 540
		// * 27 = 5, which is "F". Touches past either end give a value outside 0 to 26, which the
		// range check below skips, although the cast rounds small negative values up to row 0.
		final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        //根据当前点击的位置判断当前点击的点
		final int c = (int) (y / getHeight() * letters.length);

		// Every action other than up and cancel, including down and move, runs the default branch.
		switch (action) {

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			setBackgroundDrawable(new ColorDrawable(0)); // 抬起时SideBar的背景设为透明
			choose = -1;
			invalidate();
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
			break;

		default:
			// The pressed background is set again on every move event, even when the row has not
			// changed.
			setBackgroundResource(R.drawable.sidebar_background); // 设置按下时SideBar的背景
			//上一次不等于当前的点击的字母，并且当前点击的点大于等于0，并且小于字母的个数
			if (oldChoose != c && c >= 0 && c < letters.length) {
                //判断得到监听当前的字母
				if (listener != null) {
					// The listener gets a letter only when the row changes, so dragging inside one
					// row fires it once.
					listener.onTouchingLetterChanged(letters[c]);
				}
                //当前占中的mTextDialog不为空
				if (mTextDialog != null) {
                    //将点击的字母设置给mTextDialog
					mTextDialog.setText(letters[c]);
					mTextDialog.setVisibility(View.VISIBLE);
				}
                //记录当前选中的位置
				choose = c;
				invalidate();
			}

			break;
		}
		// Every event is consumed, so this view keeps receiving the whole gesture.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int height = getHeight();
		final int width = getWidth();
		// Integer division leaves any remainder unused at the bottom; for example, height 550
		// gives rows of 20 px with 10 px left over.
		final int singleHeight = height / letters.length;//获取每一个字母的高度
		//一个字母一个字母的绘制
		for (int i = 0; i < letters.length; i++) {
			// Settings are applied again for each letter because reset at the end of the loop
			// clears them. Each letter is centred horizontally, and its baseline sits on the
			// bottom edge of its row at singleHeight * (i + 1).
			paint.setColor(Color.parseColor("#666666"));
			paint.setTypeface(Typeface.DEFAULT_BOLD);//加粗
			paint.setAntiAlias(true);
			// 20 raw pixels, not scaled for screen density.
			paint.setTextSize(20);
			//判断当前的点击的字母和当前要绘制的字母是否相同
			if (i == choose) {
				paint.setColor(Color.parseColor("#cccccc"));//灰色
				paint.setFakeBoldText(true);//加粗
			}
            //计算出字母绘制的x轴的坐标
			float xPos = (float) (width/2)- paint.measureText(letters[i])/2;
            //字母的y轴坐标
			float yPos = singleHeight*i+singleHeight;
            //canvas：画布的对象  字母，xPose，yPose绘制的对象
			canvas.drawText(letters[i], xPos,yPos, paint);
			paint.reset();// 重置画笔
		}

	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	/**
	 * Receives the letter string each time the touched row changes.
	 */
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

}
