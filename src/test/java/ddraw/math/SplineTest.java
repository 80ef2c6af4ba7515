/*
 * Checks the CatmullRom and NatCubic curves by painting each onto a 200x200 ARGB image and testing
 * alpha at chosen pixels: whether the curve meets its control points, how many points it needs
 * before anything is drawn, and whether it bends between points rather than running straight.
 */
package ddraw.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static ddraw.MainViewTest.painted;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class SplineTest {

    static final int[][] POINTS = { { 10, 10 }, { 50, 60 }, { 90, 20 }, { 130, 70 }, { 170, 30 } };

    static BufferedImage paint(java.util.function.Consumer<java.awt.Graphics> spline) {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        spline.accept(img.getGraphics());
        return img;
    }

    static boolean drawn(BufferedImage img, int x, int y) {
        return img.getRGB(x, y) >>> 24 != 0;
    }

    @Test
    public void catmullRomPassesThroughItsInnerPoints() {
        CatmullRom c = new CatmullRom();
        for (int[] p : POINTS) c.addPoint(p[0], p[1]);
        BufferedImage img = paint(c::paint);
        // Only the inner three points lie on the Catmull-Rom curve; the first and last points are
        // not reached.
        for (int i = 1; i < POINTS.length - 1; i++) assertEquals(true, drawn(img, POINTS[i][0], POINTS[i][1]));
        assertEquals(false, drawn(img, 10, 10));
        assertEquals(false, drawn(img, 170, 30));

        CatmullRom three = new CatmullRom();
        for (int i = 0; i < 3; i++) three.addPoint(POINTS[i][0], POINTS[i][1]);
        // With three points nothing is drawn at all.
        assertEquals(0, painted(paint(three::paint)));
    }

    @Test
    public void natCubicPassesThroughAllPointsAndBends() {
        NatCubic n = new NatCubic();
        for (int[] p : POINTS) n.addPoint(p[0], p[1]);
        BufferedImage img = paint(n::paint);
        for (int[] p : POINTS) assertEquals(true, drawn(img, p[0], p[1]));

        // y = 0, 100, 0, 100: second derivatives -400 and 400 at the inner points,
        // so a quarter into the middle segment y = 75 + 21.875 - 15.625 = 81.25, not 75 as on a straight line
        NatCubic w = new NatCubic();
        // The points are (0,50), (40,150), (80,50) and (120,150); x = 50 is a quarter into the
        // middle segment, so the curve is at 131.25 + 0 and the straight chord at 125.
        for (int i = 0; i < 4; i++) w.addPoint(40 * i, 100 * (i % 2) + 50);
        BufferedImage bent = paint(w::paint);
        assertEquals(true, drawn(bent, 50, 131));
        assertEquals(false, drawn(bent, 50, 125));

        NatCubic one = new NatCubic();
        one.addPoint(20, 20);
        // One point draws nothing, and adding a second point makes the curve visible.
        assertEquals(0, painted(paint(one::paint)));
        assertNotEquals(0, painted(paint(g -> { one.addPoint(80, 80); one.paint(g); })));
    }
}
