/*
 * Draws n parallel Catmull-Rom stripes that follow the drag. Every tenth drag event is sampled;
 * getOrtho turns the segment from the previous sample into a vector of length d, and each stripe i
 * gets a point offset perpendicular to it by (i - n/2) steps. Every second sample paints all
 * stripes and reseeds each from its last three offset points. The sliders set the stripe count and
 * spacing.
 */
package ddraw.tools;

import ddraw.math.CatmullRom;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;

public class SplineStripeBrush extends Tool {
	/**
	 * One spline per stripe; the array is allocated with the current n at each StartDrawing, so
	 * changes to n take effect from the next stroke.
	 */
	CatmullRom spl[];
	int n = 10;
	int d = 4;
	boolean lin = false;
	int t = 0;
	int density = 10;

	public SplineStripeBrush() {
		name = "Spline-stripe brush";
		customSlider1 = true;
		customSlider2 = true;
		customSlider1Name = "Amount of lines";
		customSlider2Name = "Line spacing";
		strokeThickness = 1;
		spl = new CatmullRom[n];
	}

	@Override
	public void DrawLine(Graphics2D g, int x, int y) {
		Stroke tmp = g.getStroke();
		g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		// p1 is the direction from the last sample to the pointer, p2 the direction between the
		// two previous samples.
		Point p1 = getOrtho(xz, yz, x, y, 10);
		Point p2 = getOrtho(xzz, yzz, xz, yz, 10);
		if (t % density == 0) {
			for (int i = 0; i < n; i++) {
				// Offset (i - n/2)·(p.y, -p.x) is perpendicular to p; e.g. n 10, d 4, moving right
				// gives p (4,0), so stripe 0 sits at y+20 and stripe 9 at y-16, 4 px apart.
				spl[i].addPoint((int) (x + Math.round((i - n / 2) * p1.getY())),
						(int) (y - Math.round((i - n / 2) * p1.getX())));
			}
			// At t = 20, 40, … each stripe is painted, then restarted from its three latest offset
			// points using p2 for the older two.
			if (t % (density * 2) == 0 && t != 0) {
				for (int i = 0; i < n; i++) {
					spl[i].paint(g);
					spl[i] = new CatmullRom();
					spl[i].addPoint(
							(int) (xzz + Math.round((i - n / 2) * p2.getY())),
							(int) (yzz - Math.round((i - n / 2) * p2.getX())));
					spl[i].addPoint(
							(int) (xz + Math.round(i - n / 2) * p2.getY()),
							(int) (yz - Math.round((i - n / 2) * p2.getX())));
					spl[i].addPoint(
							(int) (x + Math.round(i - n / 2) * p1.getY()),
							(int) (y - Math.round((i - n / 2) * p1.getX())));
				}
			}
			xzz = xz;
			yzz = yz;
			xz = x;
			yz = y;
		}
		t++;
		g.setStroke(tmp);
	}

	public void StartDrawing(Graphics2D g, int x, int y) {
		// Every slot is filled before DrawLine reads it, since the constructor's array holds only
		// nulls.
		spl = new CatmullRom[n];
		for (int i = 0; i < spl.length; i++) {
			spl[i] = new CatmullRom();
		}
		t = 0;
		// This Reset only renews the splines; it leaves Tool's point history as it is.
		Reset();

	}

	public void StopDrawing(Graphics2D g, int x, int y) {
		t = 2 * density;
		DrawLine(g, x, y);
	}

	public void Reset() {
		for (int i = 0; i < spl.length; i++) {
			spl[i] = new CatmullRom();
		}
	}

	// Direction of the segment (x1,y1)-(x2,y2), scaled to the line spacing d
	public Point getOrtho(int x1, int y1, int x2, int y2, int l) {
		float vx = x2 - x1;
		float vy = y2 - y1;
		// If the two points coincide, c is 0, the division gives NaN and Math.round returns 0, so
		// all stripes collapse onto the pointer.
		float c = (float) Math.sqrt(vx * vx + vy * vy);
		if (lin) {
			// With lin set, the vector is the raw segment divided by d instead of being normalised
			// to length d.
			vx /= d;
			vy /= d;
		} else {
			vx = (d * vx / c);
			vy = (d * vy / c);
		}
		return new Point(Math.round(vx), Math.round(vy));
	}

	public void SetCustomSlider1Value(int value) {
		n = value;
	}

	public int GetCustomSlider1Value() {
		return n;
	}

	public void SetCustomSlider2Value(int value) {
		// Integer division: slider 10 gives d 3, which reads back as 9.
		d = value / 3;
	}

	public int GetCustomSlider2Value() {
		return d * 3;
	}
}
