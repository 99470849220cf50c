package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Shows the engine's frame buffer. The engine draws into the bitmap that getFrameBuffer returns and
 * calls refresh, possibly from its own thread, when a frame is ready. Touches are left to the
 * activity.
 */
public class GameView extends View {

	private final Bitmap frameBuffer;
	private final Rect source;
	private final Rect target = new Rect();

	public GameView(Context context, int width, int height, Bitmap.Config config) {
		super(context);
		this.frameBuffer = Bitmap.createBitmap(width, height, config);
		this.source = new Rect(0, 0, width, height);
	}

	public Bitmap getFrameBuffer() {
		return this.frameBuffer;
	}

	/**
	 * Redraws the view from the frame buffer; safe to call from any thread.
	 */
	public void refresh(int left, int top, int right, int bottom) {
		this.postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.target.set(0, 0, this.getWidth(), this.getHeight());
		canvas.drawBitmap(this.frameBuffer, this.source, this.target, null);
	}

}
