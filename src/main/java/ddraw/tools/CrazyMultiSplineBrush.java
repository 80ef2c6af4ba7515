/*
 * Draws a natural cubic spline through jittered samples of the drag path. One point in every eight
 * drag events is offset at random by up to half the Spread value, and the spline is painted each
 * time a point is added. The slider sets the jitter range.
 */
package ddraw.tools;

import ddraw.math.NatCubic;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Random;

public class CrazyMultiSplineBrush extends Tool {
	NatCubic spl = new NatCubic();
	int var = 100;
	int t = 0;

	public CrazyMultiSplineBrush() {
		name = "Crazy-spline brush";
		strokeThickness = 1;
		customSlider1 = true;
		customSlider1Name = "Spread";
	}

	@Override
	public void DrawLine(Graphics2D g, int x, int y) {
		Stroke tmp = g.getStroke();
		g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		Random rand = new Random();
		// Samples on t = 0, 8, 16, …; nextInt(var) - var/2 gives an offset in [-var/2, var/2 - 1],
		// e.g. -50..49 for var 100.
		if (t++ % 8 == 0) {
			spl.addPoint(x + rand.nextInt(var) - var / 2, y
					+ rand.nextInt(var) - var / 2);
			spl.paint(g);
		}
		g.setStroke(tmp);
	}

	public void StartDrawing(Graphics2D g, int x, int y) {
		spl = new NatCubic();
	}

	public void Reset() {
		spl = new NatCubic();
	}

	@Override
	public int GetCustomSlider1Value() {
		return var / 2;
	}

	@Override
	public void SetCustomSlider1Value(int value) {
		// Zero maps to 1 because nextInt needs a positive bound; otherwise var is twice the
		// slider, so get returns what was set (30 → 60 → 30).
		if (value == 0)
			var = 1;
		else
			var = value * 2;
	}
}
