package com.inmobi.monetization;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the InMobi SDK's banner; nothing goes to the network. It shows a plain grey box
 * with the word "Ad".
 */
public class IMBanner extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public IMBanner(Activity activity, String placementId, int adSize) {
		super(activity);
		this.setBackgroundColor(Color.DKGRAY);
		this.paint.setColor(Color.WHITE);
		this.paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setRefreshInterval(int seconds) {
	}

	public void loadBanner() {
	}

	public void destroy() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.paint.setTextSize(this.getHeight() / 2f);
		canvas.drawText("Ad", this.getWidth() / 2f, this.getHeight() * 0.7f, this.paint);
	}

}
