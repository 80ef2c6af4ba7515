/*
 * Freehand brush that joins each drag position to the previous one with a round-capped stroke of
 * strokeThickness, and previews itself as a circle of that diameter.
 */
package ddraw.tools;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class RoundBrush extends Tool {

    public RoundBrush() {
        name = "Round brush";
    }

    @Override
    public void DrawLine(Graphics2D g, int x, int y) {
        Stroke tmp = g.getStroke();
        g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        // Round caps and joins make consecutive short segments merge into a continuous line
        // without notches.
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
        // A circle centred on the pointer, e.g. thickness 10 at (50,50) gives a 10×10 box from
        // (45,45).
        g.drawOval(x - strokeThickness / 2, y - strokeThickness / 2, strokeThickness, strokeThickness);

    }
}
