/*
 * Smooths a drag into Catmull-Rom pieces: every sixth drag event becomes a control point, and
 * every twelfth paints the current piece and starts the next from the last three samples. Release
 * forces one final sample and paint.
 */
package ddraw.tools;

import ddraw.math.CatmullRom;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class SingleSplineBrush extends Tool {
	CatmullRom spl = new CatmullRom();
	int t = 0;
	int density = 6;

	public SingleSplineBrush() {
		name = "Spline brush";
		strokeThickness = 1;
	}

	@Override
	public void DrawLine(Graphics2D g, int x, int y) {
		Stroke tmp = g.getStroke();
		g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		// Samples on t = 0, 6, 12, …; at 12, 24, … the piece is painted and reseeded.
		if (t % density == 0) {
			spl.addPoint(x, y);
			if (t % (density*2) == 0 && t!= 0) {
				spl.paint(g);
				spl = new CatmullRom();
				spl.addPoint(xzz, yzz);
				spl.addPoint(xz, yz);
				spl.addPoint(x, y);
			}
			// History moves only on sampled events, so xz/xzz are the last two samples, not the
			// last two events.
			xzz = xz;
			yzz = yz;
			xz = x;
			yz = y;
		}
		t++;
		g.setStroke(tmp);
	}

	public void StartDrawing(Graphics2D g, int x, int y) {
		t = 0;
		// Clears the sample history to Tool's -999 markers before the first point is added.
		Reset();
		spl = new CatmullRom();
		spl.addPoint(x, y);

	}

	public void StopDrawing(Graphics2D g, int x, int y) {
		// Forcing t to 2*density makes the closing DrawLine take both branches, adding the release
		// point and painting the last piece.
		t = 2*density;
		DrawLine(g, x, y);
	}

}
