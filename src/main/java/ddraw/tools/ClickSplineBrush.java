/*
 * Builds a spline from mouse clicks rather than drags: each click adds a control point and paints,
 * and every second click closes the current piece and starts a new one from the last three clicks.
 */
package ddraw.tools;

import ddraw.math.CatmullRom;

import java.awt.Graphics2D;

public class ClickSplineBrush extends Tool {
	CatmullRom spl = new CatmullRom();
	int t = 0;
	int density = 6;

	public ClickSplineBrush() {
		strokeThickness = 1;
		name = "Click-spline brush";
		Reset();
	}

	@Override
	public void DrawLine(Graphics2D g, int x, int y) {
	}

	public void StartDrawing(Graphics2D g, int x, int y) {
		spl.addPoint(x, y);
		t++;
		// Every second click (t = 2, 4, …) paints the piece, then reseeds it with the two earlier
		// clicks plus this one, so the next piece continues from the same points.
		if (t % 2 == 0 && t != 0) {
			spl.paint(g);
			spl = new CatmullRom();
			spl.addPoint(xzz, yzz);
			spl.addPoint(xz, yz);
			spl.addPoint(x, y);
		}
		spl.paint(g);
		// Shifts the click history so xzz/yzz and xz/yz hold the two clicks before the next one.
		xzz = xz;
		yzz = yz;
		xz = x;
		yz = y;

	}

	@Override
	public void StopDrawing(Graphics2D g, int x, int y) {
	}
}
