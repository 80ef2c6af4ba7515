/*
 * Erases along the drag path by drawing round-capped segments under a CLEAR composite, which
 * clears covered pixels to transparent. StartDrawing installs the composite on the given Graphics
 * and StopDrawing restores the saved one, so the two must be called in that order on the same
 * Graphics.
 */
package ddraw.tools;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class RoundEraser extends Tool {

    /**
     * The composite in effect before the stroke; DrawLine's local tmp is a Stroke and shadows this
     * field.
     */
    Composite tmp;

    public RoundEraser() {
        name = "Round eraser";
    }

    @Override
    public void DrawLine(Graphics2D g, int x, int y) {
        Stroke tmp = g.getStroke();
        g.setStroke(new BasicStroke(strokeThickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.drawLine(xz, yz, x, y);
        xz = x;
        yz = y;
        g.setStroke(tmp);
    }

    public void StartDrawing(Graphics2D g, int x, int y) {
        // Saved before the switch so StopDrawing can put it back.
        tmp = g.getComposite();
        AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.5f);
        g.setComposite(ac);
        xz = x;
        yz = y;
    }

    public void StopDrawing(Graphics2D g, int x, int y) {
        super.StopDrawing(g, x, y);
        // Restored after super.StopDrawing, so the base hook still runs under CLEAR.
        g.setComposite(tmp);
    }

    @Override
    public void DrawShape(Graphics2D g, int x, int y) {
        g.drawOval(x - strokeThickness / 2, y - strokeThickness / 2, strokeThickness, strokeThickness);

    }
}
