package ddraw.math;

import java.awt.Graphics;
import java.awt.Polygon;

// Krivka z kubickych useku, kazdy smichany ze ctyr po sobe jdoucich bodu bazi b(i, t)
public abstract class Bspline {
    final int STEPS = 12;
    Polygon pts = new Polygon();

    // baze pro i = -2..1, t od 0 do 1
    abstract float b(int i, float t);

    public void addPoint(int x, int y) {
        pts.addPoint(x, y);
    }

    public void paint(Graphics g) {
        Polygon curve = new Polygon();
        for (int i = 2; i < pts.npoints - 1; i++) {
            for (int j = (i == 2 ? 0 : 1); j <= STEPS; j++) {
                float t = j / (float) STEPS;
                float x = 0, y = 0;
                for (int k = -2; k <= 1; k++) {
                    x += b(k, t) * pts.xpoints[i + k];
                    y += b(k, t) * pts.ypoints[i + k];
                }
                curve.addPoint(Math.round(x), Math.round(y));
            }
        }
        g.drawPolyline(curve.xpoints, curve.ypoints, curve.npoints);
    }
}
