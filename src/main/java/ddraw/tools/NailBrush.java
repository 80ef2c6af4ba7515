/*
 * Scatters straight line segments around the pointer: each drag event draws one segment whose two
 * ends are placed independently at random within a square of half-width radius. The Spread slider
 * reads and writes radius directly.
 */
package ddraw.tools;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Random;

public class NailBrush extends Tool {
	int radius = 20;

	public NailBrush() {
		name = "Nails";
		customSlider1 = true;
		customSlider1Name = "Spread";
		strokeThickness = 1;
	}

	@Override
	public void DrawLine(Graphics2D g, int x, int y) {
		// A fresh Random per call; results depend only on its own seeding.
		Random rnd = new Random();
		Stroke tmp = g.getStroke();
		g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		// Each coordinate is offset by nextInt(2r) - r, i.e. in [-r, r-1], e.g. -20..19 for radius
		// 20; radius must be positive, since nextInt(0) throws IllegalArgumentException.
		g.drawLine(x + rnd.nextInt(radius * 2) - radius, y
				+ rnd.nextInt(radius * 2) - radius,
				x + rnd.nextInt(radius * 2) - radius, y
						+ rnd.nextInt(radius * 2) - radius);
		g.setStroke(tmp);
	}

	public void StartDrawing(Graphics2D g, int x, int y) {
		super.StartDrawing(g, x, y);
	}

	public void StopDrawing(Graphics2D g, int x, int y) {
		super.StopDrawing(g, x, y);
	}

	public int GetCustomSlider1Value() {
		return radius;
	}

	/**
	 * Stored as given, with no clamping.
	 */
	public void SetCustomSlider1Value(int value) {
		radius = value;
	}

}
