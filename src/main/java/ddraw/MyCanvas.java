package ddraw;

import ddraw.tools.Tool;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

//platno s vrstvami, layer[0] je pozadi, posledni vrstva je kurzor
public class MyCanvas extends JPanel {
	//pozice mysi, -999 znamena zadnou
	int x = -999, y = -999;
	boolean mouseOver = false;
	boolean drawing = false;
	Tool activeTool = new Tool();

	Layer[] layer;
	int numberOfLayers;
	int activeLayer;
	Color primaryColor = Color.BLACK;

	public MyCanvas(int width, int height) {
		//rozmer vrstev se dale bere z pozadi
		layer = new Layer[] { new Layer(width, height) };
		resetCanvas();
	}

	//pozadi, Layer 1 a vrstva kurzoru
	void resetCanvas() {
		int width = layer[0].width, height = layer[0].height;
		numberOfLayers = 3;
		layer = new Layer[numberOfLayers];
		for (int i = 0; i < numberOfLayers; i++) {
			layer[i] = new Layer(width, height);
		}
		layer[0].graphics.setColor(Color.WHITE);
		layer[0].graphics.fillRect(0, 0, width, height);
		activeLayer = 1;
	}

	//nova vrstva tesne pod vrstvou kurzoru
	void addLayer() {
		Layer[] tmp = new Layer[numberOfLayers + 1];
		System.arraycopy(layer, 0, tmp, 0, numberOfLayers - 1);
		tmp[numberOfLayers - 1] = new Layer(layer[0].width, layer[0].height);
		tmp[numberOfLayers] = layer[numberOfLayers - 1];
		layer = tmp;
		numberOfLayers++;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;

		//kresleni nastrojem do aktivni vrstvy
		layer[activeLayer].graphics.setColor(primaryColor);
		if (drawing && x != -999) {
			activeTool.DrawLine(layer[activeLayer].graphics, x, y);
		}

		drawAllVisibleLayers(g2);

		//kurzor do vlastni vrstvy navrch
		Layer top = layer[numberOfLayers - 1];
		top.graphics.setComposite(AlphaComposite.Clear);
		top.graphics.fillRect(0, 0, top.img.getWidth(), top.img.getHeight());
		top.graphics.setComposite(AlphaComposite.SrcOver);
		if (mouseOver) {
			top.graphics.setColor(Color.GRAY);
			activeTool.DrawShape(top.graphics, x, y);
		}
		g2.setComposite(AlphaComposite.SrcOver);
		g2.drawImage(top.img, 0, 0, null);
	}

	//vsechny vrstvy krome kurzoru, kazda se svou opacity
	void drawAllVisibleLayers(Graphics2D g) {
		for (int i = 0; i < numberOfLayers - 1; i++) {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, layer[i].opacity));
			g.drawImage(layer[i].img, 0, 0, null);
		}
	}

	//gaussova matice size x size se souctem 1
	float[] getGaussianConvolutionMatrix(float sigma, int size) {
		float[] m = new float[size * size];
		float sum = 0;
		int c = size / 2;
		for (int dy = 0; dy < size; dy++) {
			for (int dx = 0; dx < size; dx++) {
				float v = (float) Math.exp(-((dx - c) * (dx - c) + (dy - c) * (dy - c)) / (2 * sigma * sigma));
				m[dy * size + dx] = v;
				sum += v;
			}
		}
		for (int i = 0; i < m.length; i++) {
			m[i] /= sum;
		}
		return m;
	}
}
