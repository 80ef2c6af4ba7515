/*
 * Collects points and draws a natural cubic spline through all of them, treating x and y as
 * separate functions of the point index. paint solves secondDerivatives once per coordinate, then
 * samples each span between consecutive points at STEPS values of t and joins the samples with one
 * polyline.
 */
package ddraw.math;

import java.awt.Graphics;
import java.awt.Polygon;

// Prirozeny kubicky splajn vsemi pridanymi body, x a y zvlast jako funkce poradi bodu
public class NatCubic {
    final int STEPS = 12;
    Polygon pts = new Polygon();

    public void addPoint(int x, int y) {
        pts.addPoint(x, y);
    }

    // druhe derivace v bodech (nulove na koncich), tridiagonalni soustava
    // M[i-1] + 4 M[i] + M[i+1] = 6 (p[i+1] - 2 p[i] + p[i-1])
    float[] secondDerivatives(int[] p, int n) {
        float[] m = new float[n];
        float[] c = new float[n];
        float[] d = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float r = 6 * (p[i + 1] - 2 * p[i] + p[i - 1]);
            // This is the forward sweep of a tridiagonal solve: c[0] and d[0] stay 0 to match the
            // zero end condition, and w folds the previous row into the diagonal of 4.
            float w = 4 - c[i - 1];
            c[i] = 1 / w;
            d[i] = (r - d[i - 1]) / w;
        }
        for (int i = n - 2; i > 0; i--) {
            // Back substitution runs from n-2 down to 1, so m[0] and m[n-1] keep their zero second
            // derivative.
            m[i] = d[i] - c[i] * m[i + 1];
        }
        return m;
    }

    public void paint(Graphics g) {
        int n = pts.npoints;
        // With exactly two points, both derivatives stay zero and the curve is a straight segment.
        if (n < 2) {
            return;
        }
        float[] mx = secondDerivatives(pts.xpoints, n);
        float[] my = secondDerivatives(pts.ypoints, n);
        Polygon curve = new Polygon();
        // The start point is added once and each span begins at j = 1, so shared endpoints are not
        // duplicated; 3 points give 1 + 12*2 = 25 vertices.
        curve.addPoint(pts.xpoints[0], pts.ypoints[0]);
        for (int i = 0; i < n - 1; i++) {
            for (int j = 1; j <= STEPS; j++) {
                float t = j / (float) STEPS;
                float s = 1 - t;
                float a = (s * s * s - s) / 6;
                float b = (t * t * t - t) / 6;
                float x = s * pts.xpoints[i] + t * pts.xpoints[i + 1] + a * mx[i] + b * mx[i + 1];
                float y = s * pts.ypoints[i] + t * pts.ypoints[i + 1] + a * my[i] + b * my[i + 1];
                curve.addPoint(Math.round(x), Math.round(y));
            }
        }
        g.drawPolyline(curve.xpoints, curve.ypoints, curve.npoints);
    }
}
