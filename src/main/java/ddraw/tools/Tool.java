/*
 * Base class for all drawing tools, serializable. It holds the tool's name, stroke thickness, the
 * last two stored points (xz/yz and xzz/yzz) and the two custom-slider flags and labels. Callers
 * invoke StartDrawing on press, DrawLine for each drag position and StopDrawing on release, and
 * the default hooks draw plain lines and an X cursor. Subclasses set the flags and override the
 * slider get/set methods they expose.
 */
package ddraw.tools;

import java.awt.Graphics2D;
import java.io.Serializable;

public class Tool implements Serializable {

    public String name = "Tool";
    public int strokeThickness;
    /**
     * -999 marks "no point yet"; Reset restores this marker.
     */
    int xz = -999, yz = -999, xzz = -999, yzz = -999;

    public boolean customSlider1 = false;
    public boolean customSlider2 = false;

    public String customSlider1Name = "Slider 1";
    public String customSlider2Name = "Slider 2";

    public Tool() {
        // Default thickness; several brushes set it to 1 in their own constructors.
        strokeThickness = 10;
    }

    public void DrawLine(Graphics2D g, int x, int y) {
        // Joins the previous point to the current one, then makes the current one the start of the
        // next segment.
        g.drawLine(xz, yz, x, y);
        xz = x;
        yz = y;
    }

    public void StartDrawing(Graphics2D g, int x, int y) {

        xz = x;
        yz = y;

    }

    public void StopDrawing(Graphics2D g, int x, int y) {
    }

    public void Reset() {
        xz = -999;
        yz = -999;
        xzz = -999;
        yzz = -999;
    }

    public void DrawShape(Graphics2D g, int x, int y) {
        // Default cursor: an X 20 px across centred on the pointer.
        g.drawLine(x - 10, y - 10, x + 10, y + 10);
        g.drawLine(x + 10, y - 10, x - 10, y + 10);
    }

    public void SetCustomSlider1Value(int value) {
    }

    /**
     * 0 for tools that expose no slider; customSlider1/2 mark which tools override these.
     */
    public int GetCustomSlider1Value() {
        return 0;

    }

    public void SetCustomSlider2Value(int value) {
    }

    public int GetCustomSlider2Value() {
        return 0;
    }
}
