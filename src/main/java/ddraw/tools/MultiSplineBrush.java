/*
 * Draws a natural cubic spline along the drag path, adding the press point and then one point per
 * ten drag events, and painting the spline after each addition. Each press and release starts a
 * fresh spline.
 */
package ddraw.tools;

import ddraw.math.NatCubic;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

public class MultiSplineBrush extends Tool {
	NatCubic spl = new NatCubic();
	int t = 0;
	int density = 7;

	public MultiSplineBrush() {
		name = "Multi-spline brush";
		strokeThickness = 1;
	}

	/**
	 * Holds a copy of the Graphics taken when a stroke starts.
	 */
	Graphics2D tmpG;
	BufferedImage tmpI;

	@Override
	public void DrawLine(Graphics2D g, int x, int y) {
		Stroke tmp = g.getStroke();
		g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		// Samples on t = 0, 10, 20, …; t is not reset between strokes, so the phase carries over.
		if (t++ % 10 == 0) {
			spl.addPoint(x, y);
			spl.paint(g);
		}
		g.setStroke(tmp);
	}

	public void StartDrawing(Graphics2D g, int x, int y) {

		tmpG = (Graphics2D) g.create();
		spl = new NatCubic();
		// The press point is the first control point, so the curve starts where the stroke began.
		spl.addPoint(x, y);
	}

	public void StopDrawing(Graphics2D g, int x, int y) {
		spl = new NatCubic();
		g = (Graphics2D) tmpG.create();
	}

	public void Reset() {
		spl = new NatCubic();
	}
}
