/*
 * Wraps one ARGB image with an antialiased Graphics2D and an opacity. The image and graphics are
 * transient, so PrepareForExport must copy the pixels into plain fields before serialization, and
 * SetAfterExport must rebuild both objects after deserialization.
 */
package ddraw;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;

//jedna vrstva obrazku
public class Layer implements Serializable {
	transient BufferedImage img;
	transient Graphics2D graphics;
	float opacity = 1.0f;

	//pixely a rozmery pro serializaci
	int[] pixels;
	int width, height;

	public Layer(int width, int height) {
		this.width = width;
		this.height = height;
		img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		setGraphics();
	}

	//nova grafika s antialiasingem
	private void setGraphics() {
		graphics = img.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	//ulozeni pixelu pred serializaci
	public void PrepareForExport() {
		width = img.getWidth();
		height = img.getHeight();
		// Reads every pixel row by row with a scan width equal to the image width, so an 800x600
		// layer gives 480000 ARGB ints.
		pixels = img.getRGB(0, 0, width, height, null, 0, width);
	}

	//obnoveni obrazku po nacteni
	public void SetAfterExport() {
		img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, width, height, pixels, 0, width);
		// The transient graphics field is null after deserialization, so drawing fails until this
		// runs.
		setGraphics();
	}
}
