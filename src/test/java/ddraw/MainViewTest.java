/*
 * Drives a MainView through synthetic mouse events and direct paint calls, then checks the canvas
 * layers' pixels, the tool panel and the layer list. start builds the view, mouse delivers one
 * event straight to a component, and stroke chains press, drags and release with a paint after
 * each drag, because MyCanvas.paintComponent is where the active tool draws into the active layer.
 * Tests that open a dialog run a Swing Timer that answers it, and they check state only after the
 * call that opened the dialog has returned. painted and find are shared helpers, and SplineTest
 * also uses painted.
 */
package ddraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ddraw.tools.RoundBrush;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JToggleButton;
import javax.swing.Timer;

import org.junit.Test;

public class MainViewTest {

	// as main starts it: size first, then init()
	static MainView start() {
		MainView v = new MainView();
		v.setSize(1000, 700);
		v.init();
		return v;
	}

	static void mouse(Component c, int id, int x, int y) {
		// dispatchEvent hands the event to the component's listeners at once, so the view's state
		// has changed by the time mouse returns; the event has click count 1, no modifiers and
		// button 1.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	// the canvas repaints after each move, as Swing would
	static void paint(MainView v) {
		// The target image is thrown away; what matters is the side effect on the canvas layers,
		// since the tool line reaches layer[activeLayer] only while drawing is set and x is not
		// -999.
		v.canvas.paintComponent(new BufferedImage(1000, 700, BufferedImage.TYPE_INT_ARGB).createGraphics());
	}

	// press, drag through the points, release
	static void stroke(MainView v, int... p) {
		// p holds x,y pairs and needs at least one pair; the first pair is both pressed and then
		// dragged to, so the line starts exactly there.
		mouse(v.canvas, MouseEvent.MOUSE_PRESSED, p[0], p[1]);
		for (int i = 0; i < p.length; i += 2) {
			mouse(v.canvas, MouseEvent.MOUSE_DRAGGED, p[i], p[i + 1]);
			paint(v);
		}
		// The release goes to the last pair and is followed by one more paint, so the final state
		// of the layers is rendered.
		mouse(v.canvas, MouseEvent.MOUSE_RELEASED, p[p.length - 2], p[p.length - 1]);
		paint(v);
	}

	static void click(Component c) {
		mouse(c, MouseEvent.MOUSE_CLICKED, 1, 1);
	}

	static String[] layerList(MainView v) {
		String[] s = new String[v.layerPanel.jList1.getModel().getSize()];
		for (int i = 0; i < s.length; i++) s[i] = v.layerPanel.jList1.getModel().getElementAt(i);
		return s;
	}

	// non-transparent pixels of an image
	public static int painted(BufferedImage img) {
		int n = 0;
		// The unsigned shift leaves the alpha byte in 0..255, so an opaque pixel gives 255 rather
		// than -1; colour is ignored and any nonzero alpha counts.
		for (int p : img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth())) if (p >>> 24 != 0) n++;
		return n;
	}

	// a component of that type, a button by its text
	static <T> T find(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			// The search is depth first in component order and returns the first match, or null if
			// there is none; a non-null text needs a button type, because k is cast to
			// AbstractButton.
			if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type, text);
				if (t != null) return t;
			}
		}
		return null;
	}

	@Test
	public void startsWithLayer1AndRoundBrushAndSwitchesTools() {
		MainView v = start();
		ToolPanel t = v.toolPanel;
		// The list shows the top layer first with its opacity in percent, and the cursor layer is
		// not listed, so list index 0 is canvas layer 1.
		assertEquals(Arrays.asList("Layer 1 (100)", "Background (100)"), Arrays.asList(layerList(v)));
		assertEquals(0, v.layerPanel.jList1.getSelectedIndex());
		assertEquals(1, v.canvas.activeLayer);
		assertTrue(v.canvas.activeTool instanceof RoundBrush);
		assertEquals("Round brush", t.toolName.getText());
		// Round brush hides both extra sliders; the stripe brush shows both, and nails shows only
		// slider 4.
		assertFalse(t.jSlider4.isVisible() || t.jSlider5.isVisible());

		click(t.splineStripeBrushButton);
		assertEquals("Spline-stripe brush", t.toolName.getText());
		assertTrue(t.splineStripeBrushButton.isSelected());
		assertFalse(t.roundBrushButton.isSelected());
		assertTrue(t.jSlider4.isVisible() && t.jSlider5.isVisible());
		assertEquals("Amount of lines", t.jLabel4.getText());
		assertEquals("Line spacing", t.jLabel5.getText());
		assertEquals(10, t.jSlider4.getValue());
		assertEquals(12, t.jSlider5.getValue());

		click(t.nailBrushButton);
		assertEquals("Nails", t.toolName.getText());
		assertFalse(t.splineStripeBrushButton.isSelected());
		assertEquals("Spread", t.jLabel4.getText());
		assertEquals(20, t.jSlider4.getValue());
		assertTrue(t.jSlider4.isVisible());
		assertFalse(t.jSlider5.isVisible());

		// the thickness slider sets the active tool's stroke
		t.jSlider3.setValue(30);
		assertEquals(30, v.canvas.activeTool.strokeThickness);
	}

	@Test
	public void eachToolDrawsInPrimaryColourOnTheActiveLayer() {
		// There are eight tools, and each one gets a fresh view so that layer 1 starts empty.
		for (int i = 0; i < 8; i++) {
			MainView v = start();
			ToolPanel t = v.toolPanel;
			JToggleButton b = new JToggleButton[] { t.roundBrushButton, t.squareBrushButton, t.singleSplineBrushButton,
					t.splineStripeBrushButton, t.multiSplineBrushButton, t.crazyMultiSplineBrushButton,
					t.clickSplineBrushButton, t.nailBrushButton }[i];
			click(b);
			v.canvas.primaryColor = Color.RED;
			// The click-spline brush gets each point as its own press and release with a paint,
			// and no drag.
			if (b == t.clickSplineBrushButton) {
				int[] p = { 100, 200, 200, 260, 300, 180, 400, 260, 500, 200, 600, 250 };
				for (int k = 0; k < p.length; k += 2) {
					mouse(v.canvas, MouseEvent.MOUSE_PRESSED, p[k], p[k + 1]);
					mouse(v.canvas, MouseEvent.MOUSE_RELEASED, p[k], p[k + 1]);
					paint(v);
				}
			} else {
				// The stroke has 60 points stepping 5 px in x from 200 to 495, with a sine of
				// amplitude 30 around y = 200; for example k = 0 gives (200, 200) and k = 8 gives
				// (240, 229).
				int[] p = new int[120];
				for (int k = 0; k < 60; k++) {
					p[2 * k] = 200 + 5 * k;
					p[2 * k + 1] = 200 + (int) (30 * Math.sin(k / 5.0));
				}
				stroke(v, p);
			}
			BufferedImage img = v.canvas.layer[1].img;
			// Every visible pixel must have exactly red RGB, so edges may fade in alpha but not in
			// colour; the button text labels a failure.
			assertTrue(b.getText(), painted(img) > 20);
			for (int p : img.getRGB(0, 0, 1000, 700, null, 0, 1000))
				if (p >>> 24 != 0) assertEquals(b.getText(), 0xff0000, p & 0xffffff);
		}

		// the stripe brush spreads its lines across a diagonal stroke, not along it
		MainView v = start();
		click(v.toolPanel.splineStripeBrushButton);
		int[] p = new int[120];
		// A diagonal from (200, 200) to (495, 495); pixels more than 10 px off x = y count as
		// spread across the stroke.
		for (int k = 0; k < 60; k++) p[2 * k] = p[2 * k + 1] = 200 + 5 * k;
		stroke(v, p);
		int aside = 0;
		for (int y = 0; y < 700; y++)
			for (int x = 0; x < 1000; x++) if (Math.abs(x - y) > 10 && v.canvas.layer[1].img.getRGB(x, y) >>> 24 != 0) aside++;
		assertTrue(aside > 500);
	}

	@Test
	public void eraserClearsTheStroke() {
		MainView v = start();
		stroke(v, 100, 100, 150, 100, 200, 100);
		// The default round brush leaves opaque black on the line.
		assertEquals(0xff000000, v.canvas.layer[1].img.getRGB(150, 100));
		click(v.toolPanel.roundEraserButton);
		v.toolPanel.jSlider3.setValue(20);
		// The eraser stroke, at thickness 20, starts and ends 10 px beyond the first stroke, so it
		// covers it fully.
		stroke(v, 90, 100, 150, 100, 210, 100);
		assertEquals(0, painted(v.canvas.layer[1].img));
		// Erasing empties layer 1 but leaves the white background under it untouched.
		assertEquals(0xffffffff, v.canvas.layer[0].img.getRGB(150, 100));
	}

	@Test
	public void swatchPressOpensChooserAndTakesTheColour() {
		MainView v = start();
		// The timer fires on the event thread every 100 ms, and for each showing dialog it sets
		// the chooser to blue and presses OK.
		Timer timer = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					find(w, JColorChooser.class, null).setColor(Color.BLUE);
					find(w, AbstractButton.class, "OK").doClick();
				}
			}
		});
		timer.start();
		// A press on the colour swatch opens the chooser; the assertions after it need the chosen
		// colour both in the canvas and on the swatch.
		mouse(v.toolPanel.jPanel1, MouseEvent.MOUSE_PRESSED, 5, 5);
		timer.stop();
		assertEquals(Color.BLUE, v.canvas.primaryColor);
		assertEquals(Color.BLUE, v.toolPanel.jPanel1.getBackground());
	}

	@Test
	public void addSelectAndFadeLayers() {
		MainView v = start();
		// A press rather than a click on jButton2 adds a layer; after two presses, Layer 3 sits at
		// canvas index 3, just under the cursor layer, and is active.
		mouse(v.layerPanel.jButton2, MouseEvent.MOUSE_PRESSED, 1, 1);
		mouse(v.layerPanel.jButton2, MouseEvent.MOUSE_PRESSED, 1, 1);
		assertEquals(Arrays.asList("Layer 3 (100)", "Layer 2 (100)", "Layer 1 (100)", "Background (100)"),
				Arrays.asList(layerList(v)));
		assertEquals(0, v.layerPanel.jList1.getSelectedIndex());
		assertEquals(3, v.canvas.activeLayer);

		// The slider maps 50 to opacity 0.5 on the active layer and updates its list label.
		v.layerPanel.jSlider1.setValue(50);
		assertEquals(0.5f, v.canvas.layer[3].opacity, 0.001f);
		assertEquals("Layer 3 (50)", layerList(v)[0]);

		// The list is reversed against the canvas: with 5 layers, list index 2 is canvas layer 5 -
		// 2 - 2 = 1, and the slider then shows that layer's opacity.
		v.layerPanel.jList1.setSelectedIndex(2);
		assertEquals(1, v.canvas.activeLayer);
		assertEquals(100, v.layerPanel.jSlider1.getValue());
		stroke(v, 100, 100, 200, 100);
		assertTrue(painted(v.canvas.layer[1].img) > 0);
		assertEquals(0, painted(v.canvas.layer[2].img) + painted(v.canvas.layer[3].img));
	}

	@Test
	public void filtersChangeOnlyTheActiveLayer() {
		MainView v = start();
		Menu m = v.mainMenu;
		// This is 0xc864f0; the invert that follows is traced from threshold's 0x0000f0 to 255 -
		// 0, 255 - 0, 255 - 240, that is 0xffff0f.
		v.canvas.primaryColor = new Color(200, 100, 240);
		stroke(v, 100, 100, 300, 100);
		BufferedImage bg = v.canvas.layer[0].img;

		m.eTreshold.doClick();
		assertEquals(0xff0000f0, v.canvas.layer[1].img.getRGB(200, 100));
		m.eInvert.doClick();
		assertEquals(0xffffff0f, v.canvas.layer[1].img.getRGB(200, 100));
		m.eDesaturate.doClick();
		int grey = v.canvas.layer[1].img.getRGB(200, 100) & 0xff;
		// Desaturate leaves the three channels equal to one grey value.
		assertEquals(0xff000000 | grey * 0x010101, v.canvas.layer[1].img.getRGB(200, 100));
		assertTrue(grey > 0x0f && grey < 0xff);
		m.eBrighten.doClick();
		// Brighten is checked against grey times 1.25, capped at 255, within 1.
		assertEquals(Math.min(255, grey * 1.25), v.canvas.layer[1].img.getRGB(200, 100) & 0xff, 1);
		int before = painted(v.canvas.layer[1].img);
		m.eGaussianBlur.doClick();
		// Blur spreads colour into transparent neighbours, so more pixels get nonzero alpha.
		assertTrue(painted(v.canvas.layer[1].img) > before);

		assertEquals(0xffffffff, bg.getRGB(200, 100));
		// Layer 2 is the cursor layer here, and it stays empty.
		assertEquals(0, painted(v.canvas.layer[2].img));
	}

	@Test
	public void projectSavedAndOpenedKeepsPixelsAndOpacity() throws Exception {
		MainView v = start();
		v.canvas.primaryColor = Color.GREEN;
		stroke(v, 100, 100, 200, 100);
		v.layerPanel.jSlider1.setValue(40);

		// Yes to saving, then Cancel in the file chooser: New project stops and the picture stays
		Timer timer = new Timer(100, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					AbstractButton yes = find(w, AbstractButton.class, "Yes");
					(yes != null ? yes : find(w, AbstractButton.class, "Cancel")).doClick();
				}
		});
		timer.start();
		v.mainMenu.fNew.doClick();
		timer.stop();
		assertEquals(0xff00ff00, v.canvas.layer[1].img.getRGB(150, 100));

		// as saveProject writes it
		Exportable exp = new Exportable(v.canvas.layer, v.canvas.numberOfLayers);
		for (int i = 0; i < v.canvas.numberOfLayers; i++) exp.layer[i].PrepareForExport();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(exp);
		}

		// New project clears the picture
		v.canvas.resetCanvas();
		assertEquals(0, painted(v.canvas.layer[1].img));
		assertEquals(1.0f, v.canvas.layer[1].opacity, 0.0f);

		// as openProject reads it
		Exportable in = (Exportable) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		v.canvas.layer = in.layer;
		v.canvas.numberOfLayers = in.numberOfLayers;
		for (int i = 0; i < v.canvas.numberOfLayers; i++) v.canvas.layer[i].SetAfterExport();
		// The three layers are the background, Layer 1 and the cursor layer.
		assertEquals(3, v.canvas.numberOfLayers);
		assertEquals(0xff00ff00, v.canvas.layer[1].img.getRGB(150, 100));
		assertEquals(0xffffffff, v.canvas.layer[0].img.getRGB(150, 300));
		assertEquals(0.4f, v.canvas.layer[1].opacity, 0.001f);
		stroke(v, 100, 300, 200, 300);
		assertEquals(0xff00ff00, v.canvas.layer[1].img.getRGB(150, 300));
	}

	@Test
	public void visiblePictureComposesLayersAtOpacityWithoutTheCursor() {
		MainView v = start();
		v.canvas.layer[1].graphics.setColor(Color.RED);
		v.canvas.layer[1].graphics.fillRect(0, 0, 100, 100);
		// The red square covers (0,0)..(99,99) on layer 1 at half opacity.
		v.canvas.layer[1].opacity = 0.5f;

		// the cursor shape follows the mouse on the top layer
		mouse(v.canvas, MouseEvent.MOUSE_ENTERED, 50, 50);
		mouse(v.canvas, MouseEvent.MOUSE_MOVED, 50, 50);
		paint(v);
		BufferedImage cursor = v.canvas.layer[v.canvas.numberOfLayers - 1].img;
		assertTrue(painted(cursor) > 0);
		assertEquals(0, painted(cursor.getSubimage(0, 0, 40, 40)));

		// as exportToPNG draws it
		BufferedImage out = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		// drawAllVisibleLayers stops before the cursor layer, so the 40..60 area is uniform; red
		// at 0.5 over white gives red 255 and green and blue about 255 * 0.5 = 128.
		v.canvas.drawAllVisibleLayers((Graphics2D) out.getGraphics());
		Color c = new Color(out.getRGB(45, 50));
		assertEquals(255, c.getRed());
		assertEquals(128, c.getGreen(), 2);
		assertEquals(c.getGreen(), c.getBlue());
		for (int y = 40; y < 60; y++)
			for (int x = 40; x < 60; x++) assertEquals(out.getRGB(45, 50), out.getRGB(x, y));
		assertNotEquals(0, out.getRGB(45, 50) >>> 24);
	}

	@Test
	public void aboutOpensTheAboutWindow() {
		MainView v = start();
		v.mainMenu.hAbout.doClick();
		AboutFrame about = null;
		for (Window w : Window.getWindows()) if (w instanceof AboutFrame && w.isVisible()) about = (AboutFrame) w;
		assertEquals("About ddraw", about.getTitle());
		// The about window is disposed so it does not stay open after the test.
		about.dispose();
	}
}
