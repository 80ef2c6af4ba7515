/*
 * Freehand brush like the round one but with square caps, so each segment is extended by half the
 * thickness at both ends; its cursor is a square of side strokeThickness centred on the pointer.
 */
package ddraw.tools;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class SquareBrush extends Tool {

    public SquareBrush() {
        name = "Square brush";
    }

    @Override
    public void DrawLine(Graphics2D g, int x, int y) {
        Stroke tmp = g.getStroke();
        // Square caps, with round joins where segments meet.
        g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND));
        g.drawLine(xz, yz, x, y);
        xz = x;
        yz = y;
        // Restores the caller's stroke so later drawing on g is unaffected.
        g.setStroke(tmp);
    }

    public void StartDrawing(Graphics2D g, int x, int y) {
        xz = x;
        yz = y;
    }

    public void StopDrawing(Graphics2D g, int x, int y) {
        super.StopDrawing(g, x, y);

    }

    @Override
    public void DrawShape(Graphics2D g, int x, int y) {
        // E.g. thickness 10 at (50,50) outlines the square from (45,45).
        g.drawRect(x - strokeThickness / 2, y - strokeThickness / 2, strokeThickness, strokeThickness);

    }
}
